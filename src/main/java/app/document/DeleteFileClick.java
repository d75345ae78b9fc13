/*
 * Dialog button listener that removes the PDF at a stored path, logs a delete_file analytics
 * event, and then cancels the dialog, in that order.
 */
package app.document;

import android.content.DialogInterface;
import android.os.Bundle;

import com.valledex.pdfreader.ui.component.document.DocumentActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.imageio.AnalyticsHolder;

public final class DeleteFileClick implements DialogInterface.OnClickListener {
    public final DocumentActivity activity;
    public final String path;

    public DeleteFileClick(DocumentActivity documentActivity, String str) {
        this.activity = documentActivity;
        this.path = str;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = DocumentActivity.REQUEST_CODE_NONE;
        DocumentActivity documentActivity = this.activity;
        ci.f_2.e("this$0", documentActivity);
        String str = this.path;
        ci.f_2.e("$path", str);
        DocumentViewModel viewModel = documentActivity.getViewModel();
        viewModel.getClass();
        // The path, activity and view model go to DeletePdfCoroutine.run, and this listener does
        // not wait for or check a result.
        DeletePdfCoroutine.INSTANCE.run(str, documentActivity, viewModel);
        FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
        // Analytics must be set up before any click. If the shared instance is still null,
        // ci.f_2.h is called, then throw null raises NullPointerException, so nothing is logged
        // and the dialog stays open.
        if (firebaseAnalytics == null) {
            ci.f_2.h("firebaseAnalytics");
            throw null;
        }
        Bundle bundle = androidx.activity.o.j(new kotlin.Pair<>("activity_viewer", "SearchActivity"));
        firebaseAnalytics.a.b(null, "delete_file", bundle, false);
        // Cancelling comes last, so it happens only after the delete has been started and the
        // event logged.
        dialogInterface.cancel();
    }
}
