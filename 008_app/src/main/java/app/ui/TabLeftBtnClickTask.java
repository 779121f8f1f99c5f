/*
 * Runnable that removes its tabId from BehaviourRegistry.pendingIds between TraceLogger begin and
 * end calls. It swallows only the throwables that ExceptionFilter marks ignorable.
 */
package app.ui;

public final class TabLeftBtnClickTask implements Runnable {
    public final int tabId;

    public TabLeftBtnClickTask(final int tabId) {
        this.tabId = tabId;
    }

    @Override
    public final void run() {
        TraceLogger.begin("TabBottomBarController@48f3.setupLeftBtn$lambda$7$$inlined$onClick$default$1$1");
        try {
            // Boxing makes this a remove by value, not by position.
            BehaviourRegistry.pendingIds.remove(Integer.valueOf(this.tabId));
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }

        TraceLogger.end("TabBottomBarController@48f3.setupLeftBtn$lambda$7$$inlined$onClick$default$1$1");
    }
}
