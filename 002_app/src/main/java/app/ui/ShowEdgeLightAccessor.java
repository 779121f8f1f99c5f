/*
 * Exposes EdgeLightState.showEdgeLight as one shared property reference object.
 */
package app.ui;

public final class ShowEdgeLightAccessor extends PropertyReference {
    public static final ShowEdgeLightAccessor INSTANCE = new ShowEdgeLightAccessor();

    @Override
    public Object get(Object obj) {
        // Casts the argument, so any other type throws ClassCastException.
        return ((EdgeLightState) obj).showEdgeLight;
    }

    public ShowEdgeLightAccessor() {
        super(EdgeLightState.class, "showEdgeLight", "getShowEdgeLight()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
