/*
 * Returns a fixed width in pixels: 284dp minus 20dp minus 4dp, each term converted separately, so
 * about 260dp.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AdvancedFeatureWidthProvider extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return DimenUtils.toPx(DpConverter.dp(284)) - DimenUtils.toPx(DpConverter.dp(20)) - DimenUtils.toPx(DpConverter.dp(4));
    }

    public AdvancedFeatureWidthProvider() {
        super(0);
    }
}
