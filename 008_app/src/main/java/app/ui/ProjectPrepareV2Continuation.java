/*
 * Continuation for ProjectPrepareTask.prepareV2. On resume it stores the result, sets a sign bit
 * and calls prepareV2 again with null and itself, inside a trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftInfo;

/**
 * ProjectPrepareV2Continuation - Continuation for suspend call.
 */
@CoroutineDebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.launcher.tasks.AMEProjectPrepareTask", f = "AMEProjectPrepareTask.kt", l = {54, 59}, m = "prepareV2")
public final class ProjectPrepareV2Continuation extends ContinuationImpl {
    // result, draftInfo and label are not written by this class. invokeSuspend writes result2 and
    // labelFlags instead.
    public Object result;
    public CKEDraftInfo draftInfo;
    public int label;
    public Object result2;
    public int labelFlags;
    public final ProjectPrepareTask task;
    public ProjectPrepareV2Continuation(ProjectPrepareTask task, Continuation<? super ProjectPrepareV2Continuation> c) {
        super(c);
        this.task = task;
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        TraceLogger.beginSection("AMEProjectPrepareTask@6513.prepareV2$1");
        this.result2 = result2;
        // The sign bit goes into labelFlags, and label and its lower bits are left as they were.
        // Code that reads either field must keep this split in mind.
        labelFlags |= Integer.MIN_VALUE;
        Object prepareV2 = task.prepareV2(null, this);
        TraceLogger.endSection("AMEProjectPrepareTask@6513.prepareV2$1");
        return prepareV2;
    }


}
