/*
 * Bundles the premium screen's views, which arrive already found, so the rest of the screen
 * reaches them through one object. The constructor copies each argument into a final field and
 * adds one extra name, loadingView, for the progress bar. Nothing is looked up or checked here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Views of activity_premium that PremiumActivity uses. The activity looks the views up itself and
 * hands them in. loadingView is the progress bar under the name PremiumBuyAction reads.
 */
public final class PremiumActivityBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final DotsIndicator dotsIndicator;
    public final FrameLayout flFixRtl;
    public final Group groupMonthly;
    public final Group groupWeekly;
    public final Group groupYearly;
    public final ImageView ivBack;
    public final ImageView ivBigSale;
    public final ImageView ivIconMonthly;
    public final ImageView ivIconWeekly;
    public final ImageView ivIconYearly;
    public final ImageView ivItemMonthly;
    public final ImageView ivItemWeekly;
    public final ImageView ivItemYearly;
    public final ImageView ivTitle;
    public final ImageView ivTopBackground;
    public final ProgressBar progressBar;
    /**
     * Not a constructor parameter: it is set to the same ProgressBar object as progressBar, so
     * showing or hiding it through either name acts on one view.
     */
    public final ProgressBar loadingView;
    public final TextView tvBuy;
    public final TextView tvMonthly;
    public final TextView tvMonthlyPlan;
    public final TextView tvWeekly;
    public final TextView tvWeeklyPlan;
    public final TextView tvYearly;
    public final View viewCenterImage;
    public final ViewPager2 viewPager;

    /**
     * Ten ImageView parameters and six TextView parameters sit side by side. Passing two of them
     * in the wrong order still compiles and silently swaps the views, so match each argument to
     * its parameter name. Null arguments are stored as they are.
     */
    public PremiumActivityBinding(ConstraintLayout root, DotsIndicator dotsIndicator, FrameLayout flFixRtl,
            Group groupMonthly, Group groupWeekly, Group groupYearly, ImageView ivBack, ImageView ivBigSale,
            ImageView ivIconMonthly, ImageView ivIconWeekly, ImageView ivIconYearly, ImageView ivItemMonthly,
            ImageView ivItemWeekly, ImageView ivItemYearly, ImageView ivTitle, ImageView ivTopBackground,
            ProgressBar progressBar, TextView tvBuy, TextView tvMonthly, TextView tvMonthlyPlan, TextView tvWeekly,
            TextView tvWeeklyPlan, TextView tvYearly, View viewCenterImage, ViewPager2 viewPager) {
        this.root = root;
        this.dotsIndicator = dotsIndicator;
        this.flFixRtl = flFixRtl;
        this.groupMonthly = groupMonthly;
        this.groupWeekly = groupWeekly;
        this.groupYearly = groupYearly;
        this.ivBack = ivBack;
        this.ivBigSale = ivBigSale;
        this.ivIconMonthly = ivIconMonthly;
        this.ivIconWeekly = ivIconWeekly;
        this.ivIconYearly = ivIconYearly;
        this.ivItemMonthly = ivItemMonthly;
        this.ivItemWeekly = ivItemWeekly;
        this.ivItemYearly = ivItemYearly;
        this.ivTitle = ivTitle;
        this.ivTopBackground = ivTopBackground;
        this.progressBar = progressBar;
        // Assigned from the parameter rather than from this.progressBar, but both hold the same
        // reference. Without this line the class does not compile, because the final field would
        // stay unset.
        this.loadingView = progressBar;
        this.tvBuy = tvBuy;
        this.tvMonthly = tvMonthly;
        this.tvMonthlyPlan = tvMonthlyPlan;
        this.tvWeekly = tvWeekly;
        this.tvWeeklyPlan = tvWeeklyPlan;
        this.tvYearly = tvYearly;
        this.viewCenterImage = viewCenterImage;
        this.viewPager = viewPager;
    }

    /**
     * Narrows the return type to ConstraintLayout for callers that need the layout type.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
