/*
 * Animation listener that, when an animation ends, sets a fixed image on the view and starts the
 * stored animation on it.
 */
package app.ui;

import android.view.animation.Animation;
import android.widget.ImageView;

public final class RestartAnimationListener implements Animation.AnimationListener {
    public final ImageView view;
    public final Animation animation;
    public RestartAnimationListener(ImageView view, Animation animation) {
        this.view = view;
        this.animation = animation;
    }
    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The image is swapped before the next animation starts, so that animation plays on the
        // new image.
        this.view.setImageResource(1325662240);
        this.view.startAnimation(this.animation);
    }
}
