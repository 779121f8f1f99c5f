/*
 * Answers the beauty-switch query by returning RecordBeautyConfig.isDefaultOn() unchanged, adding
 * no logic of its own.
 */
package com.ss.android.ugc.aweme.shortvideo.beauty.config;

import app.ui.RecordBeautyConfig;

import com.ss.android.ugc.aweme.services.external.IRecordBeautyConfigService;

public final class RecordBeautyConfigServiceImpl implements IRecordBeautyConfigService {

    @Override
    public final boolean isBeautySwitchDefaultOn() {
        return RecordBeautyConfig.isDefaultOn();
    }
}
