package app.ui;

import android.os.SystemClock;

import java.util.Map;

/**
 * Reports a failed prefetch of the payment-component configuration as an "end" performance event.
 */
public final class PrefetchFailureHandler<T> implements Consumer2 {

    public final Map<String, Object> params;
    public final long startTimeMs;

    public PrefetchFailureHandler(long j, Map<String, ? extends Object> map) {
        this.startTimeMs = j;
        this.params = (Map<String, Object>) map;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.enter("PgcPaymentServiceImpl@624d.getPaymentComponentEnvelope$3");
        // Mask 248 sets bits 3 to 7, which make the report source "native" and null the jsb name
        // and stage; the throwable's message, the error type "server" and the stored context map
        // are kept.
        IapPerfReporter.reportPerfEnd("prefetch_config", "fail", SystemClock.elapsedRealtime() - this.startTimeMs, null, null, null, null, ((Throwable) obj).getMessage(), "server", this.params, 248);
        TraceLogger.exit("PgcPaymentServiceImpl@624d.getPaymentComponentEnvelope$3");
    }
}
