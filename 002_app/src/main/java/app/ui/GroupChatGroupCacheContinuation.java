/*
 * Suspension frame for GroupChatWithStoryRepo.readGroupCache. Between suspensions it keeps one
 * saved value, the resume result and the state label. On resume it re-enters readGroupCache with
 * this frame inside a trace section named for that method.
 */
package app.ui;

@SuspendDebugInfo(
   c = "com.ss.android.ugc.aweme.story.group.GroupChatWithStoryRepoImpl",
   f = "GroupChatWithStoryRepoImpl.kt",
   l = {396},
   m = "readGroupCache"
)
public final class GroupChatGroupCacheContinuation extends CoroutineStep {
    public Object spilled0;
    public Object result;
    public int label;
    public final GroupChatWithStoryRepo repo;

    public GroupChatGroupCacheContinuation(GroupChatWithStoryRepo repo, CoroutineCallback<? super GroupChatGroupCacheContinuation> continuation) {
        super((CoroutineCallback) continuation);
        this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        String traceName = "GroupChatWithStoryRepoImpl@ed73.readGroupCache$1";
        TraceLogger.beginSection(traceName);
        this.result = value;
        // Setting the sign bit of label marks the frame as being resumed before re-entry. The
        // other argument is null, so this frame is what carries the call's state.
        this.label |= Integer.MIN_VALUE;
        Object resumed = this.repo.readGroupCache(null, this);
        TraceLogger.endSection(traceName);
        return resumed;
    }
}
