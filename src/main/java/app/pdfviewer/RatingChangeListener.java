/*
 * Updates the rate dialog as the star rating changes. Each rating band shows one of three Lottie
 * animations and hides the other two, and it sets a matching title and message. Whether rateText
 * is selected depends only on whether the rating is zero.
 */
package app.pdfviewer;

import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

import databinding.RateDialogBinding;
import kotlin.jvm.internal.Intrinsics;
import com.willy.ratingbar.BaseRatingBar;

public final class RatingChangeListener implements BaseRatingBar.OnRatingChangeListener {
    public final RateDialogBinding binding;
    public final PdfViewerActivity activity;

    @Override
    public final void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
        int defaultValue = PdfViewerActivity.DEFAULT_VALUE;
        RateDialogBinding binding = this.binding;
        Intrinsics.checkNotNullParameter(binding, "$this_with");
        final PdfViewerActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The cast truncates, so 3.5 stars counts as 3.
        int stars = (int) rating;
        binding.rateText.setSelected(stars != 0);
        // Together with the reset in the nonzero branch, these two lines leave rateText selected
        // only at zero stars. For example, 0 ends selected and 2 ends unselected.
        binding.rateText.setSelected(true);
        // Zero stars uses the low animation and the first title and message. Visibility 4 is
        // View.INVISIBLE, so hidden animations keep their space and the dialog does not resize
        // between bands.
        if (stars == 0) {
            ((LottieAnimationView) binding.lowRateAnimation).setVisibility(0);
            ((LottieAnimationView) binding.midRateAnimation).setVisibility(4);
            ((LottieAnimationView) binding.highRateAnimation).setVisibility(4);
            ((TextView) binding.titleText).setText(activity.getString(R.string.title_rate1));
            binding.messageText.setText(activity.getString(R.string.mes_rate1));
        } else {
            binding.rateText.setSelected(false);
            // Ratings of 1 to 3 stars share the mid animation and the second title and message.
            if (stars <= 3) {
                ((LottieAnimationView) binding.lowRateAnimation).setVisibility(4);
                ((LottieAnimationView) binding.midRateAnimation).setVisibility(0);
                ((LottieAnimationView) binding.highRateAnimation).setVisibility(4);
                ((TextView) binding.titleText).setText(activity.getString(R.string.title_rate2));
                binding.messageText.setText(activity.getString(R.string.mes_rate2));
            } else {
                // Four stars and five or more both use the high animation. Four gets the third
                // title and message, and anything higher gets the fourth.
                if (stars == 4) {
                    ((TextView) binding.titleText).setText(activity.getString(R.string.title_rate3));
                    binding.messageText.setText(activity.getString(R.string.mes_rate3));
                } else {
                    ((TextView) binding.titleText).setText(activity.getString(R.string.title_rate4));
                    binding.messageText.setText(activity.getString(R.string.mes_rate4));
                }
                ((LottieAnimationView) binding.lowRateAnimation).setVisibility(4);
                ((LottieAnimationView) binding.midRateAnimation).setVisibility(4);
                ((LottieAnimationView) binding.highRateAnimation).setVisibility(0);
            }
        }
    }

    public RatingChangeListener(RateDialogBinding signatureViewerBinding2, PdfViewerActivity pdfViewerActivity) {
        this.binding = signatureViewerBinding2;
        this.activity = pdfViewerActivity;

    }
}
