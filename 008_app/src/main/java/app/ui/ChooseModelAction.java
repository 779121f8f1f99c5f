/*
 * Adapts an AIEffectVideoPreviewComponent receiver to a no-argument Kotlin function. Each invoke
 * calls showModelSelectPanel on it, then returns Unit.INSTANCE because Function0<Unit> needs a
 * value.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChooseModelAction extends FunctionReferenceImpl implements Function0<Unit> {
    public ChooseModelAction(Object obj) {
        super(0, obj, AIEffectVideoPreviewComponent.class, "chooseModel", "chooseModel()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        ((AIEffectVideoPreviewComponent) this.receiver).showModelSelectPanel();
        return Unit.INSTANCE;
    }
}
