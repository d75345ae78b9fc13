package app.dots;

import androidx.viewpager2.widget.ViewPager2;

public final class ViewPager2PageListener extends ViewPager2.e_2 {

    public final vf.e_2 pageChangeListener;

    public ViewPager2PageListener(vf.e_2 pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    @Override
    public final void b(float position, int index, int pixelOffset) {
        // Passes the index first and then the position; the pixel offset is dropped.
        this.pageChangeListener.b(index, position);
    }
}
