/*
 * Startup processor with priority 4 that starts an image upload task when entering the chat. It
 * counts as enabled only when ImageUploadGate.isEnabled() is true, and it delegates shouldProcess
 * to ProcessorDefaults.shouldProcess. The process step launches the task and returns false.
 */
package com.ss.android.ugc.aweme.tako.startup.processor.tako;

import app.ui.ChatPageConfig;
import helpers.CoroutineLauncher;
import helpers.CoroutineScopeFactory;
import app.ui.DisclaimerCallback;
import app.ui.Dispatchers2;
import app.ui.ImageUploadGate;
import app.ui.ImageUploadTask;
import app.ui.ProcessorDefaults;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility;
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams;
import com.ss.android.ugc.aweme.tako.startup.protocol.ITakoNormalProcessorProtocol;

public final class TakoImageUploadProcessor implements ITakoNormalProcessorProtocol {
  public final int priority;

  public TakoImageUploadProcessor() {
    priority = 4;
  }

  @Override
  public int getPriority() {
    return priority;
  }

  @Override
  public boolean isEnabled(IMessageAbility messageAbility, final TakoEnterParams params) {
    return ImageUploadGate.isEnabled();
  }

  @Override
  public boolean shouldProcess(IMessageAbility messageAbility, final TakoEnterParams params) {
    return ProcessorDefaults.shouldProcess(this, params, messageAbility);
  }

  @Override
  public boolean process(Fragment fragment, TakoEnterParams params, ChatPageConfig config, IMessageAbility ability, DisclaimerCallback disclaimerCallback) {
    // The ImageUploadTask runs in a new scope on the background dispatcher, so process returns
    // false before the upload has finished.
    CoroutineLauncher.launch(CoroutineScopeFactory.create(Dispatchers2.background), null, null, new ImageUploadTask(null), 3);
    return false;
  }
}
