/*
 * Response wrapper whose Data carries a page of a tab's songs, the offset reached and whether more
 * remain. The list defaults to empty rather than null.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import com.bytedance.android.livesdk.model.KaraokeSong;

import java.util.ArrayList;
import java.util.List;

public final class KaraokeTabListResponse {
   @SerializedName("data")
   public Data data;

   public static final class Data {
      @SerializedName("song_list")
      public List<KaraokeSong> songList = new ArrayList<>();
      @SerializedName("offset")
      public long offset;
      @SerializedName("has_more")
      public boolean hasMore;
   }
}
