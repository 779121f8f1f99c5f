/*
 * Exposes EdgeLightState.hideControlPanelEvent as one shared property reference that reads the
 * field from the given state.
 */
package app.ui;

public final class HideControlPanelEventAccessor extends PropertyReference {
    public static final HideControlPanelEventAccessor INSTANCE = new HideControlPanelEventAccessor();

    @Override
    public Object get(Object obj) {
        // A non-EdgeLightState argument throws ClassCastException.
        return ((EdgeLightState) obj).hideControlPanelEvent;
    }

    public HideControlPanelEventAccessor() {
        super(EdgeLightState.class, "hideControlPanelEvent", "getHideControlPanelEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
