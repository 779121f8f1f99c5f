/*
 * Three-argument suspend function that discards both arguments and returns Unit. Its body does
 * nothing beyond tracing and a failure check, and each invoke builds a new instance with the given
 * completion.
 */
package app.ui;

import X._02qe;
import X._03X3;
import X._03X7;
import X._03Y4;

import kotlin.Unit;

@CoroutineMeta(c = "com.ss.android.ugc.aweme.ecommerce.mall.mixhome.ShopMallImpressionRepository$request$3", f = "ShopMallImpressionRepository.kt", l = {}, m = "invokeSuspend")
public final class ShopMallRequestCoroutine extends _03X7 implements _02qe {
    public ShopMallRequestCoroutine(_03X3<? super ShopMallRequestCoroutine> continuation) {
        super(3, continuation);
    }

    @Override
    public final Object invoke(Object first, Object second, Object completion) {
        return new ShopMallRequestCoroutine((_03X3) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ShopMallImpressionRepository@c827.request$3");
        _03Y4.LJFF();
        // A failure passed in as the result is rethrown here; any other value ends in Unit.
        ResultUtils.throwOnFailure(result);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ShopMallImpressionRepository@c827.request$3");
        return unit;
    }
}
