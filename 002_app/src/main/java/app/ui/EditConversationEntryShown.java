/*
 * Zero-argument function that, when invoked, calls openCoordinator on the EditAutoCutComponent
 * passed to the constructor and returns Unit; the base records it as onConversationEntryShown.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EditConversationEntryShown extends FunctionReferenceBase implements Function0 {
    @Override
    public Object invoke() {
        ((EditAutoCutComponent) this.receiver).openCoordinator();
        return Unit.INSTANCE;
    }

    public EditConversationEntryShown(EditAutoCutComponent editAutoCutComponent) {
        super(0, editAutoCutComponent, EditAutoCutComponent.class, "onConversationEntryShown", "onConversationEntryShown()V", 0);
    }
}
