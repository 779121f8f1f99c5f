/*
 * Holds the page-level state for a video privacy settings screen: a restriction flag, display
 * text, the video, restriction items and integer setting values keyed by string, and the page's
 * launch arguments.
 */
package com.ss.android.ugc.tiktok.tpsc.privacy.business.components.video.base;

import app.MapFactory;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.tiktok.tpsc.model.PrivacySettingsRestrictionItem;

import java.util.Map;

public final class VideoPrivacySettingPageViewModel extends ViewModel {
    public boolean isRestricted;
    public String pageText = "";
    public Aweme aweme;
    public Map<String, PrivacySettingsRestrictionItem> restrictionItems = MapFactory.emptyMap();
    public Map<String, Integer> settingValues = MapFactory.emptyMap();
    public Bundle pageArguments;
}
