/*
 * Binds EditAutoCutComponent.publish as a zero-argument function; invoke runs it on the receiver
 * given to the constructor and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EditPublish extends FunctionReferenceBase implements Function0 {
    @Override
    public Object invoke() {
        ((EditAutoCutComponent) this.receiver).publish();
        return Unit.INSTANCE;
    }

    public EditPublish(EditAutoCutComponent editAutoCutComponent) {
        super(0, editAutoCutComponent, EditAutoCutComponent.class, "publish", "publish()V", 0);
    }
}
