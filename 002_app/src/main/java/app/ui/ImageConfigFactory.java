/*
 * Builds a new AvatarLoadOptions2 on every invoke. The 16dp size and 1dp stroke are converted to
 * whole pixels at call time, so the result follows the density that is current at that moment; the
 * remaining arguments are fixed.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ImageConfigFactory extends LambdaImpl implements Function0 {

    public ImageConfigFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        int sizePx = DimenUtils.roundToPx(DpConverter.dp(16));
        int strokePx = DimenUtils.roundToPx(DpConverter.dp(1));
        return new AvatarLoadOptions2(
                sizePx,
                strokePx,
                null,
                0,
                2,
                0.875f,
                0.0f,
                0,
                0,
                null,
                null,
                false,
                false,
                false,
                null,
                245560);
    }
}
