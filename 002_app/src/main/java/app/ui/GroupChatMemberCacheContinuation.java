/*
 * Suspension frame for GroupChatWithStoryRepo.readMemberCache. It keeps two saved values, the
 * resume result and the state label across suspensions. On resume it re-enters readMemberCache
 * with this frame, wrapped in a trace section.
 */
package app.ui;

@SuspendDebugInfo(
   c = "com.ss.android.ugc.aweme.story.group.GroupChatWithStoryRepoImpl",
   f = "GroupChatWithStoryRepoImpl.kt",
   l = {412},
   m = "readMemberCache"
)
public final class GroupChatMemberCacheContinuation extends CoroutineStep {
    public Object spilled0;
    public Object spilled1;
    public Object result;
    public int label;
    public final GroupChatWithStoryRepo repo;

    public GroupChatMemberCacheContinuation(GroupChatWithStoryRepo repo, CoroutineCallback<? super GroupChatMemberCacheContinuation> continuation) {
        super((CoroutineCallback) continuation);
        this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        String traceName = "GroupChatWithStoryRepoImpl@ed73.readMemberCache$1";
        TraceLogger.beginSection(traceName);
        this.result = value;
        // The sign bit of label flags a resume; both regular arguments are null, so the state
        // comes from this frame.
        this.label |= Integer.MIN_VALUE;
        Object resumed = this.repo.readMemberCache(null, null, this);
        TraceLogger.endSection(traceName);
        return resumed;
    }
}
