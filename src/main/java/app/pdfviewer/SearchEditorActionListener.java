/*
 * Starts a PDF text search when the search field reports a search or done action, or an Enter key
 * press. It reads the query, resets the PDF view's search state, cancels any SearchTask still
 * attached to the view and runs a new one on its own thread. It then copies g0 into V and hides
 * the keyboard.
 */
package app.pdfviewer;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;
import com.github.barteksc.pdfviewer.PDFView;

import app.ui.binding.PdfViewerBinding;
import app.ui.binding.SearchBinding;
import app.pdf.highlight.SearchTask;
import kotlin.jvm.internal.Intrinsics;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
  public final PdfViewerActivity activity;
  public final SearchBinding searchBinding;

  public SearchEditorActionListener(
      SearchBinding searchBinding,
      PdfViewerActivity pdfViewerActivity) {
    this.activity = pdfViewerActivity;
    this.searchBinding = searchBinding;
  }

  @Override // android.widget.TextView.OnEditorActionListener
  public final boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {
    int i2 = PdfViewerActivity.DEFAULT_VALUE;
    PdfViewerActivity activity = this.activity;
    Intrinsics.checkNotNullParameter(activity, "this$0");
    SearchBinding searchBinding = this.searchBinding;
    Intrinsics.checkNotNullParameter(searchBinding, "$this_with");
    // 3 is IME_ACTION_SEARCH and 6 is IME_ACTION_DONE. For a key event, action 0 (ACTION_DOWN)
    // with key code 66 (KEYCODE_ENTER) counts, so the matching key-up of the same press does not
    // start a second search.
    if (i == 3 || i == 6 || (keyEvent != null && keyEvent.getAction() == 0 && keyEvent.getKeyCode() == 66)) {
      PdfViewerBinding pdfViewerBinding = activity.binding;
      if (pdfViewerBinding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      // An empty query is passed on to the search task unchanged.
      String obj = searchBinding.edtSearchText.getText().toString();
      PDFView pDFView = pdfViewerBinding.pdfView;
      // W is reset and the b0 map cleared before the new task exists, so records from the previous
      // query are gone when it starts.
      pDFView.W = -1;
      pDFView.b0.clear();
      pDFView.setIsSearching(true);
      // Cancel a search that is still running
      SearchTask searchTask = pDFView.y;
      if (searchTask != null) {
        // The old task only has its cancelled flag set and its reference dropped; its thread is
        // neither interrupted nor joined here.
        searchTask.cancelled.set(true);
        pDFView.y = null;
      }
      SearchTask searchTask2 = new SearchTask(pDFView, obj);
      pDFView.y = searchTask2;
      // A freshly built task has no thread yet, so this starts it on a new Thread that runs the
      // task as its Runnable.
      if (!searchTask2.finished && searchTask2.thread == null) {
        PDFView searchedView = searchTask2.pdfView.get();
        searchTask2.thread = new Thread(searchTask2);
        searchTask2.thread.start();
      }
      PdfViewerBinding pdfViewerBinding2 = activity.binding;
      if (pdfViewerBinding2 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      PDFView pDFView2 = pdfViewerBinding2.pdfView;
      // V is set from g0 after the search starts, so ViewerButtonClickListener begins stepping
      // from that value.
      pDFView2.V = pDFView2.g0;
      EditText editText = pdfViewerBinding2.viewSearchText.edtSearchText;
      Intrinsics.checkNotNullExpressionValue(
          editText, "binding.viewSearchText.edtSearchText");
      activity.hideKeyboard(editText);
    }
    // Returning true for every action, including ones that start no search, tells the framework
    // each one was handled.
    return true;
  }
}
