/*
 * Adapts video-card template messages to the generic card handler contract. It picks out the
 * template, cover candidates, resolution and fallback data, and decides click handling and the
 * action list for a message. Most methods cast the passed template to VideoCardTemplate and treat
 * null as absent data. Restricted messages stop both click handling and normal actions. getActions
 * adds at most one primary action, chosen by whether media preview is possible, and then, unless
 * the message is restricted or the menu is hidden, ends with the fallback action.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate;
import com.ss.android.ugc.aweme.im.message.template.card.VideoCardTemplate;
import com.ss.android.ugc.aweme.im.message.template.component.ImageComponent;
import com.ss.android.ugc.aweme.im.message.template.component.ResolutionComponent;
import com.ss.android.ugc.aweme.im.message.template.component.TextComponent;
import com.ss.android.ugc.aweme.im.message.template.component.VideoCardFallbackInfoComponent;
import com.ss.android.ugc.aweme.im.message.template.component.VideoCoverComponent;
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListVideoClickAbility;
import com.ss.android.ugc.aweme.im.saas.host.api.feature.airemix.AIRemixFeature;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.aweme.TryEffectMobViewModel;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.camera.IMMediaServiceInternalBridge;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class VideoCardTemplateHandler implements CardHandler {

 @Override
 public String getScene() {
  return "video-message-template";
 }

 @Override
 public boolean isRestricted(ChatMessage2 message) {
  return AiChatbotChecker.isRestricted(message);
 }

 @Override
 public BaseTemplate getVideoTemplate(ChatMessage2 message) {
  // Returns the content only when it is a VideoCardTemplate; other template kinds and missing
  // content both give null.
  BaseTemplate template = (BaseTemplate) MessageCast.getContent(message, BaseTemplate.class);
  if (template instanceof VideoCardTemplate) {
   return template;
  }
  return null;
 }

 @Override
 public BlurMode getBlurMode(ChatMessage2 message, boolean isMine) {
  if (isMine) {
   return BlurMode.BLUR;
  }
  return BlurMode.NONE;
 }

 @Override
 public List getCoverCandidates(ChatMessage2 message, BaseTemplate template) {
  VideoCardTemplate vct = (VideoCardTemplate) template;
  String content = MessageExtUtils.getCoverPath(message);
  // The stored cover path wins; when it is null or empty, the fallback path is used unless the
  // message asks to skip it, in which case no path is passed on.
  if (content == null || content.length() <= 0) {
   if (MessageExtUtils.shouldSkipFallbackCover(message)) {
    content = null;
   } else {
    content = MessageExtUtils.getFallbackCoverPath(message);
   }
  }
  VideoCoverComponent baseVideoComponent;
  // The template's cover image is optional: a null template or base video component gives null.
  ImageComponent coverImage = vct != null && (baseVideoComponent = vct.baseVideoComponent) != null ? baseVideoComponent.coverImage : null;
  // Passes the path, the template image, no third source, and the message's cover extra (default
  // null) to the factory.
  return CoverFactory.create(content, coverImage, null, MessageExtUtils.getExtra(message, "cover", null));
 }

 @Override
 public ResolutionComponent getResolution(ChatMessage2 message, BaseTemplate template) {
  VideoCardTemplate vct = (VideoCardTemplate) template;
  ResolutionComponent resolution;
  // Candidates are tried in order: message cover extra, template resolution component, then cover
  // image resolution; nulls are dropped and a candidate needs width and height above zero.
  // Example: cover extra 0x720 is skipped and a component of 1080x1920 is chosen.
  if (vct != null) {
   // First candidate with a positive size wins.
   resolution = ((List<ResolutionComponent>) ArrayUtils2.filterNotNull(new ResolutionComponent[]{
        MessageExtUtils.getResolution(message, "cover"),
        vct.baseVideoComponent.resolutionComponent,
        vct.baseVideoComponent.coverImage != null ? vct.baseVideoComponent.coverImage.resolution : null
   })).stream().filter(it -> it.height > 0 && it.width > 0).findFirst().orElse(CardComponents.DEFAULT_RESOLUTION);
  } else {
   resolution = CardComponents.DEFAULT_RESOLUTION;
  }
  // Both a chosen candidate and the default pass through the same normalization.
  return CardComponents.normalizeResolution(resolution);
 }

 @Override
 public CardViewData createViewData(Fragment fragment, ChatMessage2 message, SessionInfo sessionInfo, BaseTemplate template) {
  // Callers must pass a VideoCardTemplate or null; any other template type throws
  // ClassCastException at this cast.
  return new VideoCardViewData(fragment, message, sessionInfo, (VideoCardTemplate) template);
 }

 @Override
 public List<CardAction> getSupportedActions() {
  // Declares primary and fallback as the actions this handler supports.
  return ListFactory.listOf(new CardAction[]{PrimaryAction.INSTANCE, FallbackAction.INSTANCE});
 }

 @Override
 public FallbackInfo getFallbackViewData(BaseTemplate template) {
  VideoCardFallbackInfoComponent fallbackInfo;
  VideoCardTemplate vct = (VideoCardTemplate) template;
  // A null template or missing fallback info yields null instead of a converted value.
  if (vct == null || (fallbackInfo = vct.fallbackInfo) == null) {
   return null;
  }
  return FallbackInfoConverter.convert(fallbackInfo);
 }

 @Override
 public String getFallbackText(BaseTemplate template) {
  VideoCardFallbackInfoComponent fallbackInfo;
  TextComponent text;
  VideoCardTemplate vct = (VideoCardTemplate) template;
  // Template, fallback info and text may each be absent; any gap returns null.
  if (vct == null || (fallbackInfo = vct.fallbackInfo) == null || (text = fallbackInfo.text) == null) {
   return null;
  }
  return text.text;
 }

 /**
  * Fixed presentation choices: empty video thumbnail style, avatar shown, content centered.
  */
 @Override
 public ThumbnailStyle getThumbnailStyle() {
  return ThumbnailStyle.VIDEO_THUMBNAIL_EMPTY;
 }

 @Override
 public boolean shouldShowAvatar() {
  return true;
 }

 @Override
 public boolean shouldCenterContent() {
  return true;
 }

 @Override
 public void onVideoClick(View itemView, Fragment fragment, ChatMessage2 message, SessionInfo sessionInfo, BaseTemplate template) {
  MessageListVideoClickAbility ability;
  // Guards run in order: restriction, conversation check, then fragment, ability and template; any
  // failing guard drops the click silently.
  if (AiChatbotChecker.isRestricted(message)) {
   return;
  }
  // sessionInfo is dereferenced here and when dispatching, so it must be non-null once either is
  // reached.
  if (AiChatbotChecker.needsConversationCheck(message) && !ConversationGuard.isAllowed(sessionInfo.getConversationId())) {
   return;
  }
  // The ability is looked up from the fragment's ability owner; without a registered ability
  // nothing happens.
  if (fragment == null || (ability = (MessageListVideoClickAbility) AbilityLocator.find(FragmentUtils.getAbilityOwner(fragment, null), MessageListVideoClickAbility.class, null)) == null || template == null) {
   return;
  }
  // Extraction honors the session's media masking flag before the click is handed to the ability.
  ability.handleVideoClick(itemView, message, AwemeMessageExtractor.extract(message, sessionInfo.isMediaMsgMasking()), template, true);
 }

 @Override
 public List getActions(Fragment fragment, ChatMessage2 message, SessionInfo sessionInfo, BaseTemplate template, boolean hideMenuAction, String buttonText, boolean buttonEnabled) {
  // Restricted messages get only the restricted action, without the fallback.
  if (AiChatbotChecker.isRestricted(message)) {
   return Collections.singletonList(RestrictedAction.INSTANCE);
  }
  // A hidden menu means no actions at all, not even the fallback.
  if (hideMenuAction) {
   return EmptyList.INSTANCE;
  }
  ArrayList actions = new ArrayList();
  MediaServiceProvider mediaServiceProvider = IMMediaServiceInternalBridge.serviceProvider;

  // When preview is possible the publish-card branch runs; otherwise one of the remix, game battle
  // or try-effect branches may add an action.
  boolean canPreview = mediaServiceProvider.getService()
    .canPreviewMedia(message, sessionInfo.getChatType());
  if (!canPreview) {
   // Tracking is refreshed on every non-preview path before an action is chosen; the path where
   // try-effect is not allowed refreshes it a second time.
   MessageStatusTracker tracker = AnalyticsParams.getTracker();
   tracker.refresh();
   // Remix is offered only when the feature exists and is enabled, the template has a non-empty
   // id, the message is not remix-blocked, and the session is neither a message request nor high
   // risk.
   AIRemixFeature remixFeature = AIRemixFeature.Companion.getInstance();
   String remixTemplateId;
   // Action priority: AI remix, then game card, then try-effect.
   if (remixFeature != null && remixFeature.isEnabled() && template != null && (remixTemplateId = GroupShotUtilsKt.getTemplateId(template)) != null && remixTemplateId.length() != 0 && !MessageUtils.isRemixBlocked(message) && !sessionInfo.isMessageRequest() && !sessionInfo.isHighRiskConversation()) {
    // When all remix conditions hold but the fragment or its context is missing, nothing is added
    // and the game battle and try-effect branches are not tried.
    if (fragment != null) {
     Context context = fragment.getContext();
     if (context != null) {
      // Group conversations are labeled group_chat, all others chat.
      String conversationType = message.getConversationType() == ConversationType2.GROUP ? "group_chat" : "chat";
      // The template id is read again and falls back to an empty string if absent.
      String str = "";
      if (template != null) {
       String templateId = GroupShotUtilsKt.getTemplateId(template);
       if (templateId != null) {
        str = templateId;
       }
      }
      ChatCardArgs chatCardArgs = new ChatCardArgs(context, fragment, str, conversationType);
      actions.add(new CardActionItem(chatCardArgs));
     }
    }
   } else if (MediaPublishUtils.isGameBattleMessage(message)) {
    if (fragment != null) {
     Context context = fragment.getContext();
     if (context != null) {
      // The card id comes from the message's own content, not the passed template; a missing
      // template or id adds nothing.
      BaseTemplate cardTemplate = (BaseTemplate) MessageCast.getContent(message, BaseTemplate.class);
      if (cardTemplate != null) {
       String cardId = AiChatbotChecker.getCardId(cardTemplate);
       if (cardId != null) {
        GameBattleCard gameBattleCard = new GameBattleCard(context, fragment, sessionInfo, cardId);
        actions.add(new CardActionItem(gameBattleCard));
       }
      }
     }
    }
   } else if (!MediaPublishUtils.canTryEffect(message, sessionInfo, buttonText, buttonEnabled)) {
    // Try-effect is not allowed: only tracking is refreshed and no action is added.
    MessageStatusTracker tracker2 = AnalyticsParams.getTracker();
    tracker2.refresh();
   } else if (fragment != null) {
    Context context = fragment.getContext();
    if (context != null) {
     // The try-effect view model is obtained for this fragment.
     TryEffectMobViewModel model = TryEffectModels.get(fragment);
     String str = null;
     if (buttonText != null) {
      str = buttonText;
     }
     // A null button text becomes an empty label.
     String str2 = str != null ? str : "";
     TryEffectCard tryEffectCard = new TryEffectCard(context, fragment, model, message, sessionInfo, str2);
     actions.add(new CardActionItem(tryEffectCard));
    }
   }
  } else if (fragment != null) {
   // Preview branch: it needs a hosting activity, and the preview id comes from the template when
   // there is one.
   FragmentActivity activity = fragment.getActivity();
   if (activity != null) {
    String previewId = null;
    if (template != null) {
     previewId = PreviewTemplateUtils.getPreviewId(template);
    }
    MediaPublishResult result = mediaServiceProvider.getService().createPublishCard(activity, sessionInfo, previewId);
    // The media service may return no publish card, leaving only the fallback.
    if (result != null) {
     actions.add(new CardActionItem(result));
    }
   }
  }
  // Every path reaching here ends with the fallback, so the list is never empty; e.g. no preview,
  // remix off, not a game battle, try-effect allowed with a context gives [try-effect item,
  // fallback].
  actions.add(FallbackAction.INSTANCE);
  return actions;
 }
}
