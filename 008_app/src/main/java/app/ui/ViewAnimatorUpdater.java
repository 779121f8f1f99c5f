/*
 * Sets the preview image's alpha to each animated value, read through shared component state. A
 * missing preview or image skips that frame.
 */
package app.ui;

import android.animation.ValueAnimator;

import com.bytedance.lighten.loader.SmartImageView;

public final class ViewAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final AutoCutoutComponent state;

    public ViewAnimatorUpdater(AutoCutoutComponent state) {
        this.state = state;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        // The animator must produce Floats; the value is passed to setAlpha as it is, without
        // clamping to 0 to 1.
        float value = (float) (Float) it.getAnimatedValue();
        CutoutPreview preview = state.preview;
        if (preview == null) return;
        SmartImageView view = preview.imageView;
        if (view == null) return;
        ViewUtils.setAlpha(view, value);
    }
}
