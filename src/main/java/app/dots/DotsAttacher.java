/*
 * Template for linking a dots indicator to a pager or recycler: subclasses supply the adapter
 * lookup, the observer registration and the Pager wrapper, and attach runs them in a fixed order.
 */
package app.dots;

public abstract class DotsAttacher<Attachable, Adapter> {

    public abstract Adapter getAdapter(Attachable attachable);

    public abstract void registerAdapterObserver(Attachable attachable, Adapter adapter, RefreshAction refresh);

    public abstract com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator.Pager createPager(Attachable attachable, Adapter adapter);

    public final void attach(com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator baseDotsIndicator, Attachable attachable) {
        ci.f_2.e("baseDotsIndicator", baseDotsIndicator);
        Adapter adapter = getAdapter(attachable);
        // Fails fast here because observer registration needs an adapter instance to hook into.
        if (adapter == null) {
            throw new IllegalStateException("Please set an adapter to the view pager (1 or 2) or the recycler before initializing the dots indicator");
        }
        // The observer is registered before the pager is set, so later data changes each queue
        // refreshDots; the direct refreshDots call draws the current count right away.
        registerAdapterObserver(attachable, adapter, new RefreshAction(baseDotsIndicator));
        baseDotsIndicator.setPager(createPager(attachable, adapter));
        baseDotsIndicator.refreshDots();
    }
}
