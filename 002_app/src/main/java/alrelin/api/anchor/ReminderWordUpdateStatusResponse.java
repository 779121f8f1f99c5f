/*
 * Response wrapper whose nested data type declares no fields.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class ReminderWordUpdateStatusResponse {
  @SerializedName("data")
  public ResponseData data;

  public static final class ResponseData {
  }
}
