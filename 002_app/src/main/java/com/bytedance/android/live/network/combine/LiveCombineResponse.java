/*
 * Response to the combined call: a status code that starts at 200 and a map of per-request results
 * keyed by String.
 */
package com.bytedance.android.live.network.combine;

import app.ui.SerializedName;

import java.util.Map;

public final class LiveCombineResponse {
   /**
    * Stays null until it is set or filled in, so a reader must handle a missing map.
    */
   @SerializedName("data")
   public Map<String, LiveCombineResponseItem> combineResp;
   @SerializedName("status_code")
   public int statusCode = 200;

   public final Map<String, LiveCombineResponseItem> getCombineResp() {
      return this.combineResp;
   }

   public final int getStatusCode() {
      return this.statusCode;
   }

   public final void setCombineResp(Map<String, LiveCombineResponseItem> combineResp) {
      this.combineResp = combineResp;
   }

   public final void setStatusCode(int statusCode) {
      this.statusCode = statusCode;
   }
}
