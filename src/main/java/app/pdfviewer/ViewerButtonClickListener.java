/*
 * Click listener for viewer buttons, chosen by actionType. Type 0 opens the go-to-page dialog.
 * Type 1 shows an interstitial followed by an ActivityNavigationRunnable when storage permission
 * is granted, and otherwise asks for permission. Any other type steps through search results. It
 * uses the pages in the PDF view's b0 map, sorted, together with the view fields V and W, and
 * jumps to the next page with records or wraps to the first. An empty map shows a no-result toast
 * instead.
 */
package app.pdfviewer;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;
import com.github.barteksc.pdfviewer.PDFView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import app.ui.binding.PdfViewerBinding;
import app.pdf.search.SearchRecord;
import app.util.PdfFileUtils;
import app.ads.AdsManager;
import app.pdf.main.ActivityNavigationRunnable;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ViewerButtonClickListener implements View.OnClickListener {
  public final int actionType;
  public final PdfViewerActivity activity;

  public ViewerButtonClickListener(
      PdfViewerActivity pdfViewerActivity, int i) {
    this.actionType = i;
    this.activity = pdfViewerActivity;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    int i = this.actionType;
    PdfViewerActivity activity = this.activity;
    switch (i) {
      case 0:
        int i2 = PdfViewerActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.showGoToPageDialog();
        break;
      // Both branches of case 1 end with break, so control never falls through into the search
      // step.
      case 1:
        int i8 = PdfViewerActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (activity.getViewModel().hasStoragePermission()) {
          String tag = AdsManager.TAG;
          AdsManager.SingletonHolder.INSTANCE.showInterstitial(
                  activity, new ActivityNavigationRunnable(activity, 1));
          break;
        } else {
          activity.checkStoragePermission();
          break;
        }
      default:
        int i10 = PdfViewerActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        PdfViewerBinding pdfViewerBinding = activity.binding;
        if (pdfViewerBinding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        EditText editText = pdfViewerBinding.viewSearchText.edtSearchText;
        Intrinsics.checkNotNullExpressionValue(
            editText, "binding.viewSearchText.edtSearchText");
        activity.hideKeyboard(editText);
        PdfViewerBinding pdfViewerBinding2 = activity.binding;
        if (pdfViewerBinding2 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        // The search field's keyboard is hidden before the keys are read, so it closes even when
        // there are no results.
        Set<Integer> keySet = pdfViewerBinding2.pdfView.b0.keySet();
        Intrinsics.checkNotNullExpressionValue(
            keySet, "binding.pdfView.searchRecords.keys");
        // Empty keys mean no search records exist, which leads to the toast branch below.
        if (!CollectionsKt.toList((Collection) keySet).isEmpty()) {
          PdfViewerBinding pdfViewerBinding3 = activity.binding;
          if (pdfViewerBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          PDFView pDFView = pdfViewerBinding3.pdfView;
          HashMap<Integer, SearchRecord> hashMap = pDFView.b0;
          List asList = CollectionsKt.sorted(hashMap.keySet());
          // Example: with sorted keys [2, 5, 9] and V = 3, V is not a key, so the loop moves V to
          // 5, jumps there and sets W to -1. With V = 12, no key is greater, so the method returns
          // with nothing changed.
          if (!asList.contains(pDFView.V)) {
            // Jump to the next page that has results
            for (int i11 = 0; i11 < asList.size(); i11++) {
              if (pDFView.V < ((Integer) asList.get(i11)).intValue()) {
                pDFView.V = (Integer) asList.get(i11);
                pDFView.jumpTo(pDFView.V, false);
                pDFView.W = -1;
                return;
              }
            }
            return;
          }
          // V is a key here, so the lookup finds its record unless a null value was stored, which
          // requireNonNull turns into NullPointerException.
          SearchRecord searchRecord = hashMap.get(pDFView.V);
          Objects.requireNonNull(searchRecord);
          ArrayList arrayList = searchRecord.matches;
          // Only the size of this copy is used, to bound W.
          ArrayList matchesCopy = new ArrayList<>(arrayList);
          // A page whose record has no matches changes nothing on the click.
          if (matchesCopy.size() > 0) {
            int i12 = pDFView.W;
            // W starts at -1 after a page change, so the first click on a page gives 0 and later
            // clicks add 1.
            if (i12 == -1) {
              pDFView.W = 0;
            } else {
              pDFView.W = i12 + 1;
            }
            // A() runs after W is updated and before any jump, including when W has just gone past
            // the last match.
            pDFView.A();
            int i13 = pDFView.V;
            // The jump is skipped when V already equals g0.
            if (i13 != pDFView.g0) {
              pDFView.jumpTo(i13, false);
            }
            // Example: keys [2, 5, 9], V = 5 with 3 matches. Clicks move W through 0, 1 and 2; the
            // next click makes W 3, so V moves to 9 and W to -1. On page 9, going past its last
            // match wraps V to 2.
            if (pDFView.W >= matchesCopy.size()
                && pDFView.V == ((Integer) asList.get(asList.size() - 1)).intValue()) {
              // Past the last match on the last page: wrap to the first page
              pDFView.V = (Integer) asList.get(0);
              pDFView.jumpTo(pDFView.V, false);
              pDFView.W = -1;
            } else if (pDFView.W >= matchesCopy.size()) {
              for (int i14 = 0; i14 < asList.size(); i14++) {
                if (pDFView.V < ((Integer) asList.get(i14)).intValue()) {
                  pDFView.V = (Integer) asList.get(i14);
                  pDFView.jumpTo(pDFView.V, false);
                  pDFView.W = -1;
                  return;
                }
              }
              return;
            }
          }
        } else {
          // The message comes from the no_result string resource.
          String string = activity.getString(R.string.no_result);
          Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.no_result)");
          // The shared static toast is cancelled first, so repeated taps replace the message
          // instead of queueing new ones.
          Toast currentToast = PdfFileUtils.currentToast;
          if (currentToast != null) {
            currentToast.cancel();
          }
          // Duration 0 is Toast.LENGTH_SHORT; the new toast is stored so the next tap can cancel
          // it.
          Toast makeText = Toast.makeText(activity, string, 0);
          PdfFileUtils.currentToast = makeText;
          if (makeText != null) {
            makeText.show();
          }
        }
        break;
    }
  }
}
