/*
 * Describes one video entry: the id, cover URL, play URL, title and nickname strings start empty,
 * while durationSec and roomWatchUv start at zero.
 */
package alrelin.api.anchor;

import X._02u2;

public final class VerticalVideoItem {

   @_02u2("video_id")
   public String videoId = "";

   @_02u2("item_cover_url")
   public String itemCoverUrl = "";

   @_02u2("video_play_url")
   public String videoPlayUrl = "";

   @_02u2("item_title")
   public String itemTitle = "";

   @_02u2("duration_sec")
   public long durationSec;

   @_02u2("nickname")
   public String nickname = "";

   @_02u2("room_watch_uv")
   public int roomWatchUv;

}
