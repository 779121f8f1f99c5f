/*
 * Exposes EdgeLightState.openEdgeLightEvent as one shared property reference that reads the field
 * from a given state.
 */
package app.ui;

public final class OpenEdgeLightEventAccessor extends PropertyReference {
    public static final OpenEdgeLightEventAccessor INSTANCE = new OpenEdgeLightEventAccessor();

    @Override
    public Object get(Object obj) {
        // A non-EdgeLightState argument throws ClassCastException.
        return ((EdgeLightState) obj).openEdgeLightEvent;
    }

    public OpenEdgeLightEventAccessor() {
        super(EdgeLightState.class, "openEdgeLightEvent", "getOpenEdgeLightEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
