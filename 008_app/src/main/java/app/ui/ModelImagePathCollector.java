/*
 * Flow collector that reads each emitted Pair's second element as an image path and dispatches an
 * AIEffectSelectHandler action for that path to the dual-frame preview component.
 */
package app.ui;

import kotlin.Pair;
import kotlin.Unit;

public final class ModelImagePathCollector<T> implements FlowCollector {
    public final CoroutineScope scope;
    public final AIEffectDualFramePreviewComponent component;

    public ModelImagePathCollector(final CoroutineScope scope, final AIEffectDualFramePreviewComponent component) {
        this.component = component;
        this.scope = scope;
    }

    @Override
    public Object emit(T t, Continuation<? super Unit> continuation) {
        // The first element of the pair is ignored. The path is passed on as is, even when it is
        // null.
        String path = (String)((Pair)t).getSecond();
        ((BaseEditPresenter)this.component).dispatchAction(new AIEffectSelectHandler(path, this.component));
        return Unit.INSTANCE;
    }
}
