/*
 * Adapts onSelectCustomFrameClick of an AIEffectDualFramePreviewComponent into a () -> Unit
 * callback bound to that instance, casting the stored receiver on each invoke.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SelectCustomFrameClickRef extends FunctionReferenceImpl implements Function0<Unit> {
    public SelectCustomFrameClickRef(Object obj) {
        super(0, obj, AIEffectDualFramePreviewComponent.class, "onSelectCustomFrameClick", "onSelectCustomFrameClick()V", 0);
    }

    @Override
    public final Unit invoke() {
        ((AIEffectDualFramePreviewComponent) this.receiver).onSelectCustomFrameClick();
        return Unit.INSTANCE;
    }
}
