/*
 * Avatar-load callback for streak-pet bots that ignores start and finish and, on error, asks the
 * content's scroll controller to scroll to the bound message.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.chat.ui.slots.AvatarReusedSkeletonUIContent;

public final class StreakPetAvatarListener implements AvatarCallback {
   public final AvatarReusedSkeletonUIContent $content;
   public final ChatMessage2 $message;

   public StreakPetAvatarListener(ChatMessage2 message, AvatarReusedSkeletonUIContent content) {
      this.$content = content;
      this.$message = message;
   }

   @Override
   public final void onStart() {
   }

   @Override
   public final void onFinish() {
   }

   @Override
   public final void onError(int errorCode, String message, boolean native_code) {
      MessageScrollController controller = this.$content.getRoomAbility();
      if (controller != null) {
         controller.scrollToItem(this.$message.getUuid(), ScrollPosition.INSTANCE);
      }
   }
}
