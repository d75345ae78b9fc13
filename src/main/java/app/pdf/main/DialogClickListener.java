/*
 * Handles a button click in one of two dialogs, chosen by kind. Kind 0 confirms deleting a PDF on
 * the main screen: it starts the delete in the background, logs a delete_file event and then
 * closes the dialog. Every other kind hands the three stored objects to
 * PdfViewerActivity.handleRatingSubmit, which does the work.
 */
package app.pdf.main;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import app.imageio.AnalyticsHolder;
import databinding.RateDialogBinding;

import com.valledex.pdfreader.ui.component.main.MainActivity;
import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Kind 0 expects host MainActivity, data the file path as a String, and an
 * androidx.appcompat.app.AlertDialog dialog. Any other kind passes them on as binding, PdfViewerActivity
 * and AlertDialog.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object host;
    public final Object data;
    public final Dialog dialog;

    /**
     * Kind comes last here, unlike the other handlers in this package.
     */
    public DialogClickListener(Object host, Object data, Dialog dialog, int kind) {
        this.kind = kind;
        this.host = host;
        this.data = data;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) host;
                String path = (String) data;
                androidx.appcompat.app.AlertDialog renameDialog = (androidx.appcompat.app.AlertDialog) dialog;
                int i = MainActivity.INITIAL_STATE;
                ci.f_2.e("this$0", mainActivity);
                ci.f_2.e("$path", path);
                ci.f_2.e("$renameDialog", renameDialog);
                MainViewModel viewModel = mainActivity.getViewModel();
                // The delete runs on the IO dispatcher and is not awaited, so the event below is
                // logged and the dialog dismissed before the file work has finished.
                kotlinx.coroutines.BuildersKt.launch(androidx.activity.o.u(viewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) (scope, completion) -> { DeletePdfActionKt.deletePdfAction(path, mainActivity, viewModel); return kotlin.Unit.INSTANCE; });
                FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
                // With no analytics instance the branch throws before dismiss(), leaving the
                // dialog open although the delete coroutine has already started.
                if (firebaseAnalytics != null) {
                    Bundle bundle = androidx.activity.o.j(new kotlin.Pair<>("activity_viewer", "MainActivity"));
                    firebaseAnalytics.a.b(null, "delete_file", bundle, false);
                } else {
                    ci.f_2.h("firebaseAnalytics");
                    throw null;
                }
                renameDialog.dismiss();
                return;
            default:
                PdfViewerActivity.handleRatingSubmit((RateDialogBinding) this.host, (PdfViewerActivity) this.data, (AlertDialog) this.dialog);
        }
    }
}
