/*
 * Singleton property reference over the replyCountEvent field of a RepostSyncState.
 */
package app.ui;

public final class ReplyCountEventRef extends PropertyRef {
    public static final ReplyCountEventRef INSTANCE = new ReplyCountEventRef();

    @Override
    public final Object get(Object obj) {
        // The argument must be a RepostSyncState, or the cast throws ClassCastException.
        return ((RepostSyncState) obj).replyCountEvent;
    }

    public ReplyCountEventRef() {
        super(RepostSyncState.class, "replyCountEvent", "getReplyCountEvent()Lcom/ss/android/ugc/aweme/upvote/model/RepostReplyCountSyncEvent;", 0);
    }
}
