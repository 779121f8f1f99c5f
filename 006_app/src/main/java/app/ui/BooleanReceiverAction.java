/*
 * Adapts a one-argument Kotlin function call carrying a Boolean into a call to the receiver's
 * onToggled, and returns Unit as a Kotlin lambda must.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@SuppressWarnings("all")
public final class BooleanReceiverAction extends LambdaBase
        implements Function1<Boolean, Unit> {
    public final RetentionToggleReceiver receiver;

    public BooleanReceiverAction(RetentionToggleReceiver receiver) {
        super(1);
        this.receiver = receiver;
    }


    @Override
    public final Object invoke(Object p1) {
        // A null argument fails here with NullPointerException on unboxing, before the receiver is
        // reached.
        boolean enabled = ((Boolean) p1).booleanValue();
        receiver.onToggled(enabled);
        return Unit.INSTANCE;
    }
}
