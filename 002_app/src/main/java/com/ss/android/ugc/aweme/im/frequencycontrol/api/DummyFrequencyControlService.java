/*
 * Fills the frequency-control contract with no-op behaviour: bindScene, init and updateFrequency
 * do nothing, createControl returns a new NoopFrequencyControl on each call, and both controller
 * lookups return null.
 */
package com.ss.android.ugc.aweme.im.frequencycontrol.api;

import X.FrequencyControlConfig;
import X.FrequencyControl2;
import X.FrequencyUpdate;
import X.NoopFrequencyControl;
import X.FrequencyController2;
import X.DynamicSyncSceneConfig;
import X.FrequencyKey;

public final class DummyFrequencyControlService implements IFrequencyControlService {

  @Override
  public final void bindScene(DynamicSyncSceneConfig dynamicSyncSceneConfig) {}

  @Override
  public final FrequencyControl2 createControl(FrequencyControlConfig frequencyControlConfig) {
    return new NoopFrequencyControl();
  }

  @Override
  public final FrequencyController2 getFrequencyController(String str, FrequencyKey frequencyKey) {
    // Callers must handle a null controller, since neither this lookup nor getFrequencyStatus
    // returns one.
    return null;
  }

  @Override
  public final FrequencyController2 getFrequencyStatus(String str) {
    return null;
  }

  @Override
  public final void init() {}

  @Override
  public final void updateFrequency(String str, FrequencyUpdate frequencyUpdate) {}
}
