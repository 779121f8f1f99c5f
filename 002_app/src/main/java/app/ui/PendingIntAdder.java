/*
 * Function1 that adds an Integer to the presenter's PendingIntBuffer while that buffer is active.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PendingIntAdder implements Function1 {
    public final PublicScreenPresenter owner;

    public PendingIntAdder(PublicScreenPresenter presenter) {
        this.owner = presenter;
    }

    @Override
    public final Object invoke(Object p0) {
        int receivedTimeMs = (Integer) p0;
        PendingIntBuffer buffer = this.owner.AppContextHolder6;
        // Values that arrive while the buffer is inactive are dropped, not queued.
        if (buffer.isActive()) {
            buffer.pendingValues.add(receivedTimeMs);
        }

        return Unit.INSTANCE;
    }
}
