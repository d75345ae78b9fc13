/*
 * Starts the "save pages as pictures" job when it receives the page count. It does nothing while
 * the view model reports isBusy. Otherwise it resets the progress dialog to a converting state
 * sized to the page count and strips directory and extension from the selected PDF's name. It then
 * creates a folder for that name under external storage and launches SaveAsPictureCoroutine on the
 * IO dispatcher, storing the Job in viewModel.toolJob.
 */
package app.selectfile;

import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity;

import java.io.File;
import java.util.ArrayList;

import app.pdf.model.PdfFile;
import app.pdf.model.PdfFileSelect;
import app.pdftool.actions.ToolClickListener;
import app.ui.binding.ActivityContentsBinding;
import app.ui.binding.DownloadProgressDialogBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;

public final class ConvertStartLambda extends Lambda implements Function1 {
    public final SelectFileActivity activity;

    public ConvertStartLambda(SelectFileActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        // The argument must be an Integer; a null would throw when it is unboxed on the next step.
        Integer pageNumber = (Integer) value;
        SelectFileActivity activity = this.activity;
        if (!activity.getViewModel().isBusy) {
            int pageCount = pageNumber;
            ActivityContentsBinding binding = activity.binding;
            String pdfName = null;
            DownloadProgressDialogBinding progressDialog = binding.progressDialog;
            progressDialog.currentActionText.setText(activity.getString(com.zenlavo.pdfviewer.freepdfreader.R.string.converting));
            // 0 is View.VISIBLE and 8 is View.GONE, so the running-state views are shown and the
            // finished-state views are hidden.
            progressDialog.contentLayout.setVisibility(0);
            TextView percentText = progressDialog.downloadPercentText;
            percentText.setVisibility(0);
            ProgressBar progressBar = progressDialog.downloadProgress;
            progressBar.setVisibility(0);
            View cancelButton = progressDialog.cancelProgressButton;
            cancelButton.setVisibility(0);
            progressDialog.successImage.setVisibility(8);
            progressDialog.closeProgressImage.setVisibility(8);
            progressDialog.openPdfButton.setVisibility(8);
            progressDialog.savedPdfPathText.setText("");
            // The bar's maximum is the page count because the coroutine posts the number of pages
            // done, from 1 up to that count.
            progressBar.setMax(pageCount);
            progressBar.setProgress(0);
            percentText.setText("0%");
            SelectFileViewModel viewModel = activity.getViewModel();
            // These holders are created empty here and filled by the coroutine, which stores the
            // current image path and one path and MIME type per saved page.
            Ref.ObjectRef<String> imagePathRef = new Ref.ObjectRef<>();
            ArrayList<String> outputPaths = new ArrayList<>();
            ArrayList<String> mimeTypes = new ArrayList<>();
            PdfFileSelect selectedItem = viewModel.selectedItem;
            if (selectedItem != null) {
                PdfFile pdfFile = selectedItem.pdfFile;
                if (pdfFile != null) {
                    pdfName = pdfFile.pdfName;
                }
            }
            // A missing name becomes the text "null", which then names the output folder.
            String name = String.valueOf(pdfName);
            String separator = System.getProperty("file.separator");
            int separatorIndex;
            if (separator != null) {
                // Example: "docs/report.final.pdf" keeps "report.final.pdf" after the last
                // separator, and then the last dot trims it to "report.final".
                separatorIndex = StringsKt.lastIndexOf(name, separator, StringsKt.getLastIndex(name), false);
            } else {
                separatorIndex = 0;
            }
            String baseName;
            if (separatorIndex != -1) {
                separatorIndex++;
                baseName = name.substring(separatorIndex);
            } else {
                baseName = name;
            }
            int dotIndex = StringsKt.lastIndexOf(baseName, ".", StringsKt.getLastIndex(baseName), false);
            if (dotIndex != -1) {
                baseName = baseName.substring(0, dotIndex);
            }
            // The trailing "/" lets the coroutine append file names directly.
            String outputDir = Environment.getExternalStorageDirectory() + "/PdfReader/Pictures/" + baseName + "/";
            File dir = new File(outputDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // The Job is stored in toolJob so that other code, such as the coroutine's
            // out-of-memory handler, can cancel it.
            viewModel.toolJob = kotlinx.coroutines.BuildersKt.launch(androidx.activity.o.u(viewModel), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveAsPictureCoroutine(activity, viewModel, imagePathRef, outputDir, baseName, outputPaths, mimeTypes, null));
            cancelButton.setOnClickListener(new ToolClickListener(activity, 2, progressDialog));
        }
        return Unit.INSTANCE;
    }
}
