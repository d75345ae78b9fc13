package app.pdf.main;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull to refresh of the all-files tab: storage is scanned again (and the permission rechecked);
 * the spinner stops when manageStorageLiveData reports the scan done (StopRefreshHandler).
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final AllPdfFileFragment fragment;

    public RefreshListener(AllPdfFileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        this.fragment.getViewModel().refreshPdfFiles();
    }
}
