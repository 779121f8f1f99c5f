/*
 * Wraps an EditAutoCutComponent as a zero-argument function whose invoke calls
 * resetCoordinatorState on it and returns Unit, under the name given to the base constructor.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EditAutoCutPanelClosed extends FunctionReferenceBase implements Function0 {
    @Override
    public Object invoke() {
        ((EditAutoCutComponent) this.receiver).resetCoordinatorState();
        return Unit.INSTANCE;
    }

    public EditAutoCutPanelClosed(EditAutoCutComponent editAutoCutComponent) {
        super(0, editAutoCutComponent, EditAutoCutComponent.class, "onAutoCutPanelClosed", "onAutoCutPanelClosed()V", 0);
    }
}
