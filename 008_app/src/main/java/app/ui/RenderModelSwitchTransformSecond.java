/*
 * Transforms a camera state by calling CameraState4.copyWithMode with the ONLY_RENDER_MODEL_SWITCH
 * edit mode and returning its result.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class RenderModelSwitchTransformSecond extends LambdaBase implements Function1<CameraState4, CameraState4> {
   @Override
   public final CameraState4 invoke(CameraState4 state) {
      return CameraState4.copyWithMode(state, EditMode2.ONLY_RENDER_MODEL_SWITCH, 11);
   }

   public RenderModelSwitchTransformSecond() {
      super(1);
   }
}
