/*
 * Carries three flags: whether live video is enabled, whether it can be a live podcast, and
 * whether to use the podcast response.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class AnchorColdBootReqMessage {
    @SerializedName("enable_live_video") public boolean enableLiveVideo;
    @SerializedName("can_be_live_podcast") public boolean canBeLivePodcast;
    @SerializedName("use_live_podcast_response") public boolean useLivePodcastResponse;
}
