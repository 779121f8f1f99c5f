/*
 * Zero-argument callback that returns the constant key "group_chat_with_story_share_view_model" on
 * every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class GroupChatShareViewModelName extends LambdaBase implements Function0 {
   public GroupChatShareViewModelName() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return "group_chat_with_story_share_view_model";
   }
}
