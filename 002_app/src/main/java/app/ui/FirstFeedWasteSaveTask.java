/*
 * Coroutine body run after the first explore feed completes that may flush the explore waste-data
 * cache. invoke builds a fresh instance around the continuation and runs invokeSuspend with Unit,
 * which does not suspend.
 */
package app.ui;

import com.ss.android.ugc.aweme.explore.data.ExploreWasteDataCache;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.explore.assem.ExploreAssem$onFirstFeedCompleted$9", f = "ExploreAssem.kt", l = {}, m = "invokeSuspend")
public final class FirstFeedWasteSaveTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public FirstFeedWasteSaveTask(Continuation<? super FirstFeedWasteSaveTask> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return new FirstFeedWasteSaveTask((Continuation<? super FirstFeedWasteSaveTask>) (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ExploreAssem@2b83.onFirstFeedCompleted$9");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(result);
        // A flush needs both WasteDataGate.canSave and an enabled cache. Unlike the cold-start
        // save task, this one does not check the static initialized flag, so the flush can run
        // after initialization too.
        if (WasteDataGate.canSave()) {
            ExploreWasteDataCache exploreWasteDataCache = ExploreWasteDataCache.instance;
            if (exploreWasteDataCache.isEnabled()) {
                exploreWasteDataCache.flush();
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ExploreAssem@2b83.onFirstFeedCompleted$9");
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FirstFeedWasteSaveTask((Continuation) continuation);
    }
}
