/*
 * Each invoke empties the host's items list in place, so every holder of that same list sees it
 * empty.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Clears the items in the host. */
public final class ClearItemsAction extends _02pH implements Function0 {
    public final ListHost host;

    public ClearItemsAction(final ListHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public final Object invoke() {
        host.items.clear();
        return Unit.INSTANCE;
    }
}
