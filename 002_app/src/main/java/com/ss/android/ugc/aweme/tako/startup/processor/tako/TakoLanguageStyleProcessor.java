/*
 * Decides on chat entry whether to show the language style guide, skip it, or leave it alone.
 * Nothing happens unless DisclaimerFeatureGate is on. In that case the message ability is stored
 * weakly in DisclaimerHolder. Two inputs drive the decision: a per-user preference flag that
 * records whether the guide was already shown, and whether a popup should take precedence. The
 * popup case holds when the stored ability is still alive and the conversation lookup returns an
 * active conversation. The method always returns false, and it reports its result through
 * config.guideShowing and DisclaimerHolder calls.
 */
package com.ss.android.ugc.aweme.tako.startup.processor.tako;

import helpers.AbilityLocator;
import app.ui.BotOnBoardingHandler;
import app.ui.BotPageStore;
import app.ui.ChatContext3;
import app.ui.ChatPageConfig;
import app.ui.ConversationKeys;
import app.ui.DebugServiceLocator;
import app.ui.DisclaimerCallback;
import app.ui.DisclaimerFeatureGate;
import app.ui.DisclaimerHolder;
import app.ui.FragmentUtils2;
import app.ui.ProcessorDefaults;
import app.ui.ServiceLocator3;
import helpers.StringBuilderUtils;
import app.ui.UserService2;
import app.ui.ValueHolder15;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.offline.tako.debug.ITakoDebugService;
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility;
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams;
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility;
import com.ss.android.ugc.aweme.tako.startup.protocol.ITakoNormalProcessorProtocol;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import kotlin.Pair;

import unnamed.ConversationRef;

public final class TakoLanguageStyleProcessor implements ITakoNormalProcessorProtocol {
  @Override
  public int getPriority() {
    return 0;
  }

  @Override
  public boolean isEnabled(IMessageAbility messageAbility, final TakoEnterParams params) {
    return true;
  }

  @Override
  public boolean shouldProcess(IMessageAbility messageAbility, final TakoEnterParams params) {
    return ProcessorDefaults.shouldProcess(this, params, messageAbility);
  }

  @Override
  public boolean process(Fragment fragment, final TakoEnterParams params, ChatPageConfig config, IMessageAbility ability, DisclaimerCallback disclaimerCallback) {
    // With the gate off, the method leaves config.guideShowing unchanged and stores no ability
    // reference.
    if (!DisclaimerFeatureGate.isEnabled()) {
      return false;
    }
    if (DisclaimerFeatureGate.isEnabled()) {
      // A WeakReference lets DisclaimerHolder see the ability without keeping it alive. The popup
      // check below reads this reference back.
      DisclaimerHolder.abilityRef = new WeakReference<>(ability);
    }
    ValueHolder15<ChatContext3> chatContextValue;
    // The chat context is optional. If no ITakoContextAbility is found for the fragment's owner,
    // or it has no load flow, chatContext stays null and is passed as null to showGuide.
    ITakoContextAbility takoContextAbility = AbilityLocator.find(FragmentUtils2.resolveOwner(fragment, null), ITakoContextAbility.class, null);
    if (takoContextAbility != null) {
      chatContextValue = takoContextAbility.getLoadFlow();
    } else {
      chatContextValue = null;
    }
    ChatContext3 chatContext = chatContextValue != null ? chatContextValue.getCurrent() : null;

    // If either suppress flag is set, the whole decision is skipped, and guideShowing falls
    // through to false.
    if (!config.suppressGuide && !config.suppressPopup) {
      ITakoDebugService takoDebugService = DebugServiceLocator.getService();
      if (takoDebugService != null) {
        takoDebugService.onChatEnter();
      }

      // The key is per user, built by appending the current user id to the fixed prefix. For user
      // id 42 the key is "tako_language_style_guide_dialog_showed42". A missing key reads as
      // false, meaning the guide has not been shown.
      boolean isShow = BotPageStore.getPrefs()
          .getBoolean(StringBuilderUtils.release(StringBuilderUtils.obtain().append("tako_language_style_guide_dialog_showed")
          .append(((UserService2) ServiceLocator3.get()).getCurUserId())), false);

      Reference reference = DisclaimerHolder.abilityRef;
      boolean shouldPopup;
      // A cleared or absent weak reference means there is no live ability, so no popup is assumed.
      if (reference != null && reference.get() != null) {
        ConversationKeys conversationKeys = BotOnBoardingHandler.conversationKeys;
        ConversationRef conversation = conversationKeys.query(1, 1L);

        shouldPopup = conversation != null && conversation.active;
      } else {
        shouldPopup = false;
      }

      // The first value is "already shown" and the second is "popup wanted". Not shown and no
      // popup: the guide is shown and the method returns early with guideShowing true. Not shown
      // but popup wanted: onGuideSkipped(true, false). Shown and no popup: onGuideSkipped(false,
      // true). Shown and popup wanted: no call.
      Pair<Boolean, Boolean> isShowed = new Pair<>(isShow, shouldPopup);
      if (!isShowed.getFirst()) {
        if (!isShowed.getSecond()) {
          DisclaimerHolder.showGuide(params, chatContext);
          config.guideShowing = true;
          return false;
        }
        DisclaimerHolder.onGuideSkipped(true, false);
      }
      // This is reached only when the guide was already shown or was skipped for a popup. In the
      // skip case the second value is true, so only one skip call happens.
      if (!isShowed.getSecond()) {
        DisclaimerHolder.onGuideSkipped(false, true);
      }
    }
    // Every path that does not show the guide ends here, so guideShowing is reset to false.
    config.guideShowing = false;
    return false;
  }
}
