/*
 * Starts visibility tracking for the top search card's content view. The coroutine body registers
 * three callbacks with ClickTracker and returns Unit without suspending.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.search.pages.result.nimble.v2.container.SearchNimbleContainerCardAssem;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.search.pages.result.nimble.v2.container.SearchNimbleContainerCardAssem$top1TrackEvent$1", f = "SearchNimbleContainerCardAssem.kt", l = {}, m = "invokeSuspend")
public final class Top1TrackEventContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    // Card whose content view is tracked and around which each callback is built.
    public final SearchNimbleContainerCardAssem assem;

    // Event parameters passed only to the result callback.
    public final Map<String, String> eventParams;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call clones the captured card and map into a fresh instance and resumes it with
        // Unit.
        return ((Top1TrackEventContinuation) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SearchNimbleContainerCardAssem@c455.top1TrackEvent$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // All three callbacks wrap the card, and only the result callback also gets eventParams;
        // they are created per run, so each invocation registers new instances.
        ClickTracker.track(((ReusedUISlotAssem) assem).getContentView(), new TrackVisibleCallback(assem), 0.0F, new TrackHiddenCallback(assem), false, null,
                new TrackResultCallback(assem, eventParams), 26);
        obj = Unit.INSTANCE;
        TraceLogger.end("SearchNimbleContainerCardAssem@c455.top1TrackEvent$1");
        return obj;
    }

    public Top1TrackEventContinuation(SearchNimbleContainerCardAssem searchNimbleContainerCardAssem, Map<String, String> map, Continuation<? super Top1TrackEventContinuation> continuation) {
        super(2, (Continuation) continuation);
        assem = searchNimbleContainerCardAssem;
        eventParams = map;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new Top1TrackEventContinuation(assem, eventParams, (Continuation<? super Top1TrackEventContinuation>) continuation);
    }
}
