/*
 * Applies a resolved chat peer to a reused avatar slot once a peer query returns. onResult records
 * the peer, sizes the parent container from the avatar state and sets accessibility data. It then
 * loads the avatar: a contact avatar for mention items, the bot's message avatar for streak-pet
 * bots, or the default avatar for other bots. It finishes by setting the badge drawable.
 * onFallback shows the default avatar instead.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.avatarloader.api.IDMAvatarLoader;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.AvatarState;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.slots.AvatarReusedSkeletonUIContent;
import com.ss.android.ugc.aweme.im.service.utils.IAccessibilityUtils;

public final class AvatarLoadCallback3 implements QueryChatWrapperCallback {
   public final AvatarReusedSkeletonUIContent $content;
   public final ChatMessage2 $message;
   public final AvatarState $state;

   public AvatarLoadCallback3(AvatarReusedSkeletonUIContent content, ChatMessage2 message, AvatarState state) {
      this.$content = content;
      this.$message = message;
      this.$state = state;
   }

   @Override
   public final void onResult(ChatItem result) {
      AvatarReusedSkeletonUIContent content = this.$content;
      ChatMessage2 message = this.$message;
      AvatarState state = this.$state;
      // This is recorded first, so lastBinding is updated even when a later step throws.
      content.lastBinding = result;
      SimpleChatSlotBehavior container = content.findParentContainer();
      if (container != null) {
         // Width and height in dp from the avatar state pass through DpConverter.toInt and then
         // DimenUtils.toPx; with no parent container the size is left alone.
         container.setSize(DimenUtils.toPx(DpConverter.toInt(state.slotSize.widthDp)), DimenUtils.toPx(DpConverter.toInt(state.slotSize.heightDp)));
      }

      IAccessibilityUtils utils = AccessibilityUtilsProvider.getUtils();
      if (utils != null) {
         // A null result passes null here, but it then matches neither branch below and throws
         // UnknownStateException.
         utils.applyAccessibility(content.getBadgeView().getInnerAvatarView(), result != null ? ChatItemUserConverter.toIMUser(result) : null);
      }

      Drawable bottomDrawable;
      if (result instanceof IMUserMentionItem) {
         IMContact contact = ((IMUserMentionItem) result).contact;
         if (contact != null) {
            IDMAvatarLoader loader = content.getAvatarLoader();
            if (loader != null) {
               // Nothing loads when the item has no contact or there is no avatar loader; a failed
               // load triggers the AvatarImageListener scroll.
               loader.loadContact(contact,
                     AvatarLoadOptions.withDefaults(new AvatarLoadOptions(false, 0, 0, 0, 0, 0, null, 255), state.shouldCircle, content.getSlotSize(),
                     new AvatarImageListener(message, content), 188));
            }
         }
         bottomDrawable = null;
      } else {
         if (!(result instanceof BotCandidate)) {
            throw new UnknownStateException();
         }

         BotCandidate candidate = (BotCandidate) result;
         BotScene2 scene = candidate.botInfo.getScene();
         // Only STREAK_PET loads an image, from getMessageAvatarUrl through loadUrl; every other
         // scene shows the default avatar.
         switch (scene) {
         case STREAK_PET: {
            IDMAvatarLoader loader = content.getAvatarLoader();
            if (loader != null) {
               UrlModel model = UrlModelHelper.create(0, 0, candidate.botInfo.getMessageAvatarUrl());
               AvatarLoadOptions options = AvatarLoadOptions.withDefaults(new AvatarLoadOptions(false, 0, 0, 0, 0, 0, null, 255), state.shouldCircle,
                     content.getSlotSize(), new StreakPetAvatarListener(message, content), 188);
               bottomDrawable = null;
               loader.loadUrl(null, model, options);
               break;
            }
            bottomDrawable = null;
            break;
         }
         default:
            bottomDrawable = null;
            content.showDefaultAvatar();
            break;
         }
      }

      BotCreateState badgeView = content.getBadgeView();
      AssemHolder2 contentHolder = content.contentHolder;
      AvatarImage avatarBottomDrawable = ((AvatarState) content.getAbilityValue()).avatarBottomDrawable;
      // A value from the current state's avatarBottomDrawable wins; otherwise bottomDrawable is
      // passed, and every path above leaves it null.
      badgeView.setBadgeDrawable(avatarBottomDrawable != null ? (Drawable) avatarBottomDrawable.value : bottomDrawable);
   }

   @Override
   public final void onFallback() {
      this.$content.showDefaultAvatar();
   }
}
