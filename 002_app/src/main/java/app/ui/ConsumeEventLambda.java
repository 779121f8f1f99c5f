/*
 * Supplies event parameters without reading its own argument: the payment context's common params
 * merged with the consume action's common event info, in that order.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ConsumeEventLambda extends LambdaBase implements Function1 {
    public final PaymentContext3 context;

    public final ConsumeAction action;

    public ConsumeEventLambda(PaymentContext3 context, ConsumeAction action) {
        super(1);
        this.context = context;
        this.action = action;
    }

    @Override
    public final Object invoke(Object input) {
        return MapUtils.plus(context.getCommonParams(), action.clipOps.getCommonEventInfo());
    }
}
