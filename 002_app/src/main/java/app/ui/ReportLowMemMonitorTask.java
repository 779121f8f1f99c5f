/*
 * Coroutine body that sends a monitor event named ttlive_live_host_low_mem_monitor through
 * ErrorLogger2.monitorEvent. The event's category JSON carries the captured scene, followed by two
 * empty JSONObjects. create and invoke copy the scene into a fresh instance for each run. The try
 * block lets a JSONException from put leave invokeSuspend through sneakyThrow without being
 * declared.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

@DebugInfo(c = "com.ss.android.ugc.aweme.live.LiveHostComponentCallbacks2$reportLowMemMonitor$1", f = "LiveHostComponentCallbacks2.kt", l = {}, m = "invokeSuspend")
public final class ReportLowMemMonitorTask extends SuspendLambda implements Function2 {

    // A null scene makes put remove the key, so the category is then sent as an empty object.
    public final String scene;

    public ReportLowMemMonitorTask(final String scene, Continuation<? super ReportLowMemMonitorTask> continuation) {
        super(2, continuation);
        this.scene = scene;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ReportLowMemMonitorTask(this.scene, (Continuation<? super ReportLowMemMonitorTask>) continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((ReportLowMemMonitorTask) (Object) create(value, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            TraceLogger.begin("LiveHostComponentCallbacks2@2640.reportLowMemMonitor$1");
            CoroutineSingletons.getCoroutineSuspended();
            ResultUtils.throwOnFailure(result);
            JSONObject category = new JSONObject();
            category.put("scene", this.scene);
            // Both trailing arguments are new empty JSONObjects on every run.
            ErrorLogger2.monitorEvent("ttlive_live_host_low_mem_monitor", category, new JSONObject(), new JSONObject());
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("LiveHostComponentCallbacks2@2640.reportLowMemMonitor$1");
            return unit;
        } catch (Throwable throwable) {
            // Every Throwable is rethrown as it is. sneakyThrow never returns, and the throw
            // keyword only satisfies the compiler.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (JSONException) unwrapped, as Kotlin does.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
