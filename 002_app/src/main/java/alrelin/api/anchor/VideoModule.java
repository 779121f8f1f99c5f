/*
 * Holds a titled list of nested VideoStruct entries, each carrying string id, cover, URL, nickname
 * and title fields plus a long duration and a long vv count.
 */
package alrelin.api.anchor;

import X._02u2;

import java.util.ArrayList;
import java.util.List;

public final class VideoModule {

   @_02u2("title")
   public String title = "";

   @_02u2("videos")
   public List<VideoStruct> videos = new ArrayList<>();

   public static final class VideoStruct {

      @_02u2("video_id")
      public String videoId = "";

      @_02u2("cover_image")
      public String coverImage = "";

      @_02u2("video_url")
      public String videoUrl = "";

      /**
       * Unlike VerticalVideoItem.durationSec, this field's name gives no unit.
       */
      @_02u2("duration")
      public long duration;

      @_02u2("nick_name")
      public String nickName = "";

      @_02u2("title")
      public String title = "";

      @_02u2("vv")
      public long vv;

   }

}
