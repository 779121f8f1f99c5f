/*
 * Describes one video entry by a string id, cover URL, title, nickname, long duration, int play
 * count and play URL. All of its string fields start empty, not null.
 */
package alrelin.api.anchor;

import X._02u2;

public final class CohortLiveVideoItem {
    @_02u2("video_id")
    public String videoId = "";

    @_02u2("item_cover_url")
    public String itemCoverUrl = "";

    @_02u2("item_title")
    public String itemTitle = "";

    @_02u2("nickname")
    public String nickname = "";

    @_02u2("duration_sec")
    public long durationSec;

    @_02u2("play_count")
    public int playCount;

    @_02u2("video_play_url")
    public String videoPlayUrl = "";
}
