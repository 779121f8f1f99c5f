/*
 * Serialized description of one sub-request in a combined call: body, content type, delay, HTTP
 * method (GET unless set) and query params. Of these fields, only queryParams starts out null.
 */
package com.bytedance.android.live.network.combine;

import app.ui.SerializedName;

import java.util.Map;

public final class LiveCombineApiRequestParams {
   @SerializedName("body_params")
   public String bodyParams = "";
   @SerializedName("content_type")
   public String contentType = "";
   @SerializedName("delay_time")
   public long delayTime;
   @SerializedName("method")
   public String method = "GET";
   @SerializedName("query_params")
   public Map<String, String> queryParams;
}
