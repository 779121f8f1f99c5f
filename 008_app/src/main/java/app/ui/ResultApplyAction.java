/*
 * Deferred action that, when run, posts a ProgressMessageAction for the same component and frame
 * through the component's postToContext. The state update then happens when that context applies
 * it, not inside this call.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResultApplyAction extends Lambda implements Function0<Unit> {
   public final ImagePhotoAIAssistantComponent component;
   public final ProgressUpdateFrame frame;

   public ResultApplyAction(ImagePhotoAIAssistantComponent component, ProgressUpdateFrame frame) {
      super(0);
      this.component = component;
      this.frame = frame;
   }

   @Override
   public final Unit invoke() {
      ImagePhotoAIAssistantComponent assistantComponent = this.component;
      assistantComponent.postToContext(new ProgressMessageAction(assistantComponent, this.frame));
      return Unit.INSTANCE;
   }
}
