/*
 * Flow collector that forwards each emitted value, cast to Boolean, to the dual-frame preview
 * component as a ToggleFlagUpdate event and completes each emission without suspending.
 */
package app.ui;

import kotlin.Unit;

public final class BooleanCollector<T> implements FlowCollector {
    public final CoroutineScope scope;

    public final AIEffectDualFramePreviewComponent component;

    public BooleanCollector(final CoroutineScope scope, final AIEffectDualFramePreviewComponent component) {
        this.component = component;
        this.scope = scope;
    }

    @Override
    public Object emit(T update, Continuation<? super Unit> continuation) {
        ((BaseEditPresenter)this.component).dispatchEvent(new ToggleFlagUpdate((Boolean)update));
        // Returning Unit right away means the emission never suspends.
        return Unit.INSTANCE;
    }
}
