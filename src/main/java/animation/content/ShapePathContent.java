/*
 * Supplies the Android Path for a keyframed shape and caches it until an animation it listens to
 * changes. setContents scans the contents that come before it. Rectangle contents of type 1 go
 * into trimPaths and gain this object as a listener, and contents of the modifier interface are
 * gathered and handed to the path animation. getPath rebuilds the cached path only while pathValid
 * is false.
 */
package animation.content;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

import animation.transform.BaseKeyframeAnimation;
import animation.transform.PathKeyframeAnimation;
import app.animation2.AnimatedIconDrawable;
import app.layer.BaseLayer;
import app.shape.ShapePath;

public final class ShapePathContent implements PathContent, BaseKeyframeAnimation.UpdateListener {
    public final AnimatedIconDrawable callback;
    public final Path path = new Path();
    public final PathKeyframeAnimation shapeAnimation;
    public final boolean hidden;
    public final TrimPaths trimPaths = new TrimPaths(0);
    public boolean pathValid;

    public ShapePathContent(
            AnimatedIconDrawable drawable, BaseLayer layer, ShapePath shapeTrimPath) {
        hidden = shapeTrimPath.hidden;
        callback = drawable;

        this.shapeAnimation = new PathKeyframeAnimation(shapeTrimPath.shape.keyframes);
        layer.addAnimation(this.shapeAnimation);
        this.shapeAnimation.addUpdateListener(this);
    }

    @Override
    public final void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // Stays null when no modifier is found, and that null replaces whatever the animation held
        // before.
        List<BottomSheetLongClickListener> modifierContents = null;
        for (int i = 0; i < contentsBefore.size(); i++) {
            Content content = contentsBefore.get(i);
            if (content instanceof RectangleContent) {
                RectangleContent rectangleContent = (RectangleContent) content;
                if (rectangleContent.type != 1) {
                    continue;
                }
                ((List) this.trimPaths.paths).add(rectangleContent);
                rectangleContent.addListener(this);
            } else if (content instanceof BottomSheetLongClickListener) {
                if (modifierContents == null) {
                    modifierContents = new ArrayList<>();
                }
                modifierContents.add((BottomSheetLongClickListener) content);
            }
        }
        shapeAnimation.modifierContents = modifierContents;
    }

    @Override
    public final void onValueChanged() {
        // Any change it is subscribed to, from the shape animation or from a linked rectangle,
        // drops the cached path before the drawable is invalidated.
        pathValid = false;
        callback.invalidateSelf();
    }

    @Override
    public final Path getPath() {
        if (pathValid) {
            return path;
        }
        path.reset();

        // A hidden shape yields the reset, empty path and is marked valid, so later calls skip the
        // work.
        if (hidden) {
            pathValid = true;
            return path;
        }

        Path path = (Path) shapeAnimation.getValue();
        // With no value yet, it returns the reset, empty path without marking it valid, so the
        // next call tries again.
        if (path == null) {
            return this.path;
        }

        this.path.set(path);
        this.path.setFillType(Path.FillType.EVEN_ODD);

        trimPaths.apply(this.path);
        pathValid = true;

        return this.path;
    }
}
