/*
 * Exposes EditAutoCutComponent.cancel as a zero-argument function returning Unit; the component
 * given to the constructor is the receiver that invoke casts and calls.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EditCancel extends FunctionReferenceBase implements Function0 {
    @Override
    public Object invoke() {
        ((EditAutoCutComponent) this.receiver).cancel();
        return Unit.INSTANCE;
    }

    public EditCancel(EditAutoCutComponent editAutoCutComponent) {
        super(0, editAutoCutComponent, EditAutoCutComponent.class, "cancel", "cancel()V", 0);
    }
}
