/*
 * Exposes EdgeLightState.scaleEdgeLightEvent as one shared property reference.
 */
package app.ui;

public final class ScaleEdgeLightEventAccessor extends PropertyReference {
    public static final ScaleEdgeLightEventAccessor INSTANCE = new ScaleEdgeLightEventAccessor();

    @Override
    public Object get(Object obj) {
        return ((EdgeLightState) obj).scaleEdgeLightEvent;
    }

    public ScaleEdgeLightEventAccessor() {
        // Its getter signature names EdgeLightScaleModel as the return type, not UIEvent.
        super(EdgeLightState.class, "scaleEdgeLightEvent", "getScaleEdgeLightEvent()Lcom/ss/android/ugc/gamora/recorder/frontflash/EdgeLightScaleModel;", 0);
    }
}
