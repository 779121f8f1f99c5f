/*
 * Zero-argument provider returning the center offset from CropLayoutMetrics, read again on each
 * invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultFloatProvider extends LambdaBase implements Function0<Float> {
    public DefaultFloatProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return CropLayoutMetrics.getCenterOffset();
    }
}
