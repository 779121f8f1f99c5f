/*
 * Zero-argument function over an EditAutoCutComponent: invoke calls generateFirstAutoCut on the
 * receiver and returns Unit, while the base is given the name clickNone.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EditClickNone extends FunctionReferenceBase implements Function0 {
    @Override
    public Object invoke() {
        ((EditAutoCutComponent) this.receiver).generateFirstAutoCut();
        return Unit.INSTANCE;
    }

    public EditClickNone(EditAutoCutComponent editAutoCutComponent) {
        super(0, editAutoCutComponent, EditAutoCutComponent.class, "clickNone", "clickNone()V", 0);
    }
}
