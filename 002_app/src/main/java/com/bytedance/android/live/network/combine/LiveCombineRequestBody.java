/*
 * Request body for the combined room-enter call, holding sub-request descriptions under
 * request_info and extra values under extra, each keyed by String.
 */
package com.bytedance.android.live.network.combine;

import app.ui.SerializedName;

import java.util.Map;

public final class LiveCombineRequestBody {
   @SerializedName("extra")
   public Map<String, ? extends Object> extraParams;
   @SerializedName("request_info")
   public Map<String, LiveCombineApiRequestParams> requestInfo;

   /**
    * A raw cast with no copy, so the caller receives the same map the setter stored, and null if
    * none was set.
    */
   public final Map<String, Object> getExtraParams() {
      return (Map)this.extraParams;
   }

   public final Map<String, LiveCombineApiRequestParams> getRequestInfo() {
      return this.requestInfo;
   }

   public final void setExtraParams(Map<String, ? extends Object> extraParams) {
      this.extraParams = extraParams;
   }

   public final void setRequestInfo(Map<String, LiveCombineApiRequestParams> requestInfo) {
      this.requestInfo = requestInfo;
   }
}
