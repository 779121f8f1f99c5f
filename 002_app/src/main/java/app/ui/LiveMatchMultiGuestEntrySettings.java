/*
 * Settings holder tied to its key by annotation; DEFAULT is 0.
 */
package app.ui;

import com.bytedance.android.live.annotation.SettingsKey;

@SettingsKey("live_match_multi_guest_entry_opt_enable")
public final class LiveMatchMultiGuestEntrySettings {
    public static final int DEFAULT = 0;
}
