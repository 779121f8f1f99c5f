/*
 * Runs a coroutine body that sends a click-triggered prefetch request built from a key, a prefetch
 * scene and a list of item ids. invoke creates a fresh instance through create and runs
 * invokeSuspend at once. Nothing suspends, so the dispatch happens inside that call.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugInfo(c = "com.ss.android.ugc.aweme.search.pages.result.aigc.tako.Top1AIGCTakoCoordinator$triggerClickPrefetch$2$1", f = "Top1AIGCTakoCoordinator.kt", l = {}, m = "invokeSuspend")
public final class ClickPovReportContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final List<String> itemIds;
    public final String key;
    public final PrefetchScene scene;

    @Override
    public final Object invokeSuspend(Object obj) {
        ThreadMethodProxy.enter("Top1AIGCTakoCoordinator@4e2b.triggerClickPrefetch$2$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // The resume result is checked by ResultUtils.throwOnFailure before any request is built.
        ResultUtils.throwOnFailure(obj);
        // The three captured values go straight into IdPrefetchRequest, and the list reference is
        // passed on as held.
        PrefetchDispatcher.dispatch(new IdPrefetchRequest(this.key, this.scene, this.itemIds), PrefetchTrigger.CLICK);
        Unit unit = Unit.INSTANCE;
        ThreadMethodProxy.exit("Top1AIGCTakoCoordinator@4e2b.triggerClickPrefetch$2$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClickPovReportContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public ClickPovReportContinuation(String str, PrefetchScene prefetchScene, List<String> list, Continuation<? super ClickPovReportContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.key = str;
        this.scene = prefetchScene;
        this.itemIds = list;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return new ClickPovReportContinuation(this.key, this.scene, this.itemIds, (Continuation<? super ClickPovReportContinuation>) completion);
    }
}
