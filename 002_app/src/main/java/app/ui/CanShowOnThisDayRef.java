/*
 * Singleton property reference whose get returns the canShowOnThisDay flag of a
 * StoryOnThisDayState, after casting its argument to that class.
 */
package app.ui;

public final class CanShowOnThisDayRef extends PropertyReference {
    public static final CanShowOnThisDayRef INSTANCE = new CanShowOnThisDayRef();
    public CanShowOnThisDayRef() { super(StoryOnThisDayState.class, "canShowOnThisDay", "getCanShowOnThisDay()Z", 0); }
    @Override public Object get(Object obj) { return ((StoryOnThisDayState) obj).canShowOnThisDay; }
}
