/*
 * Fills a prefetch event with feature prefetchHTML and a result naming the timing value, built
 * with a StringBuilder taken from and returned to StringBuilderUtils.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PrefetchHtmlTimingLambda extends LambdaBase implements Function1 {
    public final Integer timing;

    public PrefetchHtmlTimingLambda(Integer num) {
        super(1);
        this.timing = num;
    }

    @Override
    public final Object invoke(Object obj) {
        ParamBuilder2 paramBuilder2 = (ParamBuilder2) obj;

        paramBuilder2.withParam(PrefetchEventParams.FEATURE, "prefetchHTML");
        ParamKey paramKey = PrefetchEventParams.RESULT;
        StringBuilder stringBuilder = StringBuilderUtils.obtain();
        stringBuilder.append("disable-prefetchHtmlTiming-");

        Integer num = this.timing;
        // A null timing is written as -1. Timing 3 gives disable-prefetchHtmlTiming-3, and null
        // gives disable-prefetchHtmlTiming--1.
        stringBuilder.append(num != null ? num.intValue() : -1);

        paramBuilder2.withParam(paramKey, StringBuilderUtils.release(stringBuilder));

        return Unit.INSTANCE;
    }
}
