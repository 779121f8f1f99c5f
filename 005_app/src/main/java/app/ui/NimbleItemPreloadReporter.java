/*
 * Coroutine body that sends a single search_nimble_item_preload event with a scene string and a
 * hit flag. Both values are captured at construction and copied into each instance made by create.
 * When invokeSuspend runs, they are written into a ParamBuilder whose values go to EventTracker2.
 * The scope is unused and the body does not suspend.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendLambdaImpl;

// Reports whether a Nimble item preload was hit.
@CoroutineMeta(c = "com.ss.android.ugc.aweme.search.pages.result.nimble.v2.preload.Top1NimbleTemplateContextPoolVM$mobNimbleItemPreload$1", f = "Top1NimbleTemplateContextPoolVM.kt", l = {}, m = "invokeSuspend")
public final class NimbleItemPreloadReporter extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final boolean $isHit;
    public final String $scene;

    // The constructor takes the scene first and the hit flag second, and create passes them in
    // that same order.
    public NimbleItemPreloadReporter(String scene, boolean isHit, Continuation<? super NimbleItemPreloadReporter> continuation) {
        super(2, continuation);
        this.$scene = scene;
        this.$isHit = isHit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new NimbleItemPreloadReporter(this.$scene, this.$isHit, (Continuation<? super NimbleItemPreloadReporter>) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendLambdaImpl) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("Top1NimbleTemplateContextPoolVM@3fe7.mobNimbleItemPreload$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);

        ParamBuilder builder = new ParamBuilder();
        builder.putEncoded("scene", this.$scene);
        // The hit flag goes through putObject as a boxed boolean rather than as an encoded string.
        // putObject takes the value first and the key second.
        builder.putObject(this.$isHit, "is_hit");
        EventTracker2.report("search_nimble_item_preload", builder.values);

        Unit unit = Unit.INSTANCE;
        TraceLogger.end("Top1NimbleTemplateContextPoolVM@3fe7.mobNimbleItemPreload$1");
        return unit;
    }
}
