/*
 * One entry of a combined response: an HTTP code that starts at 200 and the raw response body as a
 * String, which stays null until set.
 */
package com.bytedance.android.live.network.combine;

import app.ui.SerializedName;

public final class LiveCombineResponseItem {
   @SerializedName("http_code")
   public int respCode = 200;
   @SerializedName("resp")
   public String resp;

   public final String getResp() {
      return this.resp;
   }

   public final int getRespCode() {
      return this.respCode;
   }

   public final void setResp(String resp) {
      this.resp = resp;
   }

   public final void setRespCode(int respCode) {
      this.respCode = respCode;
   }
}
