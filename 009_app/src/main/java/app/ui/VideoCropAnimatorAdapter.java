package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Animator adapter attached to crop-ratio animations; it only passes the end callback on to the
 * base adapter.
 */
public final class VideoCropAnimatorAdapter extends AnimatorListenerAdapter {
    public final CropRatioScene host;

    public VideoCropAnimatorAdapter(CropRatioScene host) {
        this.host = host;
    }

    /**
     * The end callback does nothing beyond what AnimatorListenerAdapter does.
     */
    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
    }
}
