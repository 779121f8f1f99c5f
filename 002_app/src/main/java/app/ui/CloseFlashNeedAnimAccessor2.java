/*
 * Reads closeFlashNeedAnim from an EdgeLightState through one shared PropertyReference instance.
 */
package app.ui;

// Duplicate accessor for closeFlashNeedAnim.
public final class CloseFlashNeedAnimAccessor2 extends PropertyReference {
    public static final CloseFlashNeedAnimAccessor2 INSTANCE = new CloseFlashNeedAnimAccessor2();

    @Override
    public Object get(Object obj) {
        return ((EdgeLightState) obj).closeFlashNeedAnim;
    }

    public CloseFlashNeedAnimAccessor2() {
        // Passes the owner class, property name, JVM getter signature and flags 0 to the
        // PropertyReference base.
        super(EdgeLightState.class, "closeFlashNeedAnim", "getCloseFlashNeedAnim()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
