package app.rate;

import android.app.Activity;
import android.view.View;

import com.willy.ratingbar.BaseRatingBar;
import com.zenlavo.pdfviewer.freepdfreader.R;

import databinding.RateDialogBinding;

/**
 * Stars of the home screen's rate dialog: the mood animation, title and message follow the rating
 * (none, 1-3, 4, 5), and the Rate text is marked selected once a star is given.
 */
public final class RatingChangeListener implements BaseRatingBar.OnRatingChangeListener {
    public final RateDialogBinding binding;
    public final Activity activity;

    public RatingChangeListener(RateDialogBinding binding, Activity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
        // The cast truncates, so 3.5 counts as 3.
        int stars = (int) rating;
        binding.rateText.setSelected(stars != 0);
        // INVISIBLE keeps the hidden animations' space, so the dialog does not change size.
        binding.lowRateAnimation.setVisibility(stars == 0 ? View.VISIBLE : View.INVISIBLE);
        binding.midRateAnimation.setVisibility(stars >= 1 && stars <= 3 ? View.VISIBLE : View.INVISIBLE);
        binding.highRateAnimation.setVisibility(stars >= 4 ? View.VISIBLE : View.INVISIBLE);
        if (stars == 0) {
            binding.titleText.setText(activity.getString(R.string.title_rate1));
            binding.messageText.setText(activity.getString(R.string.mes_rate1));
        } else if (stars <= 3) {
            binding.titleText.setText(activity.getString(R.string.title_rate2));
            binding.messageText.setText(activity.getString(R.string.mes_rate2));
        } else if (stars == 4) {
            binding.titleText.setText(activity.getString(R.string.title_rate3));
            binding.messageText.setText(activity.getString(R.string.mes_rate3));
        } else {
            binding.titleText.setText(activity.getString(R.string.title_rate4));
            binding.messageText.setText(activity.getString(R.string.mes_rate4));
        }
    }
}
