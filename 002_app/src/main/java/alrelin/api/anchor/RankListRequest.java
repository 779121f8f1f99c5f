/*
 * Paging request for a rank list, giving page number and size, rank and time type codes, an end
 * time and a group page cap.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class RankListRequest {
  @SerializedName("rank_time_type")
  public int rankTimeType;

  @SerializedName("page_no")
  public int pageNo;

  @SerializedName("page_count")
  public int pageCount;

  @SerializedName("rank_type")
  public int rankType;

  @SerializedName("end_time")
  public long endTime;

  @SerializedName("group_max_page_count")
  public int groupMaxPageCount;
}
