/*
 * Exposes onReferenceImgClearBtnClick of a PromptInputComponent as a Kotlin () -> Unit value,
 * letting the reference image clear button call it through a function type.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ReferenceImgClearBtnClickRef extends FunctionReferenceImpl implements Function0<Unit> {
    public ReferenceImgClearBtnClickRef(Object obj) {
        super(0, obj, PromptInputComponent.class, "onReferenceImgClearBtnClick", "onReferenceImgClearBtnClick()V", 0);
    }

    @Override
    public final Unit invoke() {
        ((PromptInputComponent) this.receiver).onReferenceImgClearBtnClick();
        return Unit.INSTANCE;
    }
}
