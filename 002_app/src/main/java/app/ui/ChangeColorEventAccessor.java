/*
 * Exposes EdgeLightState.changeColorEvent as one shared property-reference object that reads the
 * field from the state instance passed in.
 */
package app.ui;

public final class ChangeColorEventAccessor extends PropertyReference {
    public static final ChangeColorEventAccessor INSTANCE = new ChangeColorEventAccessor();

    @Override
    public Object get(Object obj) {
        // Any argument that isn't an EdgeLightState throws ClassCastException.
        return ((EdgeLightState) obj).changeColorEvent;
    }

    public ChangeColorEventAccessor() {
        super(EdgeLightState.class, "changeColorEvent", "getChangeColorEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
