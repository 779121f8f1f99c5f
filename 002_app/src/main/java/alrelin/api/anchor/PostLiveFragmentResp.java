/*
 * Response wrapper whose nested data returns a numeric post process ID and a string item ID.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class PostLiveFragmentResp {
  @SerializedName("data")
  public ResponseData data;

  public static final class ResponseData {
    @SerializedName("post_process_id")
    public long postProcessId;

    @SerializedName("item_id")
    public String itemId = "";
  }
}
