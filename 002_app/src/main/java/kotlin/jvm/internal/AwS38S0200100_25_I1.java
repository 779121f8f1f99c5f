/*
 * Wraps four one-argument callbacks in a single Function1, and the caseIndex given to the
 * constructor picks which body invoke() runs. Each body measures the time since startTime, reports
 * it, and then hands control to the stored callback. Case 0 needs owner to be an AdDataCallback
 * and callback to be a FinishCallback. Cases 1 to 3 need a SceneProvider and an optional
 * Function1, and they differ only in the two flags they report. Each body casts its fields without
 * checking, so the constructor used must match the case index.
 */
package kotlin.jvm.internal;

import app.ui.AdData;
import app.ui.AdDataCallback;
import app.ui.EventReporter5;
import app.ui.FinishCallback;
import app.ui.LambdaBase;
import app.ui.PoiTracker;
import app.ui.SceneProvider;

import android.os.SystemClock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS38S0200100_25_I1 extends LambdaBase implements Function1 {
    // Selects which lambda body invoke() runs
    public final int caseIndex;
    /**
     * Must be on the clock its case reads: System.currentTimeMillis for case 0,
     * SystemClock.elapsedRealtime for cases 1 to 3. Otherwise the reported duration mixes two
     * clocks.
     */
    public long startTime;
    /**
     * Holds an AdDataCallback in case 0 and a SceneProvider in cases 1 to 3; the wrong type throws
     * ClassCastException only when invoke runs.
     */
    public Object owner;
    public Object callback;
    /**
     * Ignores its argument and reports wall-clock time with the ad's logExtra and adId, then calls
     * onFinish; with startTime 1000 and a current time of 1250 it reports 250.
     */
    public static final Object invokeReportAndFinish(AwS38S0200100_25_I1 self, Object eventName) {
        String adId;
        String logExtra;
        long reportTime = System.currentTimeMillis() - self.startTime;
        AdData adData = ((AdDataCallback) self.owner).adData;
        // A missing adData is not an error; both ids are reported as null instead.
        if (adData != null) {
            logExtra = adData.logExtra;
            adId = adData.adId;
        } else {
            adId = null;
            logExtra = null;
        }
        EventReporter5.INSTANCE.getClass();
        EventReporter5.report(reportTime, logExtra, adId, true);
        ((FinishCallback) self.callback).onFinish();
        return Unit.INSTANCE;
    }
    /**
     * Reports elapsed realtime for the scene with the flag pair (true, false), then forwards the
     * same trace id; the argument must be a String or the cast throws.
     */
    public static final Object invokeReportSuccess(AwS38S0200100_25_I1 self, Object traceId) {
        String traceIdStr = (String) traceId;
        long elapsed = SystemClock.elapsedRealtime() - self.startTime;
        PoiTracker.INSTANCE.getClass();
        PoiTracker.reportDuration(traceIdStr, elapsed, ((SceneProvider) self.owner).getScene(), true, false);
        Function1 function1 = (Function1) self.callback;
        // The follow-up callback is optional, and a null one is skipped after the report has
        // already gone out.
        if (function1 != null) {
            function1.invoke(traceIdStr);
        }
        return Unit.INSTANCE;
    }
    /**
     * Same as the success body, except the flag pair is (false, true).
     */
    public static final Object invokeReportFailure(AwS38S0200100_25_I1 self, Object traceId) {
        String traceIdStr = (String) traceId;
        long elapsed = SystemClock.elapsedRealtime() - self.startTime;
        PoiTracker.INSTANCE.getClass();
        PoiTracker.reportDuration(traceIdStr, elapsed, ((SceneProvider) self.owner).getScene(), false, true);
        Function1 function1 = (Function1) self.callback;
        if (function1 != null) {
            function1.invoke(traceIdStr);
        }
        return Unit.INSTANCE;
    }
    /**
     * Same as the success body, except both flags are false.
     */
    public static final Object invokeReportUnknown(AwS38S0200100_25_I1 self, Object traceId) {
        String traceIdStr = (String) traceId;
        long elapsed = SystemClock.elapsedRealtime() - self.startTime;
        PoiTracker.INSTANCE.getClass();
        PoiTracker.reportDuration(traceIdStr, elapsed, ((SceneProvider) self.owner).getScene(), false, false);
        Function1 function1 = (Function1) self.callback;
        if (function1 != null) {
            function1.invoke(traceIdStr);
        }
        return Unit.INSTANCE;
    }
    @Override
    public final Object invoke(Object p1) {
        switch (this.caseIndex) {
            case 0: return invokeReportAndFinish(this, p1);
            case 1: return invokeReportSuccess(this, p1);
            case 2: return invokeReportFailure(this, p1);
            case 3: return invokeReportUnknown(this, p1);
            // An index outside 0 to 3 does nothing and returns null rather than Unit.
            default: return null;
        }
    }
    public AwS38S0200100_25_I1(long j, AdDataCallback adDataCallback, FinishCallback finishCallback, int i) {
        // Arity 1 matches the single argument that invoke takes.
        super(1);
        this.caseIndex = i;
        this.startTime = j;
        this.owner = adDataCallback;
        this.callback = finishCallback;
    }
    /**
     * Used for cases 1 to 3, where owner supplies the scene and callback may be null.
     */
    public AwS38S0200100_25_I1(long j, SceneProvider sceneProvider, Function1 function1, int i) {
        super(1);
        this.caseIndex = i;
        this.startTime = j;
        this.owner = sceneProvider;
        this.callback = function1;
    }
}
