/*
 * Startup processor with a fixed priority of 2 that is always enabled and hands its shouldProcess
 * decision to ProcessorDefaults.shouldProcess, passing itself, the enter params and the message
 * ability. Its process step does no work and returns false.
 */
package com.ss.android.ugc.aweme.tako.startup.processor.tako;

import app.ui.ChatPageConfig;
import app.ui.DisclaimerCallback;
import app.ui.ProcessorDefaults;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility;
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams;
import com.ss.android.ugc.aweme.tako.startup.protocol.ITakoNormalProcessorProtocol;

public final class TakoActionEnterProcessor implements ITakoNormalProcessorProtocol {
  /**
   * Set once in the constructor and returned unchanged by getPriority.
   */
  public final int priority;

  public TakoActionEnterProcessor() {
    priority = 2;
  }

  @Override
  public int getPriority() {
    return priority;
  }

  @Override
  public boolean isEnabled(IMessageAbility messageAbility, TakoEnterParams params) {
    return true;
  }

  @Override
  public boolean shouldProcess(IMessageAbility messageAbility, final TakoEnterParams params) {
    return ProcessorDefaults.shouldProcess(this, params, messageAbility);
  }

  @Override
  public boolean process(Fragment fragment, TakoEnterParams params, ChatPageConfig config, IMessageAbility ability, DisclaimerCallback disclaimerCallback) {
    // Leaves the fragment, config, ability and disclaimer callback untouched.
    return false;
  }
}
