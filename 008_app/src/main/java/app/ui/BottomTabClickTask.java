/*
 * Runnable that removes its tabId from BehaviourRegistry.pendingIds between TraceLogger begin and
 * end calls. It swallows only the throwables that ExceptionFilter marks ignorable.
 */
package app.ui;

public final class BottomTabClickTask implements Runnable {
    public final int tabId;

    public BottomTabClickTask(final int tabId) {
        this.tabId = tabId;
    }

    @Override
    public final void run() {
        TraceLogger.begin("BottomTabAdapter@976c.onBindViewHolder$$inlined$onClick$default$1$1");
        try {
            // Boxing makes this a remove by value, not by position.
            BehaviourRegistry.pendingIds.remove(Integer.valueOf(this.tabId));
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }

        TraceLogger.end("BottomTabAdapter@976c.onBindViewHolder$$inlined$onClick$default$1$1");
    }
}
