package app.recent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valledex.pdfreader.ui.component.recent.RecentActivity;

/**
 * Listener shared by three interfaces; each call casts the wrapped owner to the type it needs.
 * As the refresh listener it reloads the recent files of the RecentActivity.
 */
public final class RecentActivityRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Object owner;

    /* R8-merged Firebase component-runtime internals that no app code reaches.
    @Override
    public final void b(qc.a_2 listener) {
        // Only valid when the owner is an nc.a_2; any other owner makes the cast throw.
        nc.a_2 provider = (nc.a_2) this.owner;
        synchronized (provider) {
            // Both steps run under the provider's lock; the listener is also kept in provider.c
            // only while provider.b is a qc.c_2.
            if (provider.b instanceof qc.c_2) {
                provider.c.add(listener);
            }
            provider.b.b(listener);
        }
    }
    */

    @Override
    public final void onRefresh() {
        int initialState = RecentActivity.INITIAL_STATE;
        // Only valid when the owner is a RecentActivity.
        RecentActivity this$0 = (RecentActivity) this.owner;
        ci.f_2.e("this$0", this$0);
        RecentViewModel viewModel = this$0.getViewModel();
        viewModel.getClass();
        viewModel.refreshRecent();
    }

    /**
     * @param obj the object the listener calls dispatch to.
     */
    public RecentActivityRefreshListener(Object obj) {
        this.owner = obj;
    }

    /* R8-merged datatransport internals that no app code reaches.
    @Override
    public final Object f() {
        // Only valid when the owner is an r7.c_2.
        return ((r7.c_2) this.owner).d();
    }
    */
}
