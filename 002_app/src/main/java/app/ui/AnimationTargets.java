/*
 * Groups the panel, avatar view and image view that BounceAnimators and BounceAnimatorListener act
 * on together; the image view may be null.
 */
package app.ui;

import android.widget.ImageView;

public final class AnimationTargets {
    public final AlphaTarget panel;
    public final AnimatedImageView avatarView;
    public final ImageView imageView;

    public AnimationTargets(AlphaTarget panel, AnimatedImageView avatarView, ImageView imageView) {
        this.panel = panel;
        this.avatarView = avatarView;
        this.imageView = imageView;
    }
}
