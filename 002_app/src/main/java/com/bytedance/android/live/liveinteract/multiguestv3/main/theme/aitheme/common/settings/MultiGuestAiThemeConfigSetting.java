/*
 * Reads the multi_guest_ai_theme_config setting from SettingsManager, falling back to DEFAULT. It
 * turns the raw config fields into typed answers: two boolean flags that are true only for the
 * value 1, the template id, and a concurrency limit that is kept positive.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.theme.aitheme.common.settings;

import com.bytedance.android.live.annotation.SettingsKey;
import com.bytedance.android.live_settings.SettingsManager;

@SettingsKey(value = "multi_guest_ai_theme_config", preciseExperiment = false)
public final class MultiGuestAiThemeConfigSetting {
    public static final MultiGuestAiThemeConfigSetting INSTANCE = new MultiGuestAiThemeConfigSetting();
    /**
     * Uses the same values as the MultiGuestAiThemeConfig no-argument constructor.
     */
    public static final MultiGuestAiThemeConfig DEFAULT = new MultiGuestAiThemeConfig("7672814093127961351", 1, 3, 1);
    public static final int $stable;

    static {
        $stable = 8;
    }

    /**
     * The manager is given DEFAULT as a fallback. The extra null check still guarantees that
     * callers never receive null.
     */
    public final MultiGuestAiThemeConfig getSettingValue() {
        SettingsManager manager = SettingsManager.INSTANCE;
        MultiGuestAiThemeConfig selfSettingValue = manager.getValueSafely("multi_guest_ai_theme_config", DEFAULT);
        if (selfSettingValue != null) {
            return selfSettingValue;
        }
        return DEFAULT;
    }

    /**
     * Only techSwitch == 1 enables this. A value of 0 or 2 gives false.
     */
    public final boolean isUnifiedEntranceConsumeEnable() {
        return getSettingValue().getTechSwitch() == 1;
    }

    public final String getTemplateId() {
        return getSettingValue().getTemplateId();
    }

    public final boolean isGeneratingAnimationOptEnabled() {
        return getSettingValue().getGeneratingAnimationOptEnable() == 1;
    }

    /**
     * Non-positive values fall back to 3. For example, 0 or -1 returns 3, while 5 returns 5.
     */
    public final int getMaxConcurrentGenerationCount() {
        Integer count = Integer.valueOf(getSettingValue().getMaxConcurrentGenerationCount());
        if (count.intValue() > 0) {
            return count.intValue();
        }
        return 3;
    }
}
