/*
 * Applies a start and end frame range to an animated icon drawable, or defers it until the
 * drawable has a composition.
 */
package app.animation2;

public final class PendingFrameSeek implements AnimatedIconDrawable.AnimatedIconDrawableListener {
    public final AnimatedIconDrawable drawable;
    public final int startFrame;
    public final int endFrame;

    public PendingFrameSeek(AnimatedIconDrawable drawable, int startFrame, int endFrame) {
        this.drawable = drawable;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    @Override
    public final void run() {
        AnimatedIconDrawable drawable = this.drawable;
        boolean drawableNotAnimated = drawable.composition == null;
        // For start 10 and end 20, the animator range becomes 10 to 20.99.
        int startFrame = this.startFrame;
        int endFrame = this.endFrame;
        // Without a composition the range can't be applied yet, so a new seek with the same frames
        // is queued on the drawable's pendingSeeks for later replay.
        if (drawableNotAnimated) {
            drawable.pendingSeeks.add(new PendingFrameSeek(drawable, startFrame, endFrame));
        } else {
            // +0.99 keeps the end frame itself inside the range.
            drawable.valueAnimator.setFrameRange(startFrame, (float) endFrame + 0.99f);
        }
    }
}
