/*
 * Response wrapper whose Data carries one page of requested songs with an offset, a total count, a
 * has-more flag, a timestamp and an is_update flag.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import java.util.ArrayList;
import java.util.List;

import webcast.data.ReqSong;

public final class KaraokeReqListResponse {
   @SerializedName("data")
   public Data data;

   public static final class Data {
      @SerializedName("offset")
      public long offset;
      @SerializedName("total_count")
      public long totalCount;
      @SerializedName("has_more")
      public boolean hasMore;
      @SerializedName("timestamp")
      public long timestamp;
      @SerializedName("is_update")
      public boolean isUpdate;
      /**
       * Defaults to an empty list, so an unpopulated Data has no entries instead of null.
       */
      @SerializedName("req_song_list")
      public List<ReqSong> reqSongList = new ArrayList<>();
   }
}
