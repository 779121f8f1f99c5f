/*
 * Startup processor with priority 3 that starts a background load of easter egg configs when
 * entering the chat. It counts as enabled only while the string held by
 * EasterEggSwitch.configValue is not empty. The shouldProcess decision is delegated to
 * ProcessorDefaults.shouldProcess. The process step starts the load and returns false at once
 * without waiting for it.
 */
package com.ss.android.ugc.aweme.tako.startup.processor.tako;

import app.ui.ChatPageConfig;
import helpers.CoroutineLauncher;
import helpers.CoroutineScopeFactory;
import app.ui.DisclaimerCallback;
import app.ui.Dispatchers2;
import app.ui.EasterEggConfigCache;
import app.ui.EasterEggConfigLoader;
import app.ui.EasterEggSwitch;
import app.ui.ProcessorDefaults;
import app.ui.StringUtils4;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.tako.botpage.components.easteregg.model.TakoEasterEggConfig;
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility;
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams;
import com.ss.android.ugc.aweme.tako.startup.protocol.ITakoNormalProcessorProtocol;

import java.util.List;

public final class TakoEasterEggConfigParseProcessor implements ITakoNormalProcessorProtocol {
  public final int priority;

  public TakoEasterEggConfigParseProcessor() {
    priority = 3;
  }

  @Override
  public int getPriority() {
    return priority;
  }

  @Override
  public boolean isEnabled(IMessageAbility messageAbility, final TakoEnterParams params) {
    // The switch value is cast to String, so a non-string value here would throw
    // ClassCastException instead of returning false.
    return StringUtils4.isNotEmpty((String) EasterEggSwitch.configValue.getValue());
  }

  @Override
  public boolean shouldProcess(IMessageAbility messageAbility, final TakoEnterParams params) {
    return ProcessorDefaults.shouldProcess(this, params, messageAbility);
  }

  @Override
  public boolean process(Fragment fragment, TakoEnterParams params, ChatPageConfig config, IMessageAbility ability, DisclaimerCallback disclaimerCallback) {
    List<TakoEasterEggConfig> configs = EasterEggConfigCache.configs;
    // Runs the EasterEggConfigLoader in a new scope built on the background dispatcher. Because
    // launch only starts the work, process returns before the configs are loaded, and any result
    // reaches the app through the loader rather than through this method.
    CoroutineLauncher.launch(CoroutineScopeFactory.create(Dispatchers2.background), null, null, new EasterEggConfigLoader(null), 3);
    return false;
  }
}
