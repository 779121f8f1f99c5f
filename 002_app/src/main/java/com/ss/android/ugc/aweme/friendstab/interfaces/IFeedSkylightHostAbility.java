/*
 * Declares an ability that lets feed code query and control a skylight element: its visibility,
 * enablement, offset given as a height, per-video state keyed by aweme id and reset, along with
 * the current video.
 */
package com.ss.android.ugc.aweme.friendstab.interfaces;

import app.ui.Ability2;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface IFeedSkylightHostAbility extends Ability2 {
    Aweme getCurrentAweme();
    void setSkylightVisible(boolean visible);
    void setSkylightEnabled(boolean enabled);
    boolean canShowSkylight();
    void setSkylightOffset(int height);
    boolean isSkylightShowing();
    void hideSkylight();
    void setAwemeSkylight(String awemeId, boolean visible);
    void updateSkylight(String awemeId, boolean visible);
    void resetSkylight();
}
