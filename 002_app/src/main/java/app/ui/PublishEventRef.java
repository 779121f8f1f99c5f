/*
 * Property reference that reads the publishEvent field of a RepostSyncState, shared through
 * INSTANCE.
 */
package app.ui;

public final class PublishEventRef extends PropertyRef {
    public static final PublishEventRef INSTANCE = new PublishEventRef();

    @Override
    public final Object get(Object obj) {
        // Passing any type other than RepostSyncState makes this cast throw ClassCastException.
        return ((RepostSyncState) obj).publishEvent;
    }

    public PublishEventRef() {
        super(RepostSyncState.class, "publishEvent", "getPublishEvent()Lcom/ss/android/ugc/aweme/upvote/model/RepostReplyPublishEvent;", 0);
    }
}
