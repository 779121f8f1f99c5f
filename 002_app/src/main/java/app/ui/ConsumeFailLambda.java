/*
 * Builds the tracking parameters for a failed consume: a fixed result code, a detail code taken
 * from the error, the error message and the elapsed time. These are merged with the payment
 * context's common params and then the action's common event info.
 */
package app.ui;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class ConsumeFailLambda extends LambdaBase implements Function1 {
    public final Throwable error;

    public final ConsumeAction action;

    public final long startTime;

    public final PaymentContext3 context;

    public ConsumeFailLambda(Throwable error, ConsumeAction action, long startTime, PaymentContext3 context) {
        super(1);
        this.error = error;
        this.action = action;
        this.startTime = startTime;
        this.context = context;
    }

    @Override
    public final Object invoke(Object input) {
        ConsumeFailParams params = (ConsumeFailParams) input;
        // Holds exactly four pairs, filled in the order result code, detail code, message, time.
        Pair[] pairArray = new Pair[4];
        String resultCodeKey = params.resultCodeKey;
        // The result code is always the literal "207" for this event, whatever the error.
        pairArray[0] = new Pair(resultCodeKey, "207");
        String resultDetailCodeKey = params.resultDetailCodeKey;
        Throwable throwable = error;
        Object code;
        PaymentException t;
        // Only a PaymentException supplies an error code; any other Throwable reports "-1".
        if (throwable instanceof PaymentException && (t = (PaymentException) throwable) != null) {
            code = t.getErrorCode();
        } else {
            code = "-1";
        }
        String codeString = code.toString();
        pairArray[1] = new Pair(resultDetailCodeKey, codeString);
        String resultMessageKey = params.resultMessage;
        // getMessage may return null, and that null is stored as the pair's value; a null error
        // would already throw here.
        String message = error.getMessage();
        pairArray[2] = new Pair(resultMessageKey, message);
        String timeConsumingKey = params.timeConsumingKey;
        // Same elapsed-time rule as the success path; for example, a start of 5000 and a clock
        // reading of 5240 give "240".
        String timeConsuming = String.valueOf(action.clock.currentTimeMillis() - startTime);
        pairArray[3] = new Pair(timeConsumingKey, timeConsuming);
        return MapUtils.plus(MapUtils.plus(MapUtils.mapOfPairs(pairArray), context.getCommonParams()), action.clipOps.getCommonEventInfo());
    }
}
