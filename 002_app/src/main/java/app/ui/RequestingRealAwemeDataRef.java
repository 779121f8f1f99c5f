/*
 * Singleton property reference whose get returns the isRequestingRealAwemeData flag of a
 * StoryOnThisDayState, after casting its argument.
 */
package app.ui;

public final class RequestingRealAwemeDataRef extends PropertyReference {
    public static final RequestingRealAwemeDataRef INSTANCE = new RequestingRealAwemeDataRef();
    public RequestingRealAwemeDataRef() { super(StoryOnThisDayState.class, "isRequestingRealAwemeData", "isRequestingRealAwemeData()Z", 0); }
    @Override public Object get(Object obj) { return ((StoryOnThisDayState) obj).isRequestingRealAwemeData; }
}
