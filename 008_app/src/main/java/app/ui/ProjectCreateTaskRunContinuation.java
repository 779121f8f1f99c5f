/*
 * Continuation for ProjectCreateTask.run. On resume it keeps the result, sets the sign bit of
 * label and calls run again with null and itself, inside a TraceLogger section.
 */
package app.ui;

/**
 * ProjectCreateTaskRunContinuation - Continuation for suspend call.
 */
@CoroutineDebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.launcher.tasks.AMEProjectCreateTask", f = "AMEProjectCreateTask.kt", l = {22}, m = "run")
public final class ProjectCreateTaskRunContinuation extends ContinuationImpl {
    // task is not written in this class and stays null here.
    public Object task;
    public Object result;
    public int label;
    public final ProjectCreateTask creator;
    public ProjectCreateTaskRunContinuation(ProjectCreateTask creator, Continuation<? super ProjectCreateTaskRunContinuation> c) {
        super(c);
        this.creator = creator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.beginSection("AMEProjectCreateTask@5356.run$1");
        this.result = result;
        // Only the sign bit is set, and the lower bits of label keep their value.
        label |= Integer.MIN_VALUE;
        Object run = creator.run(null, this);
        TraceLogger.endSection("AMEProjectCreateTask@5356.run$1");
        return run;
    }


}
