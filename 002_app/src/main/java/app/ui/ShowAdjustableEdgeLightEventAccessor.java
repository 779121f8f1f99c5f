/*
 * Exposes EdgeLightState.showAdjustableEdgeLightEvent as one shared property reference that reads
 * the field from a given state.
 */
package app.ui;

public final class ShowAdjustableEdgeLightEventAccessor extends PropertyReference {
    public static final ShowAdjustableEdgeLightEventAccessor INSTANCE = new ShowAdjustableEdgeLightEventAccessor();

    @Override
    public Object get(Object obj) {
        // Casts first, so any other argument type throws ClassCastException.
        return ((EdgeLightState) obj).showAdjustableEdgeLightEvent;
    }

    public ShowAdjustableEdgeLightEventAccessor() {
        super(EdgeLightState.class, "showAdjustableEdgeLightEvent", "getShowAdjustableEdgeLightEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
