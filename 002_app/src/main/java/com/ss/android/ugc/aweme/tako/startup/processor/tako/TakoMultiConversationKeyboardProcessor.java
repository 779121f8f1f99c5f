/*
 * Startup processor with priority 98 that sets the keyboard state on chat entry when FeatureGate25
 * is on. It computes one flag, passes it to ability.setBusy, and sends it as a
 * KeyboardEnabledSignal to the fragment's context ability when one is found. It always returns
 * false.
 */
package com.ss.android.ugc.aweme.tako.startup.processor.tako;

import helpers.AbilityLocator;
import app.ui.BlockChecker;
import app.ui.ChatPageConfig;
import app.ui.ConversationSwitch;
import app.ui.DisclaimerCallback;
import app.ui.EntryStateManager;
import app.ui.FeatureGate25;
import app.ui.FragmentUtils2;
import app.ui.InputContentGate;
import app.ui.KeyboardEnabledSignal;
import app.ui.ProcessorDefaults;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility;
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams;
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility;
import com.ss.android.ugc.aweme.tako.startup.protocol.ITakoNormalProcessorProtocol;

public final class TakoMultiConversationKeyboardProcessor implements ITakoNormalProcessorProtocol {
  public final int priority;

  public TakoMultiConversationKeyboardProcessor() {
    priority = 98;
  }

  @Override
  public int getPriority() {
    return priority;
  }

  @Override
  public boolean isEnabled(IMessageAbility messageAbility, final TakoEnterParams params) {
    return FeatureGate25.isEnabled();
  }

  @Override
  public boolean shouldProcess(IMessageAbility messageAbility, final TakoEnterParams params) {
    return ProcessorDefaults.shouldProcess(this, params, messageAbility);
  }

  @Override
  public boolean process(Fragment fragment, TakoEnterParams params, ChatPageConfig config, IMessageAbility ability, DisclaimerCallback disclaimerCallback) {
    // The flag starts as true, and each rule below can only clear it. A blocked entry always
    // disables the keyboard. With ConversationSwitch on, EntryStateManager decides. Otherwise,
    // with InputContentGate on, the flag stays true. With that gate off, it stays true only if
    // there is input content. For example, with both switches off, input "" gives false and "hi"
    // gives true.
    boolean isEnableKeyboard = true;
    if (!BlockChecker.isBlocked(params)) {
      if (ConversationSwitch.isEnabled()) {
        if (!EntryStateManager.shouldEnableKeyboard(params)) {
          isEnableKeyboard = false;
        }
      } else {
        if (!InputContentGate.isEnabled()) {
          String inputContent = params.getInputContent();
          // A null and an empty input content are treated the same way.
          if (inputContent == null || inputContent.length() == 0) {
            isEnableKeyboard = false;
          }
        }
      }
    } else {
      isEnableKeyboard = false;
    }
    // setBusy and the signal below always receive the same value.
    ability.setBusy(isEnableKeyboard);
    ITakoContextAbility takoContextAbility = AbilityLocator.find(FragmentUtils2.resolveOwner(fragment, null), ITakoContextAbility.class, null);
    // If no context ability is found, no signal is sent, but setBusy has already been applied.
    if (takoContextAbility != null) {
      takoContextAbility.bindCallback(new KeyboardEnabledSignal(isEnableKeyboard));
    }
    return false;
  }
}
