/*
 * A Function0 that resets the selection by calling the OutlineFragment's onIndexSelected callback
 * with 0, casting the callbacks to CutoutListenerState on each call.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackResetForwarder extends LambdaBase implements Function0<Unit> {
    public final OutlineFragment component;


    @Override
    public final Object invoke() {
        ((CutoutListenerState) ((BaseFragment2) component).getCallbacks()).onIndexSelected.invoke(0);
        return Unit.INSTANCE;
    }

    public CallbackResetForwarder(OutlineFragment component) {
        super(0);
        this.component = component;
    }
}
