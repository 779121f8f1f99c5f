/*
 * Describes one element of a highlight collection: numeric and string ids, video ids, room, name
 * and several cover and icon URLs, type and status codes, and a list of HighlightCollectionVideo
 * parts. It also carries two VideoMetaInfo objects, one for the MP4 and one for the original
 * video, plus PublishPageParams. Strings and the list start empty, while the three object fields
 * start null and need a null check.
 */
package alrelin.api.anchor;

import helpers.SerializedKey;

import com.bytedance.android.livesdk.replay.proto.PublishPageParams;
import com.bytedance.android.livesdk.replay.proto.VideoMetaInfo;

import java.util.ArrayList;
import java.util.List;

public final class HighlightCollectionElement {

    /**
     * The id appears twice, as this long and as id_str; nothing in this type keeps the two in
     * step.
     */
    @SerializedKey("id")
    public long id;

    @SerializedKey("id_str")
    public String idStr = "";

    @SerializedKey("vid")
    public String vid = "";

    /**
     * Held as its own string alongside vid; neither is derived from the other here.
     */
    @SerializedKey("original_vid")
    public String originalVid = "";

    @SerializedKey("room_id_str")
    public String roomIdStr = "";

    @SerializedKey("name")
    public String name = "";

    @SerializedKey("cover_url")
    public String coverUrl = "";

    @SerializedKey("gif_cover_url")
    public String gifCoverUrl = "";

    @SerializedKey("type")
    public int type;

    @SerializedKey("message_share_scene")
    public String messageShareScene = "";

    @SerializedKey("video_list")
    public List<HighlightCollectionVideo> videoList = new ArrayList<>();

    @SerializedKey("is_gif_cover")
    public boolean isGifCover;

    @SerializedKey("is_posted")
    public boolean isPosted;

    /**
     * A plain string under a key ending in _pb; this type does not decode it.
     */
    @SerializedKey("message_content_pb")
    public String messageContentPb = "";

    @SerializedKey("mp4_video_meta_info")
    public VideoMetaInfo mp4VideoMetaInfo;

    @SerializedKey("small_cover_url")
    public String smallCoverUrl = "";

    @SerializedKey("video_status")
    public int videoStatus;

    @SerializedKey("original_video_meta_info")
    public VideoMetaInfo originalVideoMetaInfo;

    @SerializedKey("video_quality_strategy")
    public int videoQualityStrategy;

    @SerializedKey("icon_url")
    public String iconUrl = "";

    /**
     * An int code kept apart from the isPosted boolean; the two are not tied together in this
     * type.
     */
    @SerializedKey("post_status")
    public int postStatus;

    @SerializedKey("publish_page_params")
    public PublishPageParams publishPageParams;

}
