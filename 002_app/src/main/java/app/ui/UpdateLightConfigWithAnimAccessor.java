/*
 * Exposes EdgeLightState.updateLightConfigWithAnim as one shared property reference that reads the
 * field from a given state.
 */
package app.ui;

public final class UpdateLightConfigWithAnimAccessor extends PropertyReference {
    public static final UpdateLightConfigWithAnimAccessor INSTANCE = new UpdateLightConfigWithAnimAccessor();

    @Override
    public Object get(Object obj) {
        // Casts first, so passing any other type throws ClassCastException.
        return ((EdgeLightState) obj).updateLightConfigWithAnim;
    }

    public UpdateLightConfigWithAnimAccessor() {
        super(EdgeLightState.class, "updateLightConfigWithAnim", "getUpdateLightConfigWithAnim()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
