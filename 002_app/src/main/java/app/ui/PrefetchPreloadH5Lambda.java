/*
 * Function that sets a prefetch event's feature to prefetchHTML and its result to
 * disable-preloadH5Type-2, returning Unit as a Kotlin Function1.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PrefetchPreloadH5Lambda extends LambdaBase implements Function1 {
    public PrefetchPreloadH5Lambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ParamBuilder2 paramBuilder2 = (ParamBuilder2) obj;
        paramBuilder2.withParam(PrefetchEventParams.FEATURE, "prefetchHTML");
        paramBuilder2.withParam(PrefetchEventParams.RESULT, "disable-preloadH5Type-2");

        return Unit.INSTANCE;
    }
}
