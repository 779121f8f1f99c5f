/*
 * One-argument function over an EditAutoCutComponent: invoke passes its argument, cast to String,
 * to beginLoading and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EditSaveAndExit extends FunctionReferenceBase implements Function1 {
    @Override
    public Object invoke(Object obj) {
        ((EditAutoCutComponent) this.receiver).beginLoading((String) obj);
        return Unit.INSTANCE;
    }

    public EditSaveAndExit(EditAutoCutComponent editAutoCutComponent) {
        super(1, editAutoCutComponent, EditAutoCutComponent.class, "saveAndExit", "saveAndExit(Ljava/lang/String;)V", 0);
    }
}
