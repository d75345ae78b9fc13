/*
 * Reacts to a Boolean by making the Dropbox screen's frame container visible. While the view model
 * is not stopped, it also adds a new DropboxFragment into the R.id.frameGoogleDriveList container
 * through a fragment transaction. The received Boolean itself does not change what happens.
 */
package app.dropbox;

import com.valledex.pdfreader.ui.component.browser.dropbox.DropboxActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;
import app.ui.binding.ToolbarRecyclerBinding;
import kotlin.Unit;

public final class ShowDriveListFunction extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final DropboxActivity activity;
    public final PdfFileViewModel model;

    public ShowDriveListFunction(DropboxActivity dropboxActivity, PdfFileViewModel pdfFileViewModel) {
        super(1);
        this.activity = dropboxActivity;
        this.model = pdfFileViewModel;
    }

    @Override // bi.l_2
    public final Object c(Object obj) {
        Boolean bool = (Boolean) obj;
        DropboxActivity dropboxActivity = this.activity;
        ToolbarRecyclerBinding toolbarRecyclerBinding = dropboxActivity.binding;
        if (toolbarRecyclerBinding != null) {
            // The container is shown even when the model is stopped; only the fragment work is
            // skipped.
            toolbarRecyclerBinding.frameContainer.setVisibility(0);
            if (!this.model.isStopped) {
                androidx.fragment.app.FragmentManager fragmentManager = dropboxActivity.m0();
                // Calling getClass dereferences the manager, so a null manager throws here before
                // any transaction is built.
                fragmentManager.getClass();
                androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
                // Each call creates a fresh DropboxFragment instance.
                transaction.h(R.id.frameGoogleDriveList, new DropboxFragment(), null, 1);
                transaction.c();
                transaction.e();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        // The binding must already be set; otherwise the method throws a NullPointerException
        // after ci.f_2.h.
        ci.f_2.h("binding");
        throw null;
    }
}
