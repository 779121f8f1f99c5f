/*
 * Ignores its input and returns the common params of the payment context, asking the context again
 * on every invocation.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PaymentStatusLambda2 extends LambdaBase implements Function1 {
    public final PaymentContext3 context;

    public PaymentStatusLambda2(PaymentContext3 context) {
        super(1);
        this.context = context;
    }

    @Override
    public final Object invoke(Object input) {
        return context.getCommonParams();
    }
}
