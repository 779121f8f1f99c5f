/*
 * Builds one invalid-period settings model at class load from 60 * 60 * 6, which is 21600; every
 * reader shares it.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.viewer.setting.ProfileViewerAnimationInvalidPeriodSettingsModel;

/** Shared invalid period settings. */
public final class InvalidPeriodSettingsHolder {
    public static final ProfileViewerAnimationInvalidPeriodSettingsModel settings =
            new ProfileViewerAnimationInvalidPeriodSettingsModel(60 * 60 * 6);
}
