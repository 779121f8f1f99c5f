/*
 * Forwards a click to onGenerateBtnClick of the AIEffectFrameConfigPageComponent bound at
 * construction, giving that page's generate button a Kotlin () -> Unit handler.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class GenerateBtnClickRef extends FunctionReferenceImpl implements Function0<Unit> {
    public GenerateBtnClickRef(Object obj) {
        super(0, obj, AIEffectFrameConfigPageComponent.class, "onGenerateBtnClick", "onGenerateBtnClick()V", 0);
    }

    @Override
    public final Unit invoke() {
        ((AIEffectFrameConfigPageComponent) this.receiver).onGenerateBtnClick();
        return Unit.INSTANCE;
    }
}
