/*
 * Keeps the intro texts and ads in step with the pager. Pages 0 to 2 each get their own footer,
 * title and button text. Page 0 turns the native ad on; page 1 hides both ad container roots; page
 * 2 loads a fresh ad into the second container and then calls setNativeAdVisible(false). Any other
 * position changes nothing, and the two scroll callbacks do nothing.
 */
package intro;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.valledex.pdfreader.ui.component.intro.IntroActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

import adbinding.AdContainerBinding;
import app.ui.binding.ViewPagerDotsBinding;

public final class IntroPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final ViewPagerDotsBinding binding;
    public final IntroActivity activity;

    public IntroPageChangeListener(ViewPagerDotsBinding binding, IntroActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    // Called with the newly selected intro page
    @Override
    public final void onPageSelected(int position) {
        // The footer gets the page's title string and the title gets its message string. Pages 0
        // and 1 label the button with the next text; page 2 uses the start text.
        if (position == 0) {
            binding.footerText.setText(activity.getString(R.string.tv_title_first_page));
            binding.titleText.setText(activity.getString(R.string.tv_message_first_page));
            binding.subtitleText.setText(activity.getString(R.string.tv_next));
            activity.setNativeAdVisible(true);
        } else if (position == 1) {
            binding.footerText.setText(activity.getString(R.string.tv_title_second_page));
            binding.titleText.setText(activity.getString(R.string.tv_message_second_page));
            binding.subtitleText.setText(activity.getString(R.string.tv_next));
            // Both ad roots are set GONE, which also drops their layout space; only page 0's
            // setNativeAdVisible(true) call turns ads on again here.
            hideNativeMediaAd1();
            hideNativeMediaAd2();
        } else if (position == 2) {
            // The ad request is made before the texts change. It targets the root of adContainer
            // and carries the "screen_intro2" label.
            loadNativeMediaAd2();
            binding.footerText.setText(activity.getString(R.string.tv_title_third_page));
            binding.titleText.setText(activity.getString(R.string.tv_message_third_page));
            binding.subtitleText.setText(activity.getString(R.string.tv_start));
            activity.setNativeAdVisible(false);
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {}

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    private void hideNativeMediaAd1() {
        // adBanner is cast to AdContainerBinding to reach its root view; if the binding holds
        // another type, the cast throws ClassCastException.
        View primaryAdapter = ((AdContainerBinding) activity.binding.adBanner).rootView;
        primaryAdapter.setVisibility(View.GONE);
    }

    private void hideNativeMediaAd2() {
        View secondaryAdapter = ((AdContainerBinding) activity.binding.adContainer).rootView;
        secondaryAdapter.setVisibility(View.GONE);
    }

    private void loadNativeMediaAd2() {
        // The ViewModel is taken from the activity's lazy holder on each call, so page 2 asks for
        // an ad every time it is selected.
        IntroViewModel nativeAdLoader = (IntroViewModel) activity.viewModel.getValue();
        FrameLayout adsNativeLabel = ((AdContainerBinding) activity.binding.adContainer).rootView;
        nativeAdLoader.loadNativeAd(activity,adsNativeLabel,"screen_intro2");
    }
}
