/*
 * Singleton property reference to onRenderFirstFrameEvent on PlayerEventState, an AssemEvent by
 * signature; get returns that field from the given state.
 */
package app.ui;

public final class RenderFirstFrameEventRef2 extends PropertyReference {
   public static final RenderFirstFrameEventRef2 instance = new RenderFirstFrameEventRef2();

   public RenderFirstFrameEventRef2() {
      super(PlayerEventState.class, "onRenderFirstFrameEvent", "getOnRenderFirstFrameEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }

   public final Object get(Object state) {
      return ((PlayerEventState)state).onRenderFirstFrameEvent;
   }
}
