/*
 * Obtains a state source from AdjustPanelHolder's static createStateSource on each call. The
 * result does not depend on the stored holder.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StateFlowSourceFactory extends LambdaBase implements Function0<IconPreloadHandle<EventPayload6>> {
    public final AdjustPanelHolder holder;

    @Override
    public final IconPreloadHandle<EventPayload6> invoke() {
        return AdjustPanelHolder.createStateSource();
    }

    public StateFlowSourceFactory(AdjustPanelHolder holder) {
        super(0);
        this.holder = holder;
    }
}
