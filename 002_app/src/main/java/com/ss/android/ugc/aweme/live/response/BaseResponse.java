/*
 * Generic JSON envelope with a payload under data, an Extra-derived block under extra, and a
 * numeric status_code.
 */
package com.ss.android.ugc.aweme.live.response;

import app.ui.SerializedName;

public class BaseResponse<T, R extends Extra> {
  @SerializedName("data")
  public T data;
  
  @SerializedName("extra")
  public R extra;
  
  @SerializedName("status_code")
  public int statusCode;
}
