/*
 * Wraps a five-argument wifi fetch callback so that only one call gets through per shared
 * AtomicBoolean. The flag must start false, or nothing is ever forwarded. The two time arguments
 * are unboxed through Number.longValue.
 */
package app.ui;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

public final class WifiFetchCallbackGuard extends LambdaBase implements Combiner4 {
    public final AtomicBoolean firstCall;
    public final Combiner4<List<String>, Long, Long, Boolean, Boolean, Unit> callback;

    public WifiFetchCallbackGuard(AtomicBoolean called, WifiFetchCallback cb) {
        super(5); firstCall = called; callback = (Combiner4<List<String>, Long, Long, Boolean, Boolean, Unit>) (Combiner4) cb;
    }

    @Override
    public Object invoke(Object wifiList, Object a, Object b, Object c, Object d) {
        long t1 = ((Number) a).longValue(), t2 = ((Number) b).longValue(); boolean f = (Boolean) c, g = (Boolean) d;
        // compareAndSet flips false to true for one caller only, even under concurrent calls.
        // Every later call only logs its triggered and succeeded flags.
        if (firstCall.compareAndSet(false, true)) {
            ((Combiner4) callback).invoke(wifiList, t1, t2, f, g);
        } else {
            Logger7 logger = Logger7.INSTANCE;
            Logger7.log("WifiClientImpl", "fetchWifi: duplicate callback suppressed (triggered=" + f + " succeeded=" + g + ')', null);
        }
        return Unit.INSTANCE;
    }
}
