/*
 * Summary counters for streams, likes, diamonds and views stored as longs, with title and
 * description strings and two flags.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class SummaryModule {
  @SerializedName("stream_count")
  public long streamCount;

  @SerializedName("like_count")
  public long likeCount;

  @SerializedName("diamond_count")
  public long diamondCount;

  @SerializedName("view_count")
  public long viewCount;

  @SerializedName("title_starling")
  public String titleStarling = "";

  @SerializedName("description_starling")
  public String descriptionStarling = "";

  @SerializedName("category_king")
  public boolean categoryKing;

  /**
   * Flag carried next to diamondCount, and this class neither hides nor zeroes that count itself.
   */
  @SerializedName("visible_diamond")
  public boolean visibleDiamond;
}
