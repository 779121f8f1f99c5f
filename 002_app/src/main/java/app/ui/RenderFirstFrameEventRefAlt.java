/*
 * Describes PlayerEventState's onRenderFirstFrameEvent property by name and getter signature; get
 * reads it from a state object.
 */
package app.ui;

public final class RenderFirstFrameEventRefAlt extends PropertyRef {

    public static final RenderFirstFrameEventRefAlt INSTANCE = new RenderFirstFrameEventRefAlt();

    public RenderFirstFrameEventRefAlt() {
        super(PlayerEventState.class, "onRenderFirstFrameEvent",
                "getOnRenderFirstFrameEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Casts the receiver to PlayerEventState and returns its changeAvatarApi field.
        return ((PlayerEventState) obj).changeAvatarApi;
    }
}
