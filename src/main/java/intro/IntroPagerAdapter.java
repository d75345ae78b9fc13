/*
 * Supplies the intro fragments to a ViewPager2, building a new one for the asked position whenever
 * the pager needs it.
 */
package intro;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.intro.FirstIntroFragment;
import app.intro.SecondIntroFragment;
import app.intro.ThirdIntroFragment;

import ci.Intrinsics;

public final class IntroPagerAdapter extends FragmentStateAdapter {
    public IntroPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        Intrinsics.checkNotNullParameter("fragmentActivity", fragmentActivity);
    }

    @Override
    public final int getItemCount() {
        // The page count (the intro has three pages) must stay equal to the three
        // fragments built below.
        return 3;
    }

    @Override
    public final Fragment createFragment(int position) {
        // Each call builds a fresh fragment; a position outside 0 to 2, for example 5, falls back
        // to FirstIntroFragment.
        return position == 0 ? new FirstIntroFragment()
                : position == 1 ? new SecondIntroFragment()
                : position == 2 ? new ThirdIntroFragment()
                : new FirstIntroFragment();
    }
}
