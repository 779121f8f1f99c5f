/*
 * Declares frequency-control sync operations: binding a DynamicSyncSceneConfig, getting a
 * controller for a string and FrequencyKey, applying a FrequencyUpdate for a string, and reading a
 * status controller.
 */
package com.ss.android.ugc.aweme.im.frequencycontrol.api;

import X.FrequencyUpdate;
import X.FrequencyController2;
import X.DynamicSyncSceneConfig;
import X.FrequencyControlSyncServiceFactory;
import X.FrequencyKey;

public interface IFrequencyControlSyncService {

  void bindScene(DynamicSyncSceneConfig dynamicSyncSceneConfig);

  FrequencyController2 getFrequencyController(String str, FrequencyKey frequencyKey);

  void updateFrequency(String str, FrequencyUpdate frequencyUpdate);

  FrequencyController2 getFrequencyStatus(String str);

  /**
   * As an interface field it is implicitly public static final, so syncServiceHolder is one
   * reference set when the interface is initialised.
   */
  FrequencyControlSyncServiceFactory syncServiceHolder = FrequencyControlSyncServiceFactory.INSTANCE;
}
