/*
 * Calls JatoBooster.boost when the shoot page or the edit page is entered. Each page is gated by
 * its own boolean setting read from SettingsManager2 at call time.
 */
package com.ss.android.ugc.aweme.social.creation.jato;

import app.ui.JatoBooster;
import app.ui.SettingsManager2;

import com.ss.android.ugc.aweme.social.creation.api.edit.IJatoBoostService;

public final class JatoBoostServiceImpl implements IJatoBoostService {
    @Override
    public final void boostOnShootPage$social_creation_jato_release() {
        SettingsManager2 settingsManager = SettingsManager2.get();
        boolean boostOnShootPage = true;
        // The setting is re-read on every call, so a changed value takes effect on the next page
        // entry.
        if (!settingsManager.getBoolean(31744, "story_creative_tool_jato_shoot_page_settings", true, false)) {
            boostOnShootPage = false;
        }
        // Boost runs only when the setting read above is true.
        if (boostOnShootPage) {
            JatoBooster.boost();
        }
    }

    @Override
    public final void boostOnEditPage$social_creation_jato_release() {
        SettingsManager2 settingsManager = SettingsManager2.get();
        boolean boostOnEditPage = true;
        // Same check as the shoot page but with its own key, so the two pages can be switched
        // independently.
        if (!settingsManager.getBoolean(31744, "story_creative_tool_jato_edit_page_settings", true, false)) {
            boostOnEditPage = false;
        }
        if (boostOnEditPage) {
            JatoBooster.boost();
        }
    }
}
