package app.ui;

import android.view.animation.Interpolator;

/**
 * Animation configuration for SeekBar styling transitions
 * SeekBar样式过渡动画配置
 *
 * @param durationMillis Animation duration in milliseconds
 * 动画持续时间（毫秒）
 *
 * @param interpolator Animation interpolator
 * 动画插值器
 */
public final class AnimationConfig8 {
    /**
     * Defaults to a 400 ms transition using the shared default SeekBar interpolator.
     */
    public AnimationConfig8() {
        durationMillis = 400L;
        interpolator = SeekBarInterpolators.DEFAULT;
    }

    public long durationMillis;

    public Interpolator interpolator;
}
