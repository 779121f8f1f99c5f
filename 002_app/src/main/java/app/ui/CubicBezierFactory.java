/*
 * Zero-argument factory that builds a new BezierInterpolator2 from four fixed control values on
 * every invoke, so callers never share an instance.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CubicBezierFactory extends LambdaBase implements Function0 {
    public CubicBezierFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new BezierInterpolator2(0.32f, 0.94f, 0.6f, 1.0f);
    }
}
