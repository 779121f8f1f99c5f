/*
 * Describes one recorded fragment: fragment and room ids, a cover URL, a creation time, a long
 * fragment type, a posted flag and MP4 video metadata.
 */
package alrelin.api.anchor;

import X._02u2;

public final class CameraHighlight {
    @_02u2("fragment_id")
    public long fragmentId;

    @_02u2("cover_url")
    public String coverUrl = "";

    @_02u2("create_time")
    public long createTime;

    @_02u2("fragment_type")
    public long fragmentType;

    @_02u2("room_id")
    public long roomId;

    @_02u2("is_posted")
    public boolean isPosted;

    @_02u2("mp4_video_meta_info")
    public Mp4VideoInfo mp4VideoMetaInfo;
}
