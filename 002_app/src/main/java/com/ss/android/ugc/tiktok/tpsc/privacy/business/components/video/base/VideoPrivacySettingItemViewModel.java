/*
 * Holds one video privacy setting, named by a scene and an item key, and sends a changed value for
 * it as a POST request to a fixed update path with one extra parameter. The scene and key are set
 * once in the constructor and reused for every update.
 */
package com.ss.android.ugc.tiktok.tpsc.privacy.business.components.video.base;

import app.MapUtils;
import app.RxObservable;
import app.PnsSettingsStore;
import app.NetworkRequestHelper;
import app.PrivacySettingsApi;
import app.PrivacyApiProvider;

import com.ss.android.ugc.aweme.network.model.BaseResponse;
import com.ss.android.ugc.tiktok.tpsc.privacy.business.components.data.BaseSettingDataViewModel;

import kotlin.Pair;

public final class VideoPrivacySettingItemViewModel extends BaseSettingDataViewModel {
    public static final int DEFAULT_VALUE = 0;
    public final String settingItemKey;
    public final String settingScene;

    @Override // com.ss.android.ugc.tiktok.tpsc.privacy.business.components.data.BaseSettingDataViewModel
    public final RxObservable<? extends BaseResponse> requestSettingUpdate(int newValue) {
        PnsSettingsStore.getApiProvider();
        String str = this.settingScene;
        String str2 = this.settingItemKey;
        // The stored scene and key pick the setting, and newValue is boxed and passed on with no
        // range check.
        return NetworkRequestHelper.postWithBaseParams(((PrivacySettingsApi) PrivacyApiProvider.settingsApi.getValue()).fetchSettingUpdate(str, str2, Integer.valueOf(newValue)), "/tiktok/privacy/item/settings/update/v1", MapUtils.mapOf(new Pair("report_to_tea", "true")));
    }

    public VideoPrivacySettingItemViewModel(String str, String str2, Integer num) {
        this.settingScene = str;
        this.settingItemKey = str2;
        // A null initial value is stored as -1, so -1 marks an unknown current value; for example,
        // (scene, key, null) stores -1.
        this.diContainer.setValue(num == null ? Integer.valueOf(-1) : num);
    }
}
