/*
 * Runs a coroutine body that reports an image-load result for one list position to the
 * ImageInfoCallback that the CarryInImageMonitor holds for that position. The success flag, image
 * URL and extra JSON are captured at construction, but the callback is looked up only when the
 * body runs. create copies the captured values into a new instance, and invoke runs it straight
 * away without suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

@DebugInfo(c = "com.ss.android.ugc.aweme.search.pages.result.aigc.tako.Top1TakoCarryInImageMonitor$onImageLoaded$1", f = "Top1TakoCarryInImageMonitor.kt", l = {}, m = "invokeSuspend")
public final class OnImageLoadedContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final boolean success;
    public final String imageUrl;
    public final JSONObject extra;
    public final CarryInImageMonitor monitor;
    public final int position;

    @Override
    public final Object invokeSuspend(Object obj) {
        ThreadMethodProxy.enter("Top1TakoCarryInImageMonitor@66e9.onImageLoaded$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // Because the callback is looked up here rather than at construction, the callback
        // registered for the position when the body runs is the one that receives the result. If
        // no callback is registered, the result is dropped without error.
        ImageInfoCallback callback = this.monitor.getCallback(this.position);
        if (callback != null) {
            callback.onImageLoaded(this.success, this.imageUrl, this.extra);
        }
        Unit unit = Unit.INSTANCE;
        ThreadMethodProxy.exit("Top1TakoCarryInImageMonitor@66e9.onImageLoaded$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OnImageLoadedContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public OnImageLoadedContinuation(CarryInImageMonitor monitor, int i, boolean z, String str, JSONObject jSONObject, Continuation<? super OnImageLoadedContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.monitor = monitor;
        this.position = i;
        this.success = z;
        this.imageUrl = str;
        this.extra = jSONObject;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return new OnImageLoadedContinuation(this.monitor, this.position, this.success, this.imageUrl, this.extra, (Continuation<? super OnImageLoadedContinuation>) completion);
    }
}
