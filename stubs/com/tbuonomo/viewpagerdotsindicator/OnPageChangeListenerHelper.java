// Stand-in for the dots indicator library's page listener helper (com.tbuonomo:dotsindicator, not
// resolvable here; see BaseDotsIndicator). Own code: the app's pager listeners report scrolling through
// onPageScrolled(position, offset); the helper tells the indicator which page is closest.
package com.tbuonomo.viewpagerdotsindicator;

public abstract class OnPageChangeListenerHelper {

    public final void onPageScrolled(int position, float positionOffset) {
        onPageChanged(positionOffset >= 0.5f ? position + 1 : position);
    }

    protected abstract void onPageChanged(int position);
}
