/*
 * A Function1 that passes a chosen index to the onIndexSelected callback of the OutlineFragment's
 * callbacks.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallbackIndexForwarder extends LambdaBase implements Function1<Integer, Unit> {
    public final OutlineFragment component;


    @Override
    public final Object invoke(Object o) {
        // The index arrives boxed; Number.intValue unwraps it before the call.
        int i = ((Number) o).intValue();
        ((CutoutListenerState) ((BaseFragment2) component).getCallbacks()).onIndexSelected.invoke(i);
        return Unit.INSTANCE;
    }

    public CallbackIndexForwarder(OutlineFragment component) {
        super(1);
        this.component = component;
    }
}
