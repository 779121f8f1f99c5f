/*
 * Singleton property reference whose get returns the pendingRequestRealAwemeIdList of a
 * StoryOnThisDayState; a non-StoryOnThisDayState argument throws ClassCastException.
 */
package app.ui;

public final class PendingRealAwemeIdListRef extends PropertyReference {
    public static final PendingRealAwemeIdListRef INSTANCE = new PendingRealAwemeIdListRef();
    public PendingRealAwemeIdListRef() { super(StoryOnThisDayState.class, "pendingRequestRealAwemeIdList", "getPendingRequestRealAwemeIdList()Ljava/util/List;", 0); }
    @Override public Object get(Object obj) { return ((StoryOnThisDayState) obj).pendingRequestRealAwemeIdList; }
}
