/*
 * Coroutine body that sends one search_coin_cost_perf_rd event carrying a duration and a scene
 * string. invoke builds a fresh instance through create with the two captured values, then runs
 * invokeSuspend. invokeSuspend fills a ParamBuilder and hands its values to EventTracker2. The
 * scope argument is ignored and the body never suspends.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendLambdaImpl;

// Reports a cost value together with its scene.
@CoroutineMeta(c = "com.ss.android.ugc.aweme.search.cointask.manualsearch.utils.CoinPerfMobUtils$postCostTime$1", f = "CoinPerfMobUtils.kt", l = {}, m = "invokeSuspend")
public final class CoinCostPoster extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final long $durationMs;
    public final String $scene;

    public CoinCostPoster(long durationMs, String scene, Continuation<? super CoinCostPoster> continuation) {
        super(2, continuation);
        this.$durationMs = durationMs;
        this.$scene = scene;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The receiver scope is dropped here, unlike the jobs that keep it in L$0, because this
        // body never uses it.
        return new CoinCostPoster(this.$durationMs, this.$scene, (Continuation<? super CoinCostPoster>) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendLambdaImpl) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CoinPerfMobUtils@6064.postCostTime$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);

        ParamBuilder builder = new ParamBuilder();
        // The duration is sent as its decimal text, so a value of 1500 becomes "1500".
        builder.putEncoded("cost", String.valueOf(this.$durationMs));
        builder.putEncoded("scene", this.$scene);
        EventTracker2.report("search_coin_cost_perf_rd", builder.values);

        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CoinPerfMobUtils@6064.postCostTime$1");
        return unit;
    }
}
