/*
 * Serializable bundle of entry parameters for the trending topic screen: three strings and an
 * optional selected topic, fixed at construction and exposed through plain getters.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.trendingtopic.VideoTrendingTopic;

import java.io.Serializable;

/**
 * Entry parameters for the video trending topic screen
 */
public final class TrendingTopicEntryParams implements Serializable, AddYoursDetailParams {

    public final String enterFrom;
    public final String contentType;
    public final String creationId;
    public final VideoTrendingTopic selectedTopic;

    public TrendingTopicEntryParams() {
        // The default instance uses empty strings for every text field and no selected topic, so
        // the string getters return empty strings rather than null.
        this("", "", "", null);
    }

    public TrendingTopicEntryParams(String str, String str2, String str3, VideoTrendingTopic videoTrendingTopic) {
        this.enterFrom = str;
        this.contentType = str2;
        this.creationId = str3;
        this.selectedTopic = videoTrendingTopic;
    }

    public final String getContentType() {
        return this.contentType;
    }

    public final String getCreationId() {
        return this.creationId;
    }

    public final String getEnterFrom() {
        return this.enterFrom;
    }

    public final VideoTrendingTopic getSelectedTopic() {
        return this.selectedTopic;
    }
}
