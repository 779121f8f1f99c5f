/*
 * Zero-argument function over an AutoCutComponent: invoke calls launchLoad on the receiver and
 * returns Unit, under the name onConversationEntryShown given to the base.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PresenterConversationEntryShown extends FunctionReferenceBase implements Function0 {
    @Override
    public Object invoke() {
        ((AutoCutComponent) this.receiver).launchLoad();
        return Unit.INSTANCE;
    }

    public PresenterConversationEntryShown(AutoCutComponent autoCutComponent) {
        super(0, autoCutComponent, AutoCutComponent.class, "onConversationEntryShown", "onConversationEntryShown()V", 0);
    }
}
