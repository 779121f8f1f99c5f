/*
 * Zero-argument callback that defers a call to the ValueReceiver's invokeWith, using the value and
 * two flags captured at construction.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReceiverInvokeAction extends LambdaBase implements Function0 {
    public final ValueReceiver owner;
    public final Object value;
    public final boolean flag;
    public final boolean secondFlag;
    @Override
    public final Object invoke() {
        // Arguments are passed in constructor order: value, then flag, then secondFlag. Whatever
        // invokeWith returns is discarded and Unit is returned instead.
        this.owner.invokeWith(this.value, this.flag, this.secondFlag);
        return Unit.INSTANCE;
    }

    public ReceiverInvokeAction(ValueReceiver valueReceiver, Object value, boolean flag, boolean secondFlag) {
        super(0);
        this.owner = valueReceiver;
        this.value = value;
        this.flag = flag;
        this.secondFlag = secondFlag;
    }
}
