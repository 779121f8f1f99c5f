/*
 * Runnable that asks the host's retryController to schedule a layout for that host with argument
 * 1, inside trace markers.
 */
package app.ui;

public final class LayoutRetryTask implements Runnable {
    public LayoutRetryTask(LayoutHost layout) {
        super();
        this.layout = layout;
    }

    public final LayoutHost layout;

    @Override
    public void run() {
        TraceLogger.begin("LayoutViewV2@2f4f.invoke$3$1$1");
        try {
            LayoutHost layout = this.layout;
            layout.retryController.scheduleLayout(layout, 1);
        } catch (Throwable th) {
            // Throwables that ExceptionFilter does not mark as swallowable are rethrown, which
            // skips the end trace marker.
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.end("LayoutViewV2@2f4f.invoke$3$1$1");
    }
}
