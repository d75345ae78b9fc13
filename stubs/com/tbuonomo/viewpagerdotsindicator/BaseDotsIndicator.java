// Stand-in for the dots indicator library's base view (com.tbuonomo:dotsindicator; its only served
// release, 5.1.0, has a POM that imports an unserved Compose BOM, so the build cannot resolve it).
// Own code with the members the app calls: app/dots attaches a pager through setPager(Pager) and
// refreshDots(); the dots follow the pager's page count and position.
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDotsIndicator extends FrameLayout {

    /** What the indicator needs from a ViewPager, ViewPager2 or RecyclerView (app/dots implements it). */
    public interface Pager {
        boolean isNotEmpty();

        int getCurrentItem();

        boolean isEmpty();

        int getCount();

        void setCurrentItem(int item, boolean smoothScroll);

        void removeOnPageChangeListener();

        void addOnPageChangeListener(OnPageChangeListenerHelper helper);
    }

    protected final List<android.view.View> dots = new ArrayList<>();
    private Pager pager;
    private int selectedPosition = -1;

    public BaseDotsIndicator(Context context) {
        this(context, null);
    }

    public BaseDotsIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseDotsIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final Pager getPager() {
        return pager;
    }

    public final void setPager(Pager pager) {
        this.pager = pager;
    }

    /** The page the indicator shows as selected, -1 before a pager is attached. */
    public final int getSelectedPosition() {
        return selectedPosition;
    }

    /** Rebuilds the dots for the pager's current page count and listens to its page changes again. */
    public final void refreshDots() {
        if (pager == null) {
            return;
        }
        int count = pager.getCount();
        while (dots.size() < count) {
            addDot(dots.size());
        }
        while (dots.size() > count) {
            removeDot();
        }
        pager.removeOnPageChangeListener();
        pager.addOnPageChangeListener(new OnPageChangeListenerHelper() {
            @Override
            protected void onPageChanged(int position) {
                select(position);
            }
        });
        selectedPosition = -1;
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        if (position == selectedPosition || position < 0 || position >= dots.size()) {
            return;
        }
        selectedPosition = position;
        for (int i = 0; i < dots.size(); i++) {
            refreshDotColor(i);
        }
    }

    /** Adds the dot of page index (the last one). */
    public abstract void addDot(int index);

    /** Removes the last dot. */
    public abstract void removeDot();

    /** Colours dot index as selected or not, after getSelectedPosition(). */
    public abstract void refreshDotColor(int index);
}
