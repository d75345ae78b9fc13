/*
 * Turns a rectangle's shape data into three keyframe animations (position, size and corner
 * radius), registers each with the layer and subscribes to all three. A change in any of them
 * reaches onValueChanged, which passes it on to every listener added through addListener.
 * setContents is empty, and the class builds no path of its own.
 */
package animation.content;

import java.util.ArrayList;
import java.util.List;

import animation.transform.BaseKeyframeAnimation;
import animation.transform.ScalarKeyframeAnimation;
import app.layer.BaseLayer;
import app.shape.RectangleData;

public final class RectangleContent implements Content, BaseKeyframeAnimation.UpdateListener {
    public final boolean hidden;
    public final int type;
    public final ScalarKeyframeAnimation positionAnimation;
    public final ScalarKeyframeAnimation cornerRadiusAnimation;
    /**
     * Holds UpdateListener objects in the order they were added; the list is raw, so each entry is
     * cast back when it is notified.
     */
    public final ArrayList listeners = new ArrayList();
    public final ScalarKeyframeAnimation sizeAnimation;

    public RectangleContent(BaseLayer layer, RectangleData rectangleData) {
        this.hidden = rectangleData.hidden;
        this.type = rectangleData.type;
        this.positionAnimation =
                (ScalarKeyframeAnimation) rectangleData.position.createAnimation();
        this.sizeAnimation = (ScalarKeyframeAnimation) rectangleData.size.createAnimation();

        this.cornerRadiusAnimation =
                (ScalarKeyframeAnimation) rectangleData.cornerRadius.createAnimation();
        layer.addAnimation(this.positionAnimation);
        layer.addAnimation(this.sizeAnimation);

        layer.addAnimation(this.cornerRadiusAnimation);
        this.positionAnimation.addUpdateListener(this);
        this.sizeAnimation.addUpdateListener(this);

        this.cornerRadiusAnimation.addUpdateListener(this);
    }

    @Override

    public final void onValueChanged() {
        // The size is read again on each pass, so a listener added during dispatch is also called
        // in the same round.
        for (int i = 0; i < listeners.size(); i++) {
            ((BaseKeyframeAnimation.UpdateListener) listeners.get(i)).onValueChanged();
        }
    }

    @Override
    public final void setContents(List<Content> cContentsBefore, List<Content> contentsAfter) {
    }

    public final void addListener(BaseKeyframeAnimation.UpdateListener listener) {
        listeners.add(listener);
    }
}
