/*
 * Runs a coroutine body that passes an extra JSON object to the onImageSensibleLoaded method of
 * the ImageInfoCallback the CarryInImageMonitor holds for one position. The monitor, position and
 * JSON are captured at construction. create copies them into a new instance, and invoke runs that
 * instance at once with no suspension.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

@DebugInfo(c = "com.ss.android.ugc.aweme.search.pages.result.aigc.tako.Top1TakoCarryInImageMonitor$onImageSensibleLoaded$1", f = "Top1TakoCarryInImageMonitor.kt", l = {}, m = "invokeSuspend")
public final class OnImageSensibleLoadedContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final CarryInImageMonitor monitor;
    public final JSONObject extra;
    public final int position;

    @Override
    public final Object invokeSuspend(Object obj) {
        ThreadMethodProxy.enter("Top1TakoCarryInImageMonitor@66e9.onImageSensibleLoaded$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // The lookup happens when the body runs, not when the coroutine is built. A position with
        // no callback at that moment makes the body finish without calling anything.
        ImageInfoCallback callback = this.monitor.getCallback(this.position);
        if (callback != null) {
            callback.onImageSensibleLoaded(this.extra);
        }
        Unit unit = Unit.INSTANCE;
        ThreadMethodProxy.exit("Top1TakoCarryInImageMonitor@66e9.onImageSensibleLoaded$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OnImageSensibleLoadedContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public OnImageSensibleLoadedContinuation(CarryInImageMonitor monitor, int i, JSONObject jSONObject, Continuation<? super OnImageSensibleLoadedContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.monitor = monitor;
        this.position = i;
        this.extra = jSONObject;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return new OnImageSensibleLoadedContinuation(this.monitor, this.position, this.extra, (Continuation<? super OnImageSensibleLoadedContinuation>) completion);
    }
}
