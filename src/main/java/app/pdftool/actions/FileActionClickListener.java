/*
 * On click, opens the PdfFileSelect given at construction in the viewer. The simple name of the
 * host activity's class is passed along with it.
 */
package app.pdftool.actions;

import android.app.Activity;
import android.view.View;

import app.pdf.model.PdfFileSelect;
import app.util.PdfUtils;

/** "Open file" of a tool's result: the written file in the viewer. */
public final class FileActionClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;
    public final PdfFileSelect file;

    public FileActionClickListener(Activity activity, int kind, PdfFileSelect file) {
        this.activity = activity;
        this.kind = kind;
        this.file = file;
    }

    @Override
    public void onClick(View view) {
        // The kind field is not read here; only the activity and the file are used.
        PdfUtils.openPdfViewer(activity, file, activity.getClass().getSimpleName());
    }
}
