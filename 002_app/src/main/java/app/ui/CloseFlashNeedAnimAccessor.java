/*
 * Exposes EdgeLightState.closeFlashNeedAnim as a single shared property reference that reads the
 * field from a given state.
 */
package app.ui;

public final class CloseFlashNeedAnimAccessor extends PropertyReference {
    public static final CloseFlashNeedAnimAccessor INSTANCE = new CloseFlashNeedAnimAccessor();

    @Override
    public Object get(Object obj) {
        // Casts first, so passing any other type throws ClassCastException.
        return ((EdgeLightState) obj).closeFlashNeedAnim;
    }

    public CloseFlashNeedAnimAccessor() {
        super(EdgeLightState.class, "closeFlashNeedAnim", "getCloseFlashNeedAnim()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
