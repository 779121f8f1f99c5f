/*
 * Response wrapper whose Data holds a page of found songs, the offset to send next and whether
 * more results remain.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import com.bytedance.android.livesdk.model.KaraokeSong;

import java.util.ArrayList;
import java.util.List;

public final class KaraokeSearchResponse {
   @SerializedName("data")
   public Data data;

   public static final class Data {
      /**
       * Empty by default rather than null.
       */
      @SerializedName("song_list")
      public List<KaraokeSong> songList = new ArrayList<>();
      @SerializedName("next_offset")
      public long nextOffset;
      @SerializedName("has_more")
      public boolean hasMore;
   }
}
