/*
 * Exposes the multi_guest_auto_join_entry boolean setting through one shared INSTANCE;
 * SettingsManager returns the stored value, or false when it has none.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor.setting;

import app.ui.LinkMicStateUtil;

import com.bytedance.android.live.annotation.SettingsKey;
import com.bytedance.android.live_settings.SettingsManager;

@SettingsKey(value = "multi_guest_auto_join_entry", preciseExperiment = false)
public final class MultiGuestAutoJoinEntrySetting {

    public static final boolean DEFAULT;
    public static final MultiGuestAutoJoinEntrySetting INSTANCE;

    private final boolean getValue() {
        return SettingsManager.INSTANCE.getBooleanValue("multi_guest_auto_join_entry", DEFAULT);
    }

    static {
        MultiGuestAutoJoinEntrySetting multiGuestAutoJoinEntrySetting = new MultiGuestAutoJoinEntrySetting();
        INSTANCE = multiGuestAutoJoinEntrySetting;
        DEFAULT = false;
    }

    /**
     * Returns true only when the setting is on and LinkMicStateUtil reports no active link mic, so
     * an active link mic always turns this off.
     */
    public final boolean isEnable() {
        return getValue() && !LinkMicStateUtil.isLinkMicActive();
    }

}
