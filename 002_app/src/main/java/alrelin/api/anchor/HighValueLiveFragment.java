/*
 * Describes one live fragment with string ids for the fragment, owner and room, title and
 * description text, cover, extend and download URLs, and posting and GIF-cover flags. Most ids are
 * held as strings, while the start and end times are longs. Every string starts empty and the one
 * object field, mp4VideoMetaInfo, starts null.
 */
package alrelin.api.anchor;

import helpers.SerializedKey;

import com.bytedance.android.livesdk.replay.proto.VideoMetaInfo;

public final class HighValueLiveFragment {

    @SerializedKey("fragment_id_str")
    public String fragmentIdStr = "";

    @SerializedKey("title")
    public String title = "";

    @SerializedKey("sub_title")
    public String subTitle = "";

    @SerializedKey("desc")
    public String desc = "";

    /**
     * Start and end are longs with no unit stated in this type; compare them only with each other
     * or with values of the same source.
     */
    @SerializedKey("start_time")
    public long startTime;

    @SerializedKey("end_time")
    public long endTime;

    @SerializedKey("cover_url")
    public String coverUrl = "";

    @SerializedKey("is_posted")
    public boolean isPosted;

    @SerializedKey("owner_user_id_str")
    public String ownerUserIdStr = "";

    @SerializedKey("extend_url")
    public String extendUrl = "";

    @SerializedKey("download_url")
    public String downloadUrl = "";

    @SerializedKey("sub_type")
    public String subType = "";

    @SerializedKey("room_id_str")
    public String roomIdStr = "";

    /**
     * A flag kept apart from gifCoverUrl; the URL starts empty whether or not this flag is set.
     */
    @SerializedKey("is_gif_cover")
    public boolean isGifCover;

    @SerializedKey("gif_cover_url")
    public String gifCoverUrl = "";

    @SerializedKey("vid")
    public String vid = "";

    /**
     * The only object-typed field here; null unless set.
     */
    @SerializedKey("mp4_video_meta_info")
    public VideoMetaInfo mp4VideoMetaInfo;

    /**
     * An int code, while sub_type above is a string; the two are set separately.
     */
    @SerializedKey("fragment_type_new")
    public int fragmentTypeNew;

}
