/*
 * When invoked, unregisters the held AutoCutConversationListener from the ImMessageStore found
 * through ServiceLocator15. If no store is returned nothing happens, and Unit is returned either
 * way.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearConversationObserverAction extends LambdaBase implements Function0<Unit> {
    public final AutoCutConversationListener owner;

    public ClearConversationObserverAction(AutoCutConversationListener owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        ImMessageStore imMessageStore = ServiceLocator15.getService(ImMessageStore.instance);
        if (imMessageStore != null) {
            imMessageStore.removeConversationObserver(owner);
        }
        return Unit.INSTANCE;
    }
}
