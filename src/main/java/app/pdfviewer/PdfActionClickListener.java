/*
 * Handles several PDF viewer buttons in one listener class, choosing by the action number given at
 * construction. Action 0 opens this package's page in system settings. Action 1 goes through an
 * interstitial ad, and so does action 2, but only when storage permission is held; without it,
 * action 2 requests permission instead. Any other value steps backwards through search matches.
 * That step reads and writes the PDF view's searchRecords, V and W, moves between pages that are
 * keys of searchRecords and wraps from the smallest key to the largest.
 */
package app.pdfviewer;

import android.content.Intent;
import android.net.Uri;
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

import app.ads.AdsManager;
import app.pdf.main.ClickActionHandler;
import app.ui.binding.PdfViewerBinding;
import app.util.PdfFileUtils;
import app.pdftool.actions.ActivityCallback;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.pdf.search.SearchRecord;

public final class PdfActionClickListener implements View.OnClickListener {
    /**
     * Values 0, 1 and 2 each have their own branch. Any other number selects the backward search
     * step.
     */
    public final int action;
    public final PdfViewerActivity activity;

    @Override
    public final void onClick(View view) {
        int action = this.action;
        final PdfViewerActivity activity = this.activity;

        switch (action) {

            case 0: {
                int defaultValue = PdfViewerActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The broadcast is sent first, and then the application details screen for this
                // package is opened.
                activity.sendBroadcast(new Intent("send_requesting_permission"));
                Uri uri = Uri.parse("package:com.zenlavo.pdfviewer.freepdfreader");
                activity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri));
                return;
            }
            case 1: {
                int defaultValue = PdfViewerActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String tag = AdsManager.TAG;
                AdsManager.SingletonHolder.INSTANCE.showInterstitial(activity, new ActivityCallback(1, activity));
                return;
            }
            case 2: {
                int defaultValue = PdfViewerActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Without storage permission, no ad is shown. checkStoragePermission runs instead,
                // and the action is not retried here.
                if (activity.getViewModel().hasStoragePermission()) {
                    String tag = AdsManager.TAG;
                    AdsManager.SingletonHolder.INSTANCE.showInterstitial(activity, new ClickActionHandler(3, activity));
                } else {
                    activity.checkStoragePermission();

                }

                return;
            }
            default: {
                int defaultValue = PdfViewerActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                PdfViewerBinding binding = activity.binding;

                if (binding != null) {
                    EditText editText = binding.viewSearchText.edtSearchText;
                    Intrinsics.checkNotNullExpressionValue(editText, "binding.viewSearchText.edtSearchText");
                    // The keyboard is hidden before any early return, so it closes whether or not
                    // there are matches.
                    activity.hideKeyboard(editText);
                    PdfViewerBinding binding2 = activity.binding;

                    if (binding2 != null) {
                        Set keySet = binding2.pdfView.searchRecords.keySet();
                        Intrinsics.checkNotNullExpressionValue(keySet, "binding.pdfView.searchRecords.keys");
                        // No keys means no search results. The user gets a no_result toast, and V
                        // and W are left as they were.
                        if (!CollectionsKt.toMutableList((Collection) keySet).isEmpty()) {
                            PdfViewerBinding binding3 = activity.binding;

                            if (binding3 != null) {
                                PDFView pdfView = binding3.pdfView;
                                HashMap<Integer, SearchRecord> hashMap = pdfView.searchRecords;
                                // The backward scans below take the last key in list order that is
                                // smaller than V, and this list holds the keys in ascending
                                // order.
                                Object[] sortedKeys = hashMap.keySet().toArray();
                                // A HashMap's key order is unspecified, so the keys are sorted
                                // ascending here. The backward scans depend on this order to find
                                // the nearest smaller key.
                                Arrays.sort(sortedKeys);
                                final List asList = Arrays.asList(sortedKeys);
                                // Current page has no match: jump to the nearest earlier page with matches
                                if (!asList.contains(pdfView.V)) {
                                    // Scans from the largest key down and stops at the first key
                                    // below V. For example, keys [2, 5, 9] with V 7 pick 5, which
                                    // becomes V, and W is set to -1. If V is below every key,
                                    // nothing changes.
                                    for (int size = asList.size() - 1; size >= 0; size--) {
                                        if (pdfView.V > ((Integer) asList.get(size)).intValue()) {
                                            Integer num = (Integer) asList.get(size);
                                            pdfView.V = num;
                                            pdfView.t(num.intValue(), false);
                                            pdfView.W = -1;
                                            return;

                                        }

                                    }

                                    return;
                                }

                                SearchRecord searchRecord = hashMap.get(pdfView.V);
                                // V is a key here, so a record is found unless the map holds null
                                // for it, in which case requireNonNull throws
                                // NullPointerException.
                                Objects.requireNonNull(searchRecord);
                                final ArrayList resultList = new ArrayList<>(searchRecord.results);
                                // An empty results list leaves V and W untouched.
                                if (resultList.size() > 0) {
                                    int matchIndex = pdfView.W;
                                    // A W of -1 starts from the last result, and any other value
                                    // steps back by one. With three results, -1 gives 2 and 0
                                    // gives -1, which the checks below treat as having passed the
                                    // first result.
                                    if (matchIndex == -1) {
                                        pdfView.W = resultList.size() - 1;
                                    } else {
                                        pdfView.W = matchIndex - 1;

                                    }

                                    pdfView.A();
                                    int currentPage = pdfView.V;
                                    // t is called only when V differs from g0.
                                    if (currentPage != pdfView.g0) {
                                        pdfView.t(currentPage, false);

                                    }

                                    // Before the first match: wrap around to the last page with matches
                                    if (pdfView.W < 0 && pdfView.V == ((Integer) asList.get(0)).intValue()) {
                                        // For example, keys [2, 5, 9] with V 2 move to 9, and W is
                                        // reset to -1.
                                        Integer num2 = (Integer) asList.get(asList.size() - 1);
                                        pdfView.V = num2;
                                        pdfView.t(num2.intValue(), false);
                                        pdfView.W = -1;

                                    } else if (pdfView.W < 0) {
                                        // On any page other than the smallest key, the same
                                        // backward scan moves V to the nearest smaller key. For
                                        // example, V 9 goes to 5.
                                        for (int size2 = asList.size() - 1; size2 >= 0; size2--) {
                                            if (pdfView.V > ((Integer) asList.get(size2)).intValue()) {
                                                Integer num3 = (Integer) asList.get(size2);
                                                pdfView.V = num3;
                                                pdfView.t(num3.intValue(), false);
                                                pdfView.W = -1;
                                                return;

                                            }

                                        }

                                    }

                                }

                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;

                            }

                        } else {
                            final String string = activity.getString(R.string.no_result);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.no_result)");
                            // PdfFileUtils.currentToast is shared by the toast-showing handlers.
                            // Cancelling it first keeps at most one such toast on screen.
                            Toast previousToast = PdfFileUtils.currentToast;
                            if (previousToast != null) {
                                previousToast.cancel();
                            }
                            // 0 is Toast.LENGTH_SHORT.
                            Toast toast = Toast.makeText(activity, string, 0);
                            PdfFileUtils.currentToast = toast;
                            if (toast != null) {
                                toast.show();
                            }
                            return;

                        }

                        return;
                    } else {
                        // Throws if the activity's binding was never set.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;

                    }

                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;

                }
            }

        }

    }

    public PdfActionClickListener(PdfViewerActivity pdfViewerActivity, int action) {
        this.action = action;
        this.activity = pdfViewerActivity;

    }
}
