/*
 * Supplier returning the state held by the panel's stateHolder, read when invoked rather than when
 * the supplier is built.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ServiceStateGetter extends LambdaBase implements Function0<ServiceState> {
    public final BeautyEffectPanelImpl holder;

    public ServiceStateGetter(BeautyEffectPanelImpl holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        return holder.stateHolder.getState();
    }
}
