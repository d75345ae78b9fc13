/*
 * Handles five click actions chosen by a case id: ids 0 to 3 plus a default, each casting the
 * stored target to the type it expects. They forward the selected file from the long-click sheet
 * to its listener, or build a tool chooser dialog from DocumentActivity and attach a listener to
 * each entry. The others start PremiumActivity, open the merge tool from PdfToolActivity and log
 * the event, or choose the six-month plan on PremiumActivity.
 */
package app.ui.click;


import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.imageio.AnalyticsHolder;
import app.pdf.model.PdfFileSelect;

import com.valledex.pdfreader.ui.component.document.DocumentActivity;
import com.valledex.pdfreader.ui.component.main.MainActivity;
import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;
import com.valledex.pdfreader.ui.component.premium.PremiumActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The id and target given at construction must match; ids 0 to 3 have their own branch and every
 * other value reaches the default, which expects a PremiumActivity.
 */
public final class ToolClickListener implements View.OnClickListener {
    public final int caseId;
    public final Object target;

    public ToolClickListener(final int caseId, final Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        final int caseId = this.caseId;
        final Object target = this.target;
        switch (caseId) {
            case 0: {
                final BottomSheetLongClickFragment bottomSheet = (BottomSheetLongClickFragment) target;
                final int defaultState = BottomSheetLongClickFragment.INITIAL_STATE;
                ci.Intrinsics.e("this$0", bottomSheet);
                // Both listener and pdfFileSelect are checked before anything is called, so if
                // either is null the branch throws without onSelectedFile or k0() running.
                final BottomSheetLongClickListener listener = bottomSheet.listener;
                if (listener == null) {
                    ci.Intrinsics.h("interfaceBottomSheetLongClick");
                    throw null;
                }
                final PdfFileSelect pdfFileSelect = bottomSheet.pdfFileSelect;
                if (pdfFileSelect == null) {
                    ci.Intrinsics.h("pdfFileSelect");
                    throw null;
                }
                listener.onSelectedFile(pdfFileSelect);
                bottomSheet.k0();
                return;
            }
            case 1: {
                final Activity activity = (DocumentActivity) target;
                final int requestCodeNone = DocumentActivity.REQUEST_CODE_NONE;
                ci.Intrinsics.e("this$0", activity);
                final Dialog dialog = new Dialog(activity, R.style.BottomSheetDialogTheme);
                final View inflate = activity.getLayoutInflater().inflate(R.layout.dialog_add_new_file_pdf, null, false);
                // missingId is set before each lookup and names the first view found missing in
                // the thrown message; tvCreatePdf, tvEditPdf and vLine are only checked for
                // presence and get no listener here.
                int missingId = R.id.tvCompressTool;
                final TextView compressTool = (TextView) androidx.activity.o.s(inflate, R.id.tvCompressTool);
                if (compressTool != null) {
                    missingId = R.id.tvCreatePdf;
                    if ((TextView) androidx.activity.o.s(inflate, R.id.tvCreatePdf) != null) {
                        missingId = R.id.tvEditPdf;
                        if ((TextView) androidx.activity.o.s(inflate, R.id.tvEditPdf) != null) {
                            missingId = R.id.tvExtractText;
                            final TextView extractText = (TextView) androidx.activity.o.s(inflate, R.id.tvExtractText);
                            if (extractText != null) {
                                missingId = R.id.tvImgToPdf;
                                final TextView imgToPdf = (TextView) androidx.activity.o.s(inflate, R.id.tvImgToPdf);
                                if (imgToPdf != null) {
                                    missingId = R.id.tvMergeTool;
                                    final TextView mergeTool = (TextView) androidx.activity.o.s(inflate, R.id.tvMergeTool);
                                    if (mergeTool != null) {
                                        missingId = R.id.tvSplitTool;
                                        final TextView splitTool = (TextView) androidx.activity.o.s(inflate, R.id.tvSplitTool);
                                        if (splitTool != null) {
                                            missingId = R.id.vLine;
                                            if (androidx.activity.o.s(inflate, R.id.vLine) != null) {
                                                // The inflated root is cast to ConstraintLayout, so
                                                // dialog_add_new_file_pdf must have that root type
                                                // or the cast throws.
                                                final ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                // requestFeature has to run before setContentView,
                                                // because the platform refuses feature requests once
                                                // content has been added; the window size,
                                                // background and gravity are set only after the
                                                // content.
                                                if (dialog.getWindow() != null) {
                                                    dialog.getWindow().requestFeature(1);
                                                }
                                                dialog.setContentView(constraintLayout);
                                                if (dialog.getWindow() != null) {
                                                    dialog.getWindow().setLayout(-1, -2);
                                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                                                    dialog.getWindow().setGravity(80);
                                                }
                                                // If the activity is finishing or destroyed, the
                                                // dialog is built but never shown and no entry gets
                                                // a listener; the branch still returns normally.
                                                if (!activity.isFinishing()) {
                                                    if (!activity.isDestroyed()) {
                                                        // Each entry gets a different listener class, all
                                                        // bound to the same activity; the numbers 1 and 2
                                                        // are those classes' own case ids.
                                                        mergeTool.setOnClickListener(new PdfToolClickListener(2, activity));
                                                        splitTool.setOnClickListener(new ToolActionClickListener(1, activity));
                                                        compressTool.setOnClickListener(new ExtractToolClickListener(1, activity));
                                                        extractText.setOnClickListener(new FeatureClickListener(1, activity));
                                                        imgToPdf.setOnClickListener(new IntroClickListener(1, activity));
                                                        dialog.show();
                                                    }
                                                }
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the lookups returned null; getResourceName turns
                // missingId into the name shown in the message.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            }
            case 2: {
                final Context context = (MainActivity) target;
                final int initState = MainActivity.INITIAL_STATE;
                ci.Intrinsics.e("this$0", context);
                // PremiumActivity is started directly, with no ad or analytics step in this
                // branch.
                context.startActivity(new Intent(context, PremiumActivity.class));
                return;
            }
            case 3: {
                final PdfToolActivity activity = (PdfToolActivity) target;
                final int defaultValue = PdfToolActivity.defaultValue;
                ci.Intrinsics.e("this$0", activity);
                // openTool(0, true) runs before "use_merge_file" is logged, so a null analytics
                // holder throws only after openTool has run.
                activity.openTool(0, true);
                final FirebaseAnalytics analytics = AnalyticsHolder.firebaseAnalytics;
                if (analytics != null) {
                    analytics.a.b(null, "use_merge_file", androidx.activity.o.j(new kotlin.Pair<>("activity_viewer", "PdfToolActivity")), false);
                }
                else {
                    ci.Intrinsics.h("firebaseAnalytics");
                    throw null;
                }
                return;
            }
            default: {
                final PremiumActivity activity = (PremiumActivity) target;
                final int defaultValue = PremiumActivity.DEFAULT_VALUE;
                ci.Intrinsics.e("this$0", activity);
                // The plan id "pdf-6month" is written both to the field and through
                // setSelectedPlan; any case id other than 0 to 3 ends here.
                activity.selectedPlan = "pdf-6month";
                activity.setSelectedPlan("pdf-6month");
                return;
            }
        }
    }
}
