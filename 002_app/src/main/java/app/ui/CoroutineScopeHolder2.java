/*
 * Builds one static scope at class load from a fresh job combined with IoDispatcher's dispatcher.
 */
package app.ui;

// 由新 Job 与 IoDispatcher 组合而成的协程 Scope
public final class CoroutineScopeHolder2 {
    
    public static String tag;
    public static JobHandle job;
    public static final CoroutineScope2 scope;

    static {
        Object o = tag;
        var parentJob = Dispatchers.createJob();
        var dispatcher = Dispatchers2.DEFAULT;
        // This runs once per class loader, so every reader of scope shares this single scope and
        // its job.
        scope = CoroutineScopeFactory.create(
            CoroutineContextFactory.combine(parentJob, IoDispatcher.INSTANCE.getDispatcher())
        );
    }
}
