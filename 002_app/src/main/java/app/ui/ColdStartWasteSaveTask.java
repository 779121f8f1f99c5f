/*
 * Coroutine body used in cold-start scheduling that may flush the explore waste-data cache. invoke
 * creates a fresh instance around the continuation and runs invokeSuspend with Unit, which
 * completes without suspending.
 */
package app.ui;

import com.ss.android.ugc.aweme.explore.data.ExploreWasteDataCache;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.ss.android.ugc.aweme.explore.performance.preload.ExploreColdStartTaskCoordinator$scheduleAssemTasks$2$9", f = "ExploreColdStartTaskCoordinator.kt", l = {}, m = "invokeSuspend")
public final class ColdStartWasteSaveTask extends SuspendLambda implements Function1<Object, Object> {
    public ColdStartWasteSaveTask(Continuation<? super ColdStartWasteSaveTask> continuation) {
        super(1, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        return new ColdStartWasteSaveTask((Continuation<? super ColdStartWasteSaveTask>) (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ExploreColdStartTaskCoordinator@fb17.scheduleAssemTasks$2$9");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // A failed resume value is handed to throwOnFailure before any cache work is attempted.
        ResultUtils.throwOnFailure(result);
        // A flush needs three conditions together: WasteDataGate allows saving, the cache's static
        // initialized flag is still false, and the instance is enabled. For example, once
        // initialized is true, no flush happens here even when saving is allowed.
        if (WasteDataGate.canSave()) {
            ExploreWasteDataCache exploreWasteDataCache = ExploreWasteDataCache.instance;
            exploreWasteDataCache.getClass();
            if (!ExploreWasteDataCache.initialized && exploreWasteDataCache.isEnabled()) {
                exploreWasteDataCache.flush();
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ExploreColdStartTaskCoordinator@fb17.scheduleAssemTasks$2$9");
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ColdStartWasteSaveTask((Continuation) continuation);
    }
}
