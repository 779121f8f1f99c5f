/*
 * Accessor shared through INSTANCE that returns the disableCreateEvent value of a BottomBarState2;
 * the cast is unchecked, so a wrong type fails with ClassCastException.
 */
package app.ui;

public final class DisableCreateEventAccessor extends PropertyReference {
    public static final DisableCreateEventAccessor INSTANCE = new DisableCreateEventAccessor();

    public final Object get(Object obj) {
        return ((BottomBarState2) obj).disableCreateEvent;
    }

    public DisableCreateEventAccessor() {
        super(BottomBarState2.class, "disableCreateEvent", "getDisableCreateEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
