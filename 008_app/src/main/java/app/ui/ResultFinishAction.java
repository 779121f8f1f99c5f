/*
 * Deferred action that hands the captured progress frame to the component's finishResult when
 * invoked. It keeps both references until then and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResultFinishAction extends Lambda implements Function0<Unit> {
   public final ImagePhotoAIAssistantComponent component;
   public final ProgressUpdateFrame frame;

   public ResultFinishAction(ImagePhotoAIAssistantComponent component, ProgressUpdateFrame frame) {
      super(0);
      this.component = component;
      this.frame = frame;
   }

   @Override
   public final Unit invoke() {
      this.component.finishResult(this.frame);
      return Unit.INSTANCE;
   }
}
