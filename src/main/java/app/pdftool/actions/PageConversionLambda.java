/*
 * Given a page count, it resets and shows the shared progress dialog for a conversion. It then
 * derives an output folder from the selected PDF's name, creates it under external storage, and
 * launches SaveAsPictureTask on Dispatchers.IO. The resulting job is stored on the view model, and
 * the dialog's cancel button is wired afterwards.
 */
package app.pdftool.actions;

import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

import java.io.File;
import java.util.ArrayList;

import app.ui.binding.ActivityPdfToolBinding;
import app.ui.binding.DownloadProgressDialogBinding;
import kotlin.jvm.internal.Ref;
import app.pdf.model.PdfFile;
import app.pdf.model.PdfFileSelect;

// Shows the conversion progress and starts saving the pages as pictures
public final class PageConversionLambda extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final PdfToolActivity activity;

    public PageConversionLambda(PdfToolActivity activity) {
        // Arity 1: the lambda takes a single argument, the page count passed to c.
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object c(Object value) {
        // The argument must be an Integer; it becomes the progress bar's maximum.
        Integer pageNumber = (Integer) value;
        ci.f_2.d("pageNumber", pageNumber);
        int max = pageNumber;
        PdfToolActivity activity = this.activity;

        ActivityPdfToolBinding binding = activity.binding;
        // A null binding throws before any dialog view is touched.
        if (binding == null) {
            ci.f_2.h("binding");
            throw null;
        }
        DownloadProgressDialogBinding dialog = binding.progressDialog;
        dialog.currentActionText.setText(activity.getString(R.string.converting));
        // 0 is View.VISIBLE and 8 is View.GONE: the progress text, bar and cancel button are
        // shown, while the success image, close icon and open button are hidden and the saved path
        // is cleared.
        dialog.contentLayout.setVisibility(0);
        TextView downloadPercentText = dialog.downloadPercentText;
        downloadPercentText.setVisibility(0);
        ProgressBar downloadProgress = dialog.downloadProgress;
        downloadProgress.setVisibility(0);
        View cancelProgressButton = dialog.cancelProgressButton;
        cancelProgressButton.setVisibility(0);
        dialog.successImage.setVisibility(8);
        dialog.closeProgressImage.setVisibility(8);
        dialog.openPdfButton.setVisibility(8);
        dialog.savedPdfPathText.setText("");
        // The bar's maximum is the page count, and progress restarts at 0 with "0%", clearing any
        // values left from an earlier run in this shared dialog.
        downloadProgress.setMax(max);
        downloadProgress.setProgress(0);
        downloadPercentText.setText("0%");

        PdfViewModel viewModel = activity.getViewModel();
        viewModel.getClass();

        // The holder and the two empty lists are handed to SaveAsPictureTask unfilled; nothing
        // here reads them afterwards.
        Ref.ObjectRef<String> holder = new Ref.ObjectRef<>();
        ArrayList<String> pathList = new ArrayList<>();
        ArrayList<String> nameList = new ArrayList<>();

        String pdfName = null;
        PdfFileSelect currentFile = viewModel.currentFile;
        if (currentFile != null) {
            PdfFile file = currentFile.pdfFile;
            if (file != null) {
                pdfName = file.pdfName;
            }
        }
        // Example: pdfName "/docs/report.pdf" with separator "/" gives index 5, so folderName is
        // "report.pdf", and the dot at 6 then trims it to "report".
        String pathName = String.valueOf(pdfName);
        String separator = System.getProperty("file.separator");
        int index = 0;
        if (separator != null) {
            index = kotlin.text.StringsKt.lastIndexOf(pathName, separator, kotlin.text.StringsKt.getLastIndex(pathName), false);
        }
        String folderName;
        if (index != -1) {
            folderName = pathName.substring(index + 1);
            ci.f_2.d("this as java.lang.String).substring(startIndex)", folderName);
        } else {
            folderName = pathName;
        }
        // Only the last dot is cut, so "a.b.pdf" becomes "a.b"; names with no dot are kept whole.
        int dotIndex = kotlin.text.StringsKt.lastIndexOf(folderName, ".", kotlin.text.StringsKt.getLastIndex(folderName), false);
        if (dotIndex != -1) {
            folderName = folderName.substring(0, dotIndex);
            ci.f_2.d("this as java.lang.String…ing(startIndex, endIndex)", folderName);
        }

        // Pictures for "report" go under the external storage root in /PdfReader/Pictures/report/;
        // mkdirs also creates any missing parent directories.
        String outputDir = Environment.getExternalStorageDirectory() + "/PdfReader/Pictures/" + folderName + "/";
        File dir = new File(outputDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        // The task starts at once on Dispatchers.IO in the scope from o.u(viewModel), and the
        // returned Job is kept in viewModel.job.
        viewModel.job = kotlinx.coroutines.BuildersKt.launch(
                androidx.activity.o.u(viewModel),
                kotlinx.coroutines.Dispatchers.getIO(),
                kotlinx.coroutines.CoroutineStart.DEFAULT,
                new SaveAsPictureTask(activity, viewModel, holder, outputDir, folderName, pathList, nameList, null));

        // The cancel listener is attached only after viewModel.job has been assigned, and it
        // receives the activity, index 0 and this dialog binding.
        cancelProgressButton.setOnClickListener(
                new IndexedClickListener(activity, 0, dialog));
        return kotlin.Unit.INSTANCE;
    }
}
