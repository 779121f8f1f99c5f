/*
 * Startup processor with priority 8 that is always enabled and delegates shouldProcess to
 * ProcessorDefaults.shouldProcess. Its process step reads EntryStateManager to choose which
 * positioning requests to send through ability.showToast, each tagged with a string. It always
 * returns false.
 */
package com.ss.android.ugc.aweme.tako.startup.processor.tako;

import app.ui.CardWrapper;
import app.ui.ChatPageConfig;
import app.ui.DisclaimerCallback;
import app.ui.EntryStateManager;
import app.ui.LoadState4;
import app.ui.ProcessorDefaults;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility;
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams;
import com.ss.android.ugc.aweme.tako.startup.protocol.ITakoNormalProcessorProtocol;

public final class TakoMessageLocatorProcessor implements ITakoNormalProcessorProtocol {
  public final int priority;

  public TakoMessageLocatorProcessor() {
    priority = 8;
  }

  @Override
  public int getPriority() {
    return priority;
  }

  @Override
  public boolean isEnabled(IMessageAbility messageAbility, final TakoEnterParams params) {
    return true;
  }

  @Override
  public boolean process(Fragment fragment, TakoEnterParams params, ChatPageConfig config, IMessageAbility ability, DisclaimerCallback disclaimerCallback) {
    // The two locateMode checks compare the same field with ==, so at most one of the
    // "message_bottom" and "read_last" calls fires for a single value of locateMode.
    if (EntryStateManager.locateMode == LoadState4.READ_LAST_ANSWER_5_60) {
      ability.showToast(null, "message_bottom");
    }
    if (EntryStateManager.locateMode == LoadState4.READ_LAST_ANSWER) {
      // Wraps the saved last answer in a CardWrapper before passing it on.
      ability.showToast(new CardWrapper(EntryStateManager.lastAnswer, null, 14), "read_last");
    }
    // This check is separate from locateMode, so a "keep" request using the saved anchor can be
    // sent in addition to one of the calls above.
    if (EntryStateManager.shouldKeepPosition()) {
      ability.showToast(EntryStateManager.savedState.anchor, "keep");
    }
    return false;
  }

  @Override
  public boolean shouldProcess(IMessageAbility messageAbility, final TakoEnterParams params) {
    return ProcessorDefaults.shouldProcess(this, params, messageAbility);
  }
}
