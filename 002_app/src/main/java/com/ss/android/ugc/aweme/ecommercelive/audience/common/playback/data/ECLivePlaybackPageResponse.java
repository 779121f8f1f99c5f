/*
 * Models the live highlight replay page payload: the author's room info, the viewer's follow
 * state, the watch-live button, the video stream data and its play config, the product card, and
 * the server time. Each part is a final, nullable field bound to a JSON key by @JsonField. The
 * no-argument constructor leaves every part null, while the seven-argument one sets them all in
 * one call.
 */
package com.ss.android.ugc.aweme.ecommercelive.audience.common.playback.data;

import app.ui.JsonField;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PlaybackVideoPreviewStreamData;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.VideoPlayConfig;

public final class ECLivePlaybackPageResponse {
    @JsonField("live_room_info")
    public final ECLivePlaybackLiveRoomInfo liveRoomInfo;

    @JsonField("user_info")
    public final ECLivePlaybackUserInfo userInfo;

    @JsonField("watch_live_button")
    public final ECLivePlaybackWatchLiveButton watchLiveButton;

    @JsonField("video")
    public final PlaybackVideoPreviewStreamData video;

    @JsonField("video_play_conf")
    public final VideoPlayConfig videoPlayConfig;

    @JsonField("product_card")
    public final ECLivePlaybackProductCardInfo productCardInfo;

    /**
     * Boxed Long, so it can hold null rather than defaulting to zero when no time was set.
     */
    @JsonField("server_time")
    public final Long serverTime;

    public ECLivePlaybackPageResponse() {
        this(null, null, null, null, null, null, null);
    }

    /**
     * Arguments are taken in field declaration order, so info goes to liveRoomInfo and info2 goes
     * to userInfo; swapping them would not compile because their types differ.
     */
    public ECLivePlaybackPageResponse(
            ECLivePlaybackLiveRoomInfo info,
            ECLivePlaybackUserInfo info2,
            ECLivePlaybackWatchLiveButton button,
            PlaybackVideoPreviewStreamData data,
            VideoPlayConfig config,
            ECLivePlaybackProductCardInfo cardInfo,
            Long serverTime) {
        this.liveRoomInfo = info;
        this.userInfo = info2;
        this.watchLiveButton = button;
        this.video = data;
        this.videoPlayConfig = config;
        this.productCardInfo = cardInfo;
        this.serverTime = serverTime;
    }
}
