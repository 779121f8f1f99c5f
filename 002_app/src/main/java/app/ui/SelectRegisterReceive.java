/*
 * Three-argument function that registers a select instance for receiving on an EventChannel2 and
 * returns Unit; the first two arguments must be an EventChannel2 and a TabletItemContext, or the
 * casts throw.
 */
package app.ui;

import kotlin.Unit;

public final class SelectRegisterReceive extends FunctionReferenceBase implements TriFunction {
    public static final SelectRegisterReceive INSTANCE = new SelectRegisterReceive();

    @Override
    public final Object invoke(Object channel, Object select, Object param) {
        ((EventChannel2) channel).registerSelectForReceive((TabletItemContext) select);
        return Unit.INSTANCE;
    }

    public SelectRegisterReceive() {
        super(3, EventChannel2.class, "registerSelectForReceive", "registerSelectForReceive(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);
    }
}
