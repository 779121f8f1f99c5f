/*
 * Consumer whose accept opens and immediately closes a trace section and does nothing else;
 * INSTANCE is the shared copy.
 */
package app.ui;

public final class LifecycleTraceRunnable<T> implements Consumer2 {

    public static final LifecycleTraceRunnable INSTANCE = new LifecycleTraceRunnable();

    @Override
    public final void accept(Object event) {
        TraceLogger.beginSection("AppendLifecycleInitRunnable@532d.run$3");
        TraceLogger.endSection("AppendLifecycleInitRunnable@532d.run$3");
    }
}
