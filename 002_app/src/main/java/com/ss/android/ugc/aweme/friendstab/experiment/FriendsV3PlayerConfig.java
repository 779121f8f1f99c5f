/*
 * Groups four player tuning values, three float ratios and one int count, all fixed at
 * construction. Nothing here validates them, so out-of-range ratios pass through unchanged.
 */
package com.ss.android.ugc.aweme.friendstab.experiment;

import util.JsonName;

public final class FriendsV3PlayerConfig {

    @JsonName("player_mini_expose_ratio")
    public final float playerExposeRatio;

    @JsonName("hot_zone_centerline_ratio")
    public final float hotZoneCenterRatio;

    @JsonName("expose_hot_zone_ratio")
    public final float hotZoneRatio;

    @JsonName("max_continue_play_count")
    public final int maxContinuePlayCount;

    public FriendsV3PlayerConfig() {
        // Defaults in constructor order are expose ratio 1.0f, hot-zone centre 0.5f, hot-zone
        // ratio 0.9f and continue-play count 20.
        this(1.0f, 0.5f, 0.9f, 20);
    }

    public FriendsV3PlayerConfig(float playerExposeRatio, float hotZoneCenterRatio, float hotZoneRatio, int maxContinuePlayCount) {
        this.playerExposeRatio = playerExposeRatio;
        this.hotZoneCenterRatio = hotZoneCenterRatio;
        this.hotZoneRatio = hotZoneRatio;
        this.maxContinuePlayCount = maxContinuePlayCount;
    }
}
