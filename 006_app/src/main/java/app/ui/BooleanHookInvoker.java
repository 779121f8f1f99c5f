/*
 * Adapts the captured item's clickAction into a Boolean-returning callback: each invoke runs the
 * action once and then returns true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class BooleanHookInvoker extends Lambda implements Function0<Boolean> {
   public final MentionDataItem2 $this$mentionClickModel;

   public BooleanHookInvoker(MentionDataItem2 holder) {
      super(0);
      this.$this$mentionClickModel = holder;
   }

   @Override
   public final Boolean invoke() {
      // The action is read from the holder at call time, so a clickAction replaced later is the
      // one that runs.
      this.$this$mentionClickModel.clickAction.invoke();
      return true;
   }
}
