/*
 * Zero-argument function bound to an EditAutoCutComponent: invoke calls notifyDataChanged on it
 * and returns Unit, registered with the base under the name openConversationContainer.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EditOpenConversation extends FunctionReferenceBase implements Function0 {
    @Override
    public Object invoke() {
        ((EditAutoCutComponent) this.receiver).notifyDataChanged();
        return Unit.INSTANCE;
    }

    public EditOpenConversation(EditAutoCutComponent editAutoCutComponent) {
        super(0, editAutoCutComponent, EditAutoCutComponent.class, "openConversationContainer", "openConversationContainer()V", 0);
    }
}
