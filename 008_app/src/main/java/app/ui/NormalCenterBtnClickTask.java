/*
 * Runnable that removes its tabId from BehaviourRegistry.pendingIds between TraceLogger begin and
 * end calls. It swallows only the throwables that ExceptionFilter marks ignorable.
 */
package app.ui;

public final class NormalCenterBtnClickTask implements Runnable {
    public final int tabId;

    public NormalCenterBtnClickTask(final int tabId) {
        this.tabId = tabId;
    }

    @Override
    public final void run() {
        TraceLogger.begin("NormalBottomBarController@1f1b.setupCenterBtn$$inlined$onClick$default$1$1");
        try {
            // Boxing makes this a remove by value, not by position.
            BehaviourRegistry.pendingIds.remove(Integer.valueOf(this.tabId));
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }

        TraceLogger.end("NormalBottomBarController@1f1b.setupCenterBtn$$inlined$onClick$default$1$1");
    }
}
