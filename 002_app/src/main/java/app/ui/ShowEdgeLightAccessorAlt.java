/*
 * Reads showEdgeLight from an EdgeLightState through a single shared PropertyReference instance.
 */
package app.ui;

// Duplicate accessor for showEdgeLight.
public final class ShowEdgeLightAccessorAlt extends PropertyReference {
    public static final ShowEdgeLightAccessorAlt INSTANCE = new ShowEdgeLightAccessorAlt();

    @Override
    public Object get(Object obj) {
        return ((EdgeLightState) obj).showEdgeLight;
    }

    public ShowEdgeLightAccessorAlt() {
        // Registers the owner class, property name, JVM getter signature and flags 0.
        super(EdgeLightState.class, "showEdgeLight", "getShowEdgeLight()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
