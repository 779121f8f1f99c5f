/*
 * Singleton property reference that reads the likeEvent field of a RepostSyncState.
 */
package app.ui;

public final class LikeEventRef extends PropertyRef {
    public static final LikeEventRef INSTANCE = new LikeEventRef();

    @Override
    public final Object get(Object obj) {
        // The cast throws ClassCastException when the argument is not a RepostSyncState.
        return ((RepostSyncState) obj).likeEvent;
    }

    public LikeEventRef() {
        super(RepostSyncState.class, "likeEvent", "getLikeEvent()Lcom/ss/android/ugc/aweme/upvote/model/RepostLikeEvent;", 0);
    }
}
