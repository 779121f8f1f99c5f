/*
 * Returns 28dp in pixels, recomputed on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class MarginSizeProvider extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return DimenUtils.toPx(DpConverter.dp(28));
    }

    public MarginSizeProvider() {
        super(0);
    }
}
