/*
 * Binds onSubItemSettingClick of a PromptInputComponent as a () -> Unit value, so a sub-item
 * setting control can call it through a Kotlin function type.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SubItemSettingClickRef extends FunctionReferenceImpl implements Function0<Unit> {
    public SubItemSettingClickRef(Object obj) {
        super(0, obj, PromptInputComponent.class, "onSubItemSettingClick", "onSubItemSettingClick()V", 0);
    }

    @Override
    public final Unit invoke() {
        ((PromptInputComponent) this.receiver).onSubItemSettingClick();
        return Unit.INSTANCE;
    }
}
