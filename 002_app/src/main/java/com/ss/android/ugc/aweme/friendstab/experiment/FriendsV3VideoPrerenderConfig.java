/*
 * Groups six prerender settings: an enable flag, a load threshold, a fast-scroll skip flag with
 * its dp threshold, an int action code and a skip distance. All are final and unvalidated. There
 * is no equals, so instances compare by identity.
 */
package com.ss.android.ugc.aweme.friendstab.experiment;

import util.JsonName;

public final class FriendsV3VideoPrerenderConfig {

    @JsonName("enable")
    public final boolean enable;

    @JsonName("video_load_threshold")
    public final int videoLoadThreshold;

    @JsonName("skip_fast_scroll")
    public final boolean skipFastScroll;

    @JsonName("fast_scroll_dy_threshold_dp")
    public final int fastScrollDyThresholdDp;

    @JsonName("low_buffer_action")
    public final int lowBufferAction;

    @JsonName("max_photo_skip_distance")
    public final int maxPhotoSkipDistance;

    public FriendsV3VideoPrerenderConfig() {
        // Defaults are off, 30, skip off, 70, action 0 and distance -1. This class gives no
        // meaning to 0 or -1.
        this(false, 30, false, 70, 0, -1);
    }

    public FriendsV3VideoPrerenderConfig(
            boolean enable,
            int videoLoadThreshold,
            boolean skipFastScroll,
            int fastScrollDyThresholdDp,
            int lowBufferAction,
            int maxPhotoSkipDistance) {
        this.enable = enable;
        this.videoLoadThreshold = videoLoadThreshold;
        this.skipFastScroll = skipFastScroll;
        this.fastScrollDyThresholdDp = fastScrollDyThresholdDp;
        this.lowBufferAction = lowBufferAction;
        this.maxPhotoSkipDistance = maxPhotoSkipDistance;
    }
}
