/*
 * Response wrapper whose nested data carries only a total value after deletion.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class PlaylistDeleteResponse {
  @SerializedName("data")
  public ResponseData data;

  public static final class ResponseData {
    @SerializedName("total")
    public long total;
  }
}
