/*
 * Binds an AutoCutComponent as a zero-argument function: invoke calls notifyDataChanged on it and
 * returns Unit, recorded in the base under the name openConversationContainer.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PresenterOpenConversation extends FunctionReferenceBase implements Function0 {
    @Override
    public Object invoke() {
        ((AutoCutComponent) this.receiver).notifyDataChanged();
        return Unit.INSTANCE;
    }

    public PresenterOpenConversation(AutoCutComponent autoCutComponent) {
        super(0, autoCutComponent, AutoCutComponent.class, "openConversationContainer", "openConversationContainer()V", 0);
    }
}
