/*
 * Shared singleton that sets the static CustomPollManager.customPollStarted flag to true inside a
 * trace section. Running it again changes nothing further, and errors are rethrown unless
 * ExceptionFilter swallows them.
 */
package app.ui;

public final class CustomPollStartRunnable implements Runnable {
    public static final CustomPollStartRunnable instance = new CustomPollStartRunnable();
    
    @Override
    public final void run() {
        TraceLogger.beginSection("CustomPollManager@2501.notifyCustomPollStart$2");
        try {
            CustomPollManager.customPollStarted = true;
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("CustomPollManager@2501.notifyCustomPollStart$2");
    }
}
