/*
 * Suspension frame for GroupChatWithStoryRepo.loadSkylightListData, which has three suspension
 * points. Between them it holds a boolean, three objects, a long, the resume result and the state
 * label. On resume it re-enters loadSkylightListData with this frame, wrapped in a trace section.
 */
package app.ui;

@SuspendDebugInfo(
   c = "com.ss.android.ugc.aweme.story.group.GroupChatWithStoryRepoImpl",
   f = "GroupChatWithStoryRepoImpl.kt",
   l = {88, 129, 130},
   m = "loadSkylightListData"
)
public final class GroupChatSkylightListContinuation extends CoroutineStep {
    public boolean flagSpill;
    public Object spilled0;
    public Object spilled1;
    public Object spilled2;
    public long longSpill;
    public Object result;
    public int label;
    public final GroupChatWithStoryRepo repo;

    public GroupChatSkylightListContinuation(GroupChatWithStoryRepo repo, CoroutineCallback<? super GroupChatSkylightListContinuation> completion) {
        super((CoroutineCallback) completion);
        this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        String traceName = "GroupChatWithStoryRepoImpl@ed73.loadSkylightListData$1";
        TraceLogger.beginSection(traceName);
        this.result = value;
        // After the sign bit of label marks a resume, the regular arguments are passed as 0, null
        // and false, so the values in use come from this frame.
        this.label |= Integer.MIN_VALUE;
        Object resumed = this.repo.loadSkylightListData(0L, null, null, this, false);
        TraceLogger.endSection(traceName);
        return resumed;
    }
}
