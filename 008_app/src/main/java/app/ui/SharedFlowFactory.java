/*
 * Creates a new SharedEventFlow on every call, so each caller gets a separate event stream.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SharedFlowFactory extends LambdaBase implements Function0<SharedFlowSource<EventPayload6>> {
    public final AdjustPanelHolder holder;

    @Override
    public final SharedFlowSource<EventPayload6> invoke() {
        return new SharedEventFlow();
    }

    public SharedFlowFactory(AdjustPanelHolder holder) {
        super(0);
        this.holder = holder;
    }
}
