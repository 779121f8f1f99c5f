/*
 * Builds one conflict-period settings model from the value 7 at class load; every reader shares
 * it.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.viewer.setting.ProfileViewerPopupConflictPeriodSettingsModel;

/** Shared conflict period settings. */
public final class ConflictPeriodSettingsHolder {
    public static final ProfileViewerPopupConflictPeriodSettingsModel settings =
            new ProfileViewerPopupConflictPeriodSettingsModel(7);
}
