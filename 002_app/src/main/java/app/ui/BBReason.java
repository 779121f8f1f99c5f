/*
 * Supplies, as a no-argument function, the text "conv <id> won't show reason: is BB", reading the
 * conversation id only when invoke runs.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class BBReason extends LambdaBase implements Function0 {
   public final Conversation conversation;

   public BBReason(Conversation conversation) {
      super(0);
      this.conversation = conversation;
   }

   @Override
   public final Object invoke() {
      return StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append("conv ").append(this.conversation.getConversationId()).append(" won't show reason: is BB"));
   }
}
