/*
 * Supplier that looks up the host performance monitor and returns its current performance score.
 * It falls back to 0.0 when the service is missing or returns no score info, so callers always get
 * a number.
 */
package app.ui;

import com.bytedance.android.livesdkapi.host.IHostPerformanceMonitor;

import kotlin.jvm.functions.Function0;

public final class PerformanceScoreSupplier extends LambdaBase implements Function0<Float> {
    public PerformanceScoreSupplier() {
        super(0);
    }

    @Override
    public final Float invoke() {
        PerformanceScoreInfo performanceScoreInfo;
        IHostPerformanceMonitor iHostPerformanceMonitor = ServiceLocator7.getService(IHostPerformanceMonitor.class);
        return Float.valueOf((iHostPerformanceMonitor == null || (performanceScoreInfo = iHostPerformanceMonitor.getPerformanceScoreInfo()) == null) ? 0.0f : performanceScoreInfo.getPerformanceScore());
    }
}
