/*
 * Suspend lambda that asks the event router to preload spark views for a captured list of configs
 * once its coroutine runs. The constructor captures the router and the list; create copies both
 * references into a new instance for a fresh completion, and invoke builds that instance and runs
 * its body with Unit. The body makes a single preload call, passing null as the second argument,
 * and completes with Unit.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import muq.a;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.search.page.mix.container.capability.MixSparkAbility$preloadScrollSparkViews$3", f = "MixSparkAbility.kt", l = {}, m = "invokeSuspend")
public final class PreloadScrollSparkViewsContinuation extends SuspendLambda implements Function2 {
    public final EventRouter sparkViews;
    public final List<SparkViewConfig> configs;

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.enter("MixSparkAbility@64fa.preloadScrollSparkViews$3");
        _03Y4.LJFF();
        ResultUtils.throwOnFailure(value);
        EventRouter router = this.sparkViews;
        List<SparkViewConfig> viewList = this.configs;
        LazyValue<LynxEventBridge> bridge = EventRouter.bridgeLazy;
        // The list given to the constructor is the one passed here; no copy is made along the way.
        router.preloadSparkViews(viewList, null);
        Unit unit = Unit.INSTANCE;
        TraceLogger.exit("MixSparkAbility@64fa.preloadScrollSparkViews$3");
        return unit;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((a) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public PreloadScrollSparkViewsContinuation(EventRouter eventRouter, List<SparkViewConfig> viewConfigs, Continuation<? super PreloadScrollSparkViewsContinuation> completion) {
        super(2, (Continuation) completion);
        this.sparkViews = eventRouter;
        this.configs = viewConfigs;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new PreloadScrollSparkViewsContinuation(this.sparkViews, this.configs, (Continuation) completion);
    }
}
