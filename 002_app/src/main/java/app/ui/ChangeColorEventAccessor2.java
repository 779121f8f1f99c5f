/*
 * Reads changeColorEvent from an EdgeLightState through a single shared PropertyReference
 * instance.
 */
package app.ui;

// Duplicate accessor for changeColorEvent.
public final class ChangeColorEventAccessor2 extends PropertyReference {
    public static final ChangeColorEventAccessor2 INSTANCE = new ChangeColorEventAccessor2();

    @Override
    public Object get(Object obj) {
        return ((EdgeLightState) obj).changeColorEvent;
    }

    public ChangeColorEventAccessor2() {
        // Registers the owning class, property name, JVM getter signature and flags 0.
        super(EdgeLightState.class, "changeColorEvent", "getChangeColorEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
