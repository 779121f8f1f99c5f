/*
 * JSON error body whose prompts field starts with a generic failure text; url is transient, so
 * serialization leaves it out.
 */
package com.ss.android.ugc.aweme.live.response;

import app.ui.SerializedName;

public class RequestError {
  @SerializedName("alert")
  public String alert;
  
  @SerializedName("message")
  public String message;
  
  @SerializedName("prompts")
  public String prompts = "Operation failed, please try again later";
  
  public transient String url;
}
