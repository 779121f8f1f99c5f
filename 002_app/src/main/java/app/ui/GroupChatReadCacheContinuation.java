/*
 * Suspension frame for GroupChatWithStoryRepo.readCache, which has two suspension points. It holds
 * two saved objects, a GroupChatCache, an int, the resume result and the state label. On resume it
 * re-enters readCache with this frame inside a trace section.
 */
package app.ui;

@SuspendDebugInfo(
   c = "com.ss.android.ugc.aweme.story.group.GroupChatWithStoryRepoImpl",
   f = "GroupChatWithStoryRepoImpl.kt",
   l = {325, 359},
   m = "readCache"
)
public final class GroupChatReadCacheContinuation extends CoroutineStep {
    public Object spilled0;
    public Object spilled1;
    public GroupChatCache cache;
    public int intSpill;
    public Object result;
    public int label;
    public final GroupChatWithStoryRepo repo;

    public GroupChatReadCacheContinuation(GroupChatWithStoryRepo repo, CoroutineCallback<? super GroupChatReadCacheContinuation> continuation) {
        super((CoroutineCallback) continuation);
        this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        String traceName = "GroupChatWithStoryRepoImpl@ed73.readCache$2";
        TraceLogger.beginSection(traceName);
        this.result = value;
        // The sign bit of label marks a resume; readCache receives null for both regular arguments
        // and relies on this frame's fields.
        this.label |= Integer.MIN_VALUE;
        Object resumed = this.repo.readCache(null, null, this);
        TraceLogger.endSection(traceName);
        return resumed;
    }
}
