/*
 * Response wrapper whose nested data reports an integer revert status code.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class RevertLiveFragmentResponse {
  @SerializedName("data")
  public ResponseData data;

  public static final class ResponseData {
    @SerializedName("revert_status")
    public int revertStatus;
  }
}
