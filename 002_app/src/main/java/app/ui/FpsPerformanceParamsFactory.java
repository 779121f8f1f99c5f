/*
 * Deferred factory that captures an fps value at construction and returns a new
 * ListFpsPerformanceParams holding that value each time invoke runs.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FpsPerformanceParamsFactory extends LambdaBase implements Function0<ListFpsPerformanceParams> {
    public final double fps;

    @Override // kotlin.jvm.functions.Function0
    public final ListFpsPerformanceParams invoke() {
        return new ListFpsPerformanceParams(this.fps);
    }

    public FpsPerformanceParamsFactory(double fps) {
        super(0);
        this.fps = fps;
    }
}
