package app.ui;

import android.os.SystemClock;

import java.util.Map;

/**
 * Reports a successful prefetch of the payment-component configuration as an "end" performance
 * event.
 */
public final class PrefetchSuccessHandler<T> implements Consumer2 {

    public final Map<String, Object> params;
    public final long startTimeMs;

    public PrefetchSuccessHandler(long j, Map<String, ? extends Object> map) {
        this.startTimeMs = j;
        this.params = (Map<String, Object>) map;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.enter("PgcPaymentServiceImpl@624d.getPaymentComponentEnvelope$2");
        // Mask 1016 sets bits 3 to 9, which make the report source "native" and null every
        // optional argument; only the status, the duration and the stored context map remain.
        IapPerfReporter.reportPerfEnd("prefetch_config", "success", SystemClock.elapsedRealtime() - this.startTimeMs, null, null, null, null, null, null, this.params, 1016);
        TraceLogger.exit("PgcPaymentServiceImpl@624d.getPaymentComponentEnvelope$2");
    }
}
