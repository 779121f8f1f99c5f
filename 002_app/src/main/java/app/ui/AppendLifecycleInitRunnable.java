/*
 * On each accepted event, schedules a LifecycleInitTask built from the stored owner and the event
 * on a background executor, with the scheduling wrapped in a trace section.
 */
package app.ui;

public final class AppendLifecycleInitRunnable<T> implements Consumer2 {
    @Override
    public final void accept(Object event) {
        TraceLogger.beginSection(
                "AppendLifecycleInitRunnable@532d.run$2");
        // The event must be a LaunchEvent; the cast fails otherwise, before anything is scheduled.
        BackgroundExecutors.getExecutor().execute(
                new LifecycleInitTask(owner, (LaunchEvent) event));
        TraceLogger.endSection(
                "AppendLifecycleInitRunnable@532d.run$2");
    }
    public final AppLifecycleOwner owner;
    public AppendLifecycleInitRunnable(AppLifecycleOwner owner) {
        this.owner = owner;
    }
}
