/*
 * Gives an animated indicator color by blending between a start color and a themed end color by
 * the animation fraction.
 */
package app.ui;

import android.content.Context;

import online.lihon.tiktok.R;

public final class IndicatorColorProviderA<T> implements ColorProvider {
    public final Context context;

    public IndicatorColorProviderA(Context context) {
        this.context = context;
    }

    @Override
    public final Object provide(AnimationFraction animationFraction) {
        float f;
        // A null fraction counts as 0, which yields the start color.
        if (animationFraction != null) {
            f = animationFraction.fraction;
        } else {
            f = 0.0f;
        }
        // The start color is the resolved a2d attribute in dark mode and 0 (fully transparent
        // ARGB) otherwise. The end color is always the a1b attribute.
        return new ColorValue((Integer) ColorEvaluator.INSTANCE.evaluate(f, Integer.valueOf(DarkModeChecker.isDarkMode(this.context) ? StringResolver3.resolveColor(R.attr.a2d) : 0), Integer.valueOf(StringResolver3.resolveColor(R.attr.a1b))));
    }
}
