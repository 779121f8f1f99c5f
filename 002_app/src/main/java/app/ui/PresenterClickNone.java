/*
 * Invoking this zero-argument function calls applyInitialTemplate on the AutoCutComponent passed
 * to the constructor and returns Unit; the base records the name clickNone.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PresenterClickNone extends FunctionReferenceBase implements Function0 {
    @Override
    public Object invoke() {
        ((AutoCutComponent) this.receiver).applyInitialTemplate();
        return Unit.INSTANCE;
    }

    public PresenterClickNone(AutoCutComponent autoCutComponent) {
        super(0, autoCutComponent, AutoCutComponent.class, "clickNone", "clickNone()V", 0);
    }
}
