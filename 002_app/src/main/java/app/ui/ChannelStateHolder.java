/*
 * Process-wide static state: two insertion-ordered sets of pending and order IDs, plus a public
 * Executor2 reference that other code assigns.
 */
package app.ui;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ChannelStateHolder {
    public static final Set<String> pendingIds;
    public static final Set<String> orderIds;
    public static Executor2 state;

    static {
        Object current = state;
        orderIds = new LinkedHashSet<>();
        pendingIds = new LinkedHashSet<>();
    }
}
