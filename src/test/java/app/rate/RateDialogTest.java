/*
 * Checks that the rating listener changes the dialog's title, the selection of its rate text and
 * which animation shows, both as the star count rises and as it falls.
 */
package app.rate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.zenlavo.pdfviewer.freepdfreader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import databinding.RateDialogBinding;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RateDialogTest {
    @Test
    public void theStarsGivenChangeTheDialog() {
        // A bare AppCompatActivity only supplies a themed inflater; the binding is inflated on its
        // own, with no dialog around it.
        Activity activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        RateDialogBinding binding = RateDialogBinding.inflate(activity.getLayoutInflater());
        // The listener is set before any tap, so every star click reaches it.
        binding.ratingBar.setOnRatingChangeListener(new RatingChangeListener(binding, activity));
        assertEquals(0f, binding.ratingBar.getRating(), 0f);
        assertFalse(binding.rateText.isSelected());

        // Tapping the fifth star rates 5.
        binding.ratingBar.getChildAt(4).performClick();
        assertEquals(5f, binding.ratingBar.getRating(), 0f);
        assertTrue(binding.rateText.isSelected());
        // Five stars map to the title_rate4 text.
        assertEquals(activity.getString(R.string.title_rate4), binding.titleText.getText().toString());
        assertEquals(View.VISIBLE, binding.highRateAnimation.getVisibility());

        // Dropping to the second star rates 2: the mid animation takes over, and the high one must
        // not stay visible from the earlier 5.
        binding.ratingBar.getChildAt(1).performClick();
        assertEquals(2f, binding.ratingBar.getRating(), 0f);
        assertEquals(activity.getString(R.string.title_rate2), binding.titleText.getText().toString());
        assertEquals(View.VISIBLE, binding.midRateAnimation.getVisibility());
        assertEquals(View.INVISIBLE, binding.highRateAnimation.getVisibility());
    }
}
