/*
 * Invoking this zero-argument function calls finishAutoCut on the stored EditAutoCutComponent and
 * returns Unit; the base receives the name next and descriptor next()V.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EditNext extends FunctionReferenceBase implements Function0 {
    @Override
    public Object invoke() {
        ((EditAutoCutComponent) this.receiver).finishAutoCut();
        return Unit.INSTANCE;
    }

    public EditNext(EditAutoCutComponent editAutoCutComponent) {
        super(0, editAutoCutComponent, EditAutoCutComponent.class, "next", "next()V", 0);
    }
}
