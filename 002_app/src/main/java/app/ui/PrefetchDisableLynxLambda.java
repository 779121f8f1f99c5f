/*
 * Function that fills a prefetch event's parameters with feature prefetchHTML and result
 * disable-lynx. It returns Unit so it can be passed where a Kotlin Function1 is expected.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PrefetchDisableLynxLambda extends LambdaBase implements Function1 {
    public PrefetchDisableLynxLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ParamBuilder2 paramBuilder2 = (ParamBuilder2) obj;

        paramBuilder2.withParam(PrefetchEventParams.FEATURE, "prefetchHTML");
        paramBuilder2.withParam(PrefetchEventParams.RESULT, "disable-lynx");

        return Unit.INSTANCE;
    }
}
