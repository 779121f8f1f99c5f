/*
 * Stands in for the host offline service: init and survey preview do nothing, and the region-model
 * lookup returns the shared EmptyList.INSTANCE instead of null.
 */
package com.bytedance.android.livesdkapi.host.dummy;

import helpers.EmptyList;

import com.bytedance.android.livesdk.offline.LiveSettingRegion;
import com.bytedance.android.livesdkapi.host.IHostOffline;

import java.util.List;

/**
 * Dummy implementation of IHostOffline with all methods returning empty values or no-ops.
 */
public final class LiveHostOfflineDummy implements IHostOffline {
    @Override
    public final void onInit() {
    }

    @Override
    public final void handleSurveyPreview(String surveyId, String params) {
    }

    @Override
    public final List<LiveSettingRegion> getInternalAreaRegionModel() {
        return EmptyList.INSTANCE;
    }
}
