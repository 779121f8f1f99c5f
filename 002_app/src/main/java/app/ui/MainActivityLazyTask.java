/*
 * Stateless task continuation that executes the current launch task inside a named trace section
 * and returns null, so any following continuation receives no result.
 */
package app.ui;

public final class MainActivityLazyTask<TTaskResult, TContinuationResult> implements TaskContinuation {
    public static final MainActivityLazyTask INSTANCE = new MainActivityLazyTask<>();

    @Override
    public final Object then(TaskExecutor task) {
        TraceLogger.beginSection("MainActivityHelper@38f1.onLazyDoIt$1");
        LaunchTask launchTask = LaunchTaskHolder.INSTANCE.getTask();
        TaskFactory.INSTANCE.execute(launchTask);
        TraceLogger.endSection("MainActivityHelper@38f1.onLazyDoIt$1");
        return null;
    }
}
