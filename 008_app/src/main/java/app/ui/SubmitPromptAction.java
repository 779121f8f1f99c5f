/*
 * Adapts the prompt input component's submitPrompt to a callback that takes one argument. The flag
 * is ignored, so every call submits.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubmitPromptAction extends BaseLambda implements Function1<ActionFlag, Unit> {
   public final PromptInputComponent component;

   public SubmitPromptAction(PromptInputComponent component) {
      super(1);
      this.component = component;
   }

   @Override
   public final Unit invoke(ActionFlag flag) {
      this.component.submitPrompt();
      return Unit.INSTANCE;
   }
}
