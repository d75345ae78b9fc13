/*
 * Callbacks that the sheet's host context implements. The fragment casts its context to this type,
 * and the fragment itself calls only onSheetDismissed.
 */
package app.ui.click;

import app.pdf.model.PdfFile;
import app.pdf.model.PdfFileSelect;

public interface BottomSheetLongClickListener {

    void onActionSelected(int pdfAction);

    void onFileAction(PdfFileSelect pdfFileSelect);

    void onItemAction(int pdfAction, PdfFileSelect pdfFileSelect);

    void onNameChosen(String fileName);

    void onPdfSelected(PdfFile pdfFile);

    void onSelectedFile(PdfFileSelect pdfFileSelect);

    void onSheetDismissed();
}
