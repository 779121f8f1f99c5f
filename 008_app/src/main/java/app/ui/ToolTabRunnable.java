/*
 * A single shared runnable that sets the global clickLocked flag to true inside a trace section.
 * Exceptions the filter accepts are swallowed; others are rethrown.
 */
package app.ui;

public final class ToolTabRunnable implements Runnable {
    /**
     * It has no fields, so one instance serves every caller.
     */
    public static final ToolTabRunnable INSTANCE = new ToolTabRunnable();

    @Override
    public final void run() {
        TraceLogger.beginSection("AMEBaseToolTab@fb4c.attachContainer$$inlined$onClickMutexGlobal$1$1");
        try {
            ClickRecordStore.clickLocked.set(true);
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldCatch(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("AMEBaseToolTab@fb4c.attachContainer$$inlined$onClickMutexGlobal$1$1");
    }
}
