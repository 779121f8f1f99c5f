/*
 * Page data with title and description strings, first-stream timestamps, a duration and a view
 * count. The numeric fields are longs that default to zero.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class LimitedPageData {
   @SerializedName("title_starling")
   public String titleStarling = "";
   @SerializedName("description_starling")
   public String descriptionStarling = "";
   @SerializedName("first_stream_timestamp")
   public long firstStreamTimestamp;
   @SerializedName("steam_duration")
   public long steamDuration;
   @SerializedName("view_count")
   public long viewCount;
   @SerializedName("first_tf_stream_timestamp")
   public long firstTfStreamTimestamp;
}
