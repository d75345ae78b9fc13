/*
 * Serves as the click handler for several screens, choosing the action by kind and casting the
 * owner activity to match. Kinds 0 and 1 show an interstitial and continue in its callback, and
 * kind 2 shows an ad directly. Kind 3 is the PDF viewer's gate, which either proceeds, shows a
 * get-premium dialog or checks storage permission. Any other kind selects the weekly plan on the
 * premium screen. The owner's runtime type must fit the kind, because a mismatch fails with a
 * ClassCastException.
 */
package app.pdf.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads.AdLaunchKt;
import app.ads.AdsManager;
import app.googledrive.ActivityNavigationTask;
import app.pdf.listeners.DialogActionClickListener;
import app.pdf.listeners.ToolMenuClickListener;

import com.valledex.pdfreader.ui.component.main.MainActivity;
import com.valledex.pdfreader.ui.component.pdftool.FocusTextView;
import com.valledex.pdfreader.ui.component.pdftool.editmetadata.EditMetadataActivity;
import com.valledex.pdfreader.ui.component.pdftool.extracttext.ExtractTextActivity;
import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;
import com.valledex.pdfreader.ui.component.premium.PremiumActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

public final class ToolClickListener implements View.OnClickListener {
    /**
     * 0 is the main activity, 1 the metadata editor, 2 the text extractor and 3 the PDF viewer;
     * any other value is the premium screen.
     */
    public final int kind;
    public final e.j_2 owner;

    public ToolClickListener(e.j_2 ownerActivity, int i) {
        this.kind = i;
        this.owner = ownerActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        e.j_2 ownerActivity = this.owner;
        switch (i) {
            case 0:
                MainActivity mainActivity = (MainActivity) ownerActivity;
                int i2 = MainActivity.INITIAL_STATE;
                ci.f_2.e("this$0", mainActivity);
                String tag = AdsManager.TAG;
                // ActivityNavigationTask kind 1 is passed as the interstitial's callback instead
                // of being started here.
                AdsManager.SingletonHolder.INSTANCE.showInterstitial(mainActivity, new ActivityNavigationTask(mainActivity, 1));
                return;
            case 1:
                EditMetadataActivity this_1 = (EditMetadataActivity) (Object) ownerActivity;
                int i3 = EditMetadataActivity.DEFAULT_VALUE;
                ci.f_2.e("this$0", this_1);
                String tag2 = AdsManager.TAG;
                // Same pattern as case 0, with DeferredActionRunner kind 2 as the callback.
                AdsManager.SingletonHolder.INSTANCE.showInterstitial(this_1, new DeferredActionRunner(2, this_1));
                return;
            case 2:
                ExtractTextActivity this_2 = (ExtractTextActivity) ownerActivity;
                int i4 = ExtractTextActivity.DEFAULT_FLAG;
                ci.f_2.e("this$0", this_2);
                // Unlike cases 0 and 1, no follow-up callback is given; showAd receives only the
                // activity.
                AdLaunchKt.showAd(this_2);
                return;
            case 3:
                PdfViewerActivity this_3 = (PdfViewerActivity) ownerActivity;
                int i5 = PdfViewerActivity.DEFAULT_VALUE;
                ci.f_2.e("this$0", this_3);
                // Three outcomes: premium not required goes straight to the storage-permission
                // check; required with the dialog already shown calls proceed; required and not
                // yet shown builds the get-premium dialog.
                if (this_3.getViewModel().isPremiumRequired()) {
                    if (this_3.getViewModel().premiumDialogShown) {
                        this_3.getViewModel().proceed(this_3);
                        return;
                    }
                    // Before each view lookup, i6 is set to that view's ID, so a null result drops
                    // out of the nested checks with i6 naming the view that was not found.
                    final AlertDialog create = new AlertDialog.Builder(this_3, R.style.GetPremiumAlertDialog).create();
                    View inflate = this_3.getLayoutInflater().inflate(R.layout.dialog_get_premium, (ViewGroup) null, false);
                    int i6 = R.id.clGetItNow;
                    ConstraintLayout constraintLayout = (ConstraintLayout) androidx.activity.o.s(inflate, R.id.clGetItNow);
                    if (constraintLayout != null) {
                        i6 = R.id.flGetPremium;
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) androidx.activity.o.s(inflate, R.id.flGetPremium);
                        if (constraintLayout2 != null) {
                            i6 = R.id.ivWatch;
                            ImageView imageView = (ImageView) androidx.activity.o.s(inflate, R.id.ivWatch);
                            if (imageView != null) {
                                i6 = R.id.laPremium;
                                ImageView imageView2 = (ImageView) androidx.activity.o.s(inflate, R.id.laPremium);
                                if (imageView2 != null) {
                                    i6 = R.id.tvBottomItem;
                                    TextView textView = (TextView) androidx.activity.o.s(inflate, R.id.tvBottomItem);
                                    if (textView != null) {
                                        i6 = R.id.tvTitleGetItNow;
                                        FocusTextView focusTextView = (FocusTextView) androidx.activity.o.s(inflate, R.id.tvTitleGetItNow);
                                        if (focusTextView != null) {
                                            i6 = R.id.tvTitleGetPremium;
                                            FocusTextView focusTextView2 = (FocusTextView) androidx.activity.o.s(inflate, R.id.tvTitleGetPremium);
                                            if (focusTextView2 != null) {
                                                i6 = R.id.tvTopItem;
                                                TextView textView2 = (TextView) androidx.activity.o.s(inflate, R.id.tvTopItem);
                                                if (textView2 != null) {
                                                    // Reached only when all eight lookups succeed;
                                                    // clGetItNow and flGetPremium then get click
                                                    // listeners, each given this activity and the
                                                    // dialog.
                                                    create.setView((ConstraintLayout) inflate);
                                                    // Cancelable, so Back or a tap outside dismisses the
                                                    // dialog without choosing either option.
                                                    create.setCancelable(true);
                                                    constraintLayout.setOnClickListener(new DialogActionClickListener(this_3, 5, create));
                                                    constraintLayout2.setOnClickListener(new ToolMenuClickListener(this_3, 4, create));
                                                    create.show();
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached only when a lookup failed; if only tvTopItem is absent, i6 holds
                    // R.id.tvTopItem and the message carries that view's resource name.
                    String resourceName = inflate.getResources().getResourceName(i6);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                // Reached only when isPremiumRequired returns false.
                this_3.checkStoragePermission();
                return;
            default:
                PremiumActivity this_4 = (PremiumActivity) ownerActivity;
                int i7 = PremiumActivity.DEFAULT_VALUE;
                ci.f_2.e("this$0", this_4);
                // The field and setSelectedPlan both receive the same plan ID, pdf-weekly.
                this_4.selectedPlan = "pdf-weekly";
                this_4.setSelectedPlan("pdf-weekly");
                return;
        }
    }
}
