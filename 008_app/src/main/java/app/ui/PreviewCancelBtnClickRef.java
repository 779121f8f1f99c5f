/*
 * Wraps onCancelBtnClick of an AIEffectPresetEditPageComponent as a () -> Unit, whereas
 * CancelBtnClickRef binds the same method name on AIEffectFrameConfigPageComponent.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PreviewCancelBtnClickRef extends FunctionReferenceImpl implements Function0<Unit> {
    public PreviewCancelBtnClickRef(Object obj) {
        super(0, obj, AIEffectPresetEditPageComponent.class, "onCancelBtnClick", "onCancelBtnClick()V", 0);
    }

    @Override
    public final Unit invoke() {
        ((AIEffectPresetEditPageComponent) this.receiver).onCancelBtnClick();
        return Unit.INSTANCE;
    }
}
