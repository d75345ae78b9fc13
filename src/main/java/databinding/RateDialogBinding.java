/*
 * Builds the rate dialog's binding. inflate creates the layout and passes it to bind, which looks
 * up all seven child views and only then calls the constructor. bind fails before any binding
 * exists if the layout is incomplete. Fields are final and set once, so a binding always refers to
 * one inflated view tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.willy.ratingbar.ScaleRatingBar;
import com.zenlavo.pdfviewer.freepdfreader.R;

/**
 * Views of dialog_rate_us, the rate-us dialog: the three mood animations (low, middle and high
 * rating), the title and message that follow the rating, the rating bar and the submit text.
 */
public final class RateDialogBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LottieAnimationView lowRateAnimation;
    public final LottieAnimationView midRateAnimation;
    public final LottieAnimationView highRateAnimation;
    public final TextView titleText;
    public final TextView messageText;
    public final ScaleRatingBar ratingBar;
    public final TextView rateText;

    public RateDialogBinding(ConstraintLayout root, LottieAnimationView lowRateAnimation,
            LottieAnimationView midRateAnimation, LottieAnimationView highRateAnimation, TextView titleText,
            TextView messageText, ScaleRatingBar ratingBar, TextView rateText) {
        this.root = root;
        this.lowRateAnimation = lowRateAnimation;
        this.midRateAnimation = midRateAnimation;
        this.highRateAnimation = highRateAnimation;
        this.titleText = titleText;
        this.messageText = messageText;
        this.ratingBar = ratingBar;
        this.rateText = rateText;
    }

    public static RateDialogBinding inflate(LayoutInflater inflater) {
        // With a null parent the layout is not attached, and the root's layout_ attributes are not
        // applied until the dialog adds the view.
        View view = inflater.inflate(R.layout.dialog_rate_us, null, false);
        return bind(view);
    }

    /** Throws NullPointerException naming the first view that the layout lacks. */
    public static RateDialogBinding bind(View view) {
        // Index order here fixes the casts below: 0 to 2 are the three animations, 3 and 4 the
        // title and message, 5 the rating bar and 6 the submit text.
        int[] ids = {R.id.animLowRate, R.id.animMidRate, R.id.animHighRate, R.id.tvTitleRate, R.id.tvMessageRate,
                R.id.ratingBar, R.id.tvRate};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Searches the children of view, not view itself. A root that is not a ViewGroup finds
            // nothing and fails on the first id.
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                // The lookup stops at the first gap. For example, if only tvRate is missing, the
                // message reads "Missing required view with ID: " followed by the resource name,
                // such as package:id/tvRate.
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ids[i]));
            }
        }
        // Casting the root to ConstraintLayout throws ClassCastException if the layout's top
        // element is another type.
        return new RateDialogBinding((ConstraintLayout) view, (LottieAnimationView) views[0], (LottieAnimationView) views[1],
                (LottieAnimationView) views[2], (TextView) views[3], (TextView) views[4], (ScaleRatingBar) views[5],
                (TextView) views[6]);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
