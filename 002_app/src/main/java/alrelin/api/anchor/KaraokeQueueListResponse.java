/*
 * Response wrapper whose nested Data holds one page of queued songs together with a total count, a
 * has-more flag and an offset for paging.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import com.bytedance.android.livesdk.model.KaraokeSong;

import java.util.ArrayList;
import java.util.List;

public final class KaraokeQueueListResponse {
   @SerializedName("data")
   public Data data;

   public static final class Data {
      @SerializedName("queue_list")
      public List<KaraokeSong> queueList = new ArrayList<>();
      @SerializedName("total_count")
      public long totalCount;
      @SerializedName("has_more")
      public boolean hasMore;
      @SerializedName("offset")
      public long offset;
   }
}
