/*
 * One-argument click callback that ignores its argument and triggers retry on the shared
 * RetryController instance.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RetryClickListener extends LambdaBase implements Function1 {

    public RetryClickListener() {
        super(1);
    }

    @Override
    public final Object invoke(Object view) {
        RetryController.instance.retry();
        return Unit.INSTANCE;
    }
}
