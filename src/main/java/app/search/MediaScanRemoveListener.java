package app.search;

import android.media.MediaScannerConnection;
import android.net.Uri;

import app.pdf.model.PdfFile;

import java.util.ArrayList;
import java.util.List;

/**
 * Once the scan of a path completes, removes the file with that path from the
 * shown file list and from the view model's list, and starts its deletion in the background.
 */
public final class MediaScanRemoveListener implements MediaScannerConnection.OnScanCompletedListener {
    public final SearchViewModel viewModel;

    public MediaScanRemoveListener(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        SearchViewModel viewModel = this.viewModel;

        // Delete the PDF with the scanned path in the background
        viewModel.launchDeletePdfPath(path);

        // Works on a copy, so the posted value is not changed until the new list is posted. A
        // missing value counts as an empty list.
        ArrayList fileList = new ArrayList();
        List currentList = (List) viewModel.getFileList().d();
        if (currentList != null) {
            fileList.addAll(currentList);
        }

        // Remove the file from the file list
        int i = 0,
                n;
        PdfFile file = null;
        // Only the first entry with the path is removed. With no match, file stays null and
        // nothing is removed.
        for (n = fileList.size(); i < n; i++) if (ci.f_2.a(((PdfFile) fileList.get(i)).pdfPath, path)) {
            file = (PdfFile) fileList.get(i);
            break;
        }
        fileList.remove(file);

        // Also remove from selected files list
        ArrayList selectedFiles = viewModel.selectedFiles;
        // Changed in place. The loop breaks right after the removal, so it never reads past the
        // shortened list.
        for (i = 0, n = selectedFiles.size(); i < n; i++)
            if (ci.f_2.a(((PdfFile) selectedFiles.get(i)).pdfPath, path)) {
                PdfFile selected = (PdfFile) selectedFiles.get(i);
                selectedFiles.remove(selected);
                break;
            }

        // Update the UI with the new file list
        viewModel.getFileList().k(fileList);
    }
}
