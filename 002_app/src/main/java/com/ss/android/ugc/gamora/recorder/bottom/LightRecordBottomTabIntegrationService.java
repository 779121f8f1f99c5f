/*
 * Supplies bottom-tab pieces for a light recorder from a DiContainer: a live-tab provider and the
 * tab feature list.
 */
package com.ss.android.ugc.gamora.recorder.bottom;

import X.BottomTabFeature;
import X.DiContainer;
import X.LiveTabProvider;

import java.util.List;

public interface LightRecordBottomTabIntegrationService {
    LiveTabProvider getLiveTabProvider(DiContainer diContainer);

    List<BottomTabFeature> getTabItems(DiContainer diContainer);
}
