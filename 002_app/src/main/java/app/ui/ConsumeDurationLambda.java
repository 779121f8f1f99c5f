/*
 * Builds the tracking parameters for a successful consume: the elapsed milliseconds since
 * startTime, under the params' time key, merged with the payment context's common params and then
 * the action's common event info.
 */
package app.ui;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class ConsumeDurationLambda extends LambdaBase implements Function1 {
    public final ConsumeAction action;

    public final long startTime;

    public final PaymentContext3 context;

    public ConsumeDurationLambda(ConsumeAction action, long startTime, PaymentContext3 context) {
        super(1);
        this.action = action;
        this.startTime = startTime;
        this.context = context;
    }

    @Override
    public final Object invoke(Object input) {
        ConsumeSuccessParams params = (ConsumeSuccessParams) input;
        String timeConsumingKey = params.timeConsumingKey;
        // Elapsed time comes from action.clock, so startTime must come from the same clock; for
        // example, a start of 1000 and a current time of 1350 give "350".
        String timeConsuming = String.valueOf(action.clock.currentTimeMillis() - startTime);
        // Merges in a fixed order: timing pair, common params, event info.
        return MapUtils.plus(MapUtils.plus(MapFactory.mapOf(new Pair(timeConsumingKey, timeConsuming)), context.getCommonParams()), action.clipOps.getCommonEventInfo());
    }
}
