/*
 * Adapts onDeleteCustomFrameClick of an AIEffectDualFramePreviewComponent into a bound () -> Unit
 * value, so the preview's delete action can be supplied as a click handler.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class DeleteCustomFrameClickRef extends FunctionReferenceImpl implements Function0<Unit> {
    public DeleteCustomFrameClickRef(Object obj) {
        super(0, obj, AIEffectDualFramePreviewComponent.class, "onDeleteCustomFrameClick", "onDeleteCustomFrameClick()V", 0);
    }

    @Override
    public final Unit invoke() {
        ((AIEffectDualFramePreviewComponent) this.receiver).onDeleteCustomFrameClick();
        return Unit.INSTANCE;
    }
}
