/*
 * Flow collector that forwards each emitted value, cast to Boolean, to the preview component as a
 * NegateFlagState event and completes each emission without suspending.
 */
package app.ui;

import kotlin.Unit;

public final class BooleanStateCollector<T> implements FlowCollector {
    public final CoroutineScope scope;

    public final AIEffectPreviewComponent component;

    public BooleanStateCollector(final CoroutineScope scope, final AIEffectPreviewComponent component) {
        this.component = component;
        this.scope = scope;
    }

    @Override
    public Object emit(T value,Continuation<? super Unit> continuation) {
        ((BaseEditPresenter)this.component).dispatchEvent(new NegateFlagState((Boolean)value));
        // Returning Unit right away means the emission never suspends.
        return Unit.INSTANCE;
    }
}
