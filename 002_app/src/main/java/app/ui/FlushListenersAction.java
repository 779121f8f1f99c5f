/*
 * No-argument action that calls flush on every item in ListenerManager's shared list, then clears
 * the manager.
 */
package app.ui;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlushListenersAction extends Lambda implements Function0 {
    public FlushListenersAction() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        for (ListenerItem item : (ArrayList<ListenerItem>) (ArrayList) ListenerManager.listeners) {
            item.flush();
        }
        // The clear comes after the loop, so each item is flushed before the list is emptied.
        ListenerManager.clear();
        return Unit.INSTANCE;
    }
}
