/*
 * Response wrapper returning a single song id inside a nested Data object.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class KaraokeQueueUpdateResponse {
   @SerializedName("data")
   public Data data;

   public static final class Data {
      @SerializedName("song_id")
      public long songId;
   }
}
