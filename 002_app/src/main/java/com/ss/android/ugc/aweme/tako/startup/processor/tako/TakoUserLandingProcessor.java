/*
 * Startup processor with priority 51 that is always enabled and delegates shouldProcess to
 * ProcessorDefaults.shouldProcess. Its process step pauses the disclaimer callback and returns
 * true.
 */
package com.ss.android.ugc.aweme.tako.startup.processor.tako;

import app.ui.ChatPageConfig;
import app.ui.DisclaimerCallback;
import app.ui.ProcessorDefaults;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility;
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams;
import com.ss.android.ugc.aweme.tako.startup.protocol.ITakoNormalProcessorProtocol;

public final class TakoUserLandingProcessor implements ITakoNormalProcessorProtocol {
  public final int priority;

  public TakoUserLandingProcessor() {
    priority = 51;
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
  public boolean shouldProcess(IMessageAbility messageAbility, final TakoEnterParams params) {
    return ProcessorDefaults.shouldProcess(this, params, messageAbility);
  }

  @Override
  public boolean process(Fragment fragment, TakoEnterParams params, ChatPageConfig config, IMessageAbility ability, DisclaimerCallback disclaimerCallback) {
    // Passes itself to pause so the callback receives this processor as the one pausing it. This
    // is the only processor in these files whose process returns true.
    disclaimerCallback.pause(this);
    return true;
  }
}
