/*
 * Function that records a prefetch event with feature prefetchHTML and result skip-cdn-expired,
 * returning Unit so it fits Kotlin's Function1 interface.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PrefetchSkipCdnLambda extends LambdaBase implements Function1 {
    public PrefetchSkipCdnLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ParamBuilder2 paramBuilder2 = (ParamBuilder2) obj;
        paramBuilder2.withParam(PrefetchEventParams.FEATURE, "prefetchHTML");
        paramBuilder2.withParam(PrefetchEventParams.RESULT, "skip-cdn-expired");

        return Unit.INSTANCE;
    }
}
