/*
 * Singleton property reference whose get returns the firstStoryTimestamp value of a
 * StoryOnThisDayState, boxed as an Object.
 */
package app.ui;

public final class FirstStoryTimestampRef extends PropertyReference {
    public static final FirstStoryTimestampRef INSTANCE = new FirstStoryTimestampRef();
    public FirstStoryTimestampRef() { super(StoryOnThisDayState.class, "firstStoryTimestamp", "getFirstStoryTimestamp()J", 0); }
    @Override public Object get(Object obj) { return ((StoryOnThisDayState) obj).firstStoryTimestamp; }
}
