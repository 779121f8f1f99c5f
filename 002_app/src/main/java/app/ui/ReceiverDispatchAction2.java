/*
 * Calls a two-argument action with the holder's receiver and the incoming value, skipping the call
 * when the receiver is absent.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ReceiverDispatchAction2 extends LambdaBase implements Function1 {
    public final Function2<Object, Object, Unit> action;
    public final ReceiverHolder2<Object> holder;

    @Override
    public final Object invoke(Object value) {
        Receiver receiver = this.holder.getReceiver();
        // The receiver is fetched on each call, so a receiver set later is picked up.
        if (receiver != null) {
            this.action.invoke(receiver, value);
        }
        return Unit.INSTANCE;
    }

    public ReceiverDispatchAction2(ReceiverHolder2<Object> holder, Function2<Object, Object, Unit> action) {
        super(1);
        this.holder = holder;
        this.action = action;
    }
}
