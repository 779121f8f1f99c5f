/*
 * Binds onCancelBtnClick of an AIEffectFrameConfigPageComponent as a Kotlin () -> Unit callback,
 * and each invoke casts the held receiver and calls that method once.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CancelBtnClickRef extends FunctionReferenceImpl implements Function0<Unit> {
    public CancelBtnClickRef(Object obj) {
        super(0, obj, AIEffectFrameConfigPageComponent.class, "onCancelBtnClick", "onCancelBtnClick()V", 0);
    }

    @Override
    public final Unit invoke() {
        ((AIEffectFrameConfigPageComponent) this.receiver).onCancelBtnClick();
        return Unit.INSTANCE;
    }
}
