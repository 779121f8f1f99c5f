/*
 * Exposes EdgeLightState.showControlPanelEvent as one shared property reference that reads the
 * field from a given state.
 */
package app.ui;

public final class ShowControlPanelEventAccessor extends PropertyReference {
    public static final ShowControlPanelEventAccessor INSTANCE = new ShowControlPanelEventAccessor();

    @Override
    public Object get(Object obj) {
        // A non-EdgeLightState argument throws ClassCastException.
        return ((EdgeLightState) obj).showControlPanelEvent;
    }

    public ShowControlPanelEventAccessor() {
        super(EdgeLightState.class, "showControlPanelEvent", "getShowControlPanelEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
