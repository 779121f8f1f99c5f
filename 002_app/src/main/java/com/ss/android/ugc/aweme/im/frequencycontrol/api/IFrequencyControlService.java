/*
 * Adds createControl, which builds a FrequencyControl2 from a FrequencyControlConfig, and an init
 * call to the sync contract, with the factory instance as serviceHolder.
 */
package com.ss.android.ugc.aweme.im.frequencycontrol.api;

import X.FrequencyControlServiceFactory;
import X.FrequencyControlConfig;
import X.FrequencyControl2;

public interface IFrequencyControlService extends IFrequencyControlSyncService {

  FrequencyControl2 createControl(FrequencyControlConfig frequencyControlConfig);

  void init();

  FrequencyControlServiceFactory serviceHolder = FrequencyControlServiceFactory.INSTANCE;
}
