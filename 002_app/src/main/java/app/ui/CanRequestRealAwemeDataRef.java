/*
 * Singleton property reference whose get reads canRequestRealAwemeData straight off a
 * StoryOnThisDayState; any other argument type throws ClassCastException.
 */
package app.ui;

public final class CanRequestRealAwemeDataRef extends PropertyReference {
    public static final CanRequestRealAwemeDataRef INSTANCE = new CanRequestRealAwemeDataRef();
    public CanRequestRealAwemeDataRef() { super(StoryOnThisDayState.class, "canRequestRealAwemeData", "getCanRequestRealAwemeData()Z", 0); }
    @Override public Object get(Object obj) { return ((StoryOnThisDayState) obj).canRequestRealAwemeData; }
}
