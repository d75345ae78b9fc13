/*
 * Refreshes a single row of the file list. Given a position, it calls notifyItemChanged on the
 * activity's adapter, and it does nothing when no adapter has been created yet. No scrolling takes
 * place.
 */
package app.selectfile;

import androidx.recyclerview.widget.RecyclerView;

import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity;

public final class ScrollToPositionHandler extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final SelectFileActivity activity;

    public ScrollToPositionHandler(SelectFileActivity selectFileActivity) {
        super(1);
        this.activity = selectFileActivity;
    }

    @Override
    public final Object c(Object obj) {
        Integer position = (Integer) obj;
        RecyclerView.Adapter adapter = this.activity.adapter;
        if (adapter != null) {
            ci.f_2.d("position", position);
            adapter.notifyItemChanged(position);
        }
        return kotlin.Unit.INSTANCE;
    }
}
