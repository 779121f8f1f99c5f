/*
 * Declares tracking calls for sticker use in video creation, each keyed by sticker id.
 */
package com.ss.android.ugc.aweme.im.sticker.api.analytics;

import app.ui.VideoCreationAnalyticsProvider;

public interface IStickerVideoCreationAnalytics {

    VideoCreationAnalyticsProvider defaultImpl = VideoCreationAnalyticsProvider.INSTANCE;

    void trackStickerUsage(String stickerId);

    void trackStickerEvent(String stickerId,String eventKey);

}
