/*
 * Maps an animated progress value onto the preview image. Alpha falls from 1 to 0.4 and scale from
 * 1 to 0.75 as the value goes from 0 to 1. Each property re-reads state.preview and is skipped
 * when the preview or its image is absent.
 */
package app.ui;

import android.animation.ValueAnimator;

import com.bytedance.lighten.loader.SmartImageView;

public final class ScaleAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final AutoCutoutComponent state;

    public ScaleAnimatorUpdater(AutoCutoutComponent state) {
        this.state = state;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        Object evaluatedValue = it.getAnimatedValue();
        // A null animated value would throw here when it is unboxed in the arithmetic below.
        Float value = (Float) evaluatedValue;

        // At value 0.5, alpha is 0.7 and scale is 0.875; values outside 0 to 1 extrapolate
        // linearly.
        float alphaValue = 1.0f - (0.6f * value);
        float scaleValue = 1.0f - (0.25f * value);

        CutoutPreview preview = state.preview;
        if (preview != null) {
            SmartImageView smartImg = preview.imageView;
            if (smartImg != null) ViewUtils.setAlpha(smartImg, alphaValue);
        }

        CutoutPreview preview1 = state.preview;
        if (preview1 != null) {
            SmartImageView smartImg1 = preview1.imageView;
            if (smartImg1 != null) ViewUtils.setScaleX(smartImg1, scaleValue);
        }

        CutoutPreview preview2 = state.preview;
        if (preview2 != null) {
            SmartImageView smartImg2 = preview2.imageView;
            if (smartImg2 != null) ViewUtils.setScaleY(smartImg2, scaleValue);
        }
    }
}
