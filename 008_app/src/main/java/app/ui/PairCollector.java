/*
 * Flow collector that forwards each emitted Pair unchanged to the preview component as a
 * SetPairSecondValue event and completes without suspending.
 */
package app.ui;

import kotlin.Pair;
import kotlin.Unit;

public final class PairCollector<T> implements FlowCollector {
    public final CoroutineScope scope;

    public final AIEffectPreviewComponent component;

    public PairCollector(final CoroutineScope scope, final AIEffectPreviewComponent component) {
        this.component = component;
        this.scope = scope;
    }

    @Override
    public Object emit(T t,Continuation<? super Unit> continuation) {
        ((BaseEditPresenter)this.component).dispatchEvent(new SetPairSecondValue((Pair) t));
        return Unit.INSTANCE;
    }
}
