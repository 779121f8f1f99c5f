/*
 * Response wrapper whose nested data carries a total and an offset, with data null until it is
 * filled.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class PlaylistAddResponse {
  @SerializedName("data")
  public ResponseData data;

  public static final class ResponseData {
    @SerializedName("total")
    public long total;

    @SerializedName("offset")
    public long offset;
  }
}
