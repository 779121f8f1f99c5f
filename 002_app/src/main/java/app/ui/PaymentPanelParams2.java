/*
 * Wraps a JSONObject as the PaymentParams2 model. Getters read it directly, so a missing sessionId
 * or tradeOrderId comes back as an empty string, because optString returns "" for absent keys.
 */
package app.ui;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import X._02td;

public final class PaymentPanelParams2 implements PaymentParams2 {
   public final JSONObject json;

   public PaymentPanelParams2(JSONObject json) {
      this.json = json;
   }

   @Override
   public final Map<String, Object> convert() {
      return null;
   }

   public final String getSessionId() {
      return this.json.optString("sessionId");
   }

   public final String getTradeOrderId() {
      return this.json.optString("tradeOrderId");
   }

   @Override
   public final List<String> provideParamList() {
      return _02td.INSTANCE;
   }

   @Override
   public final JSONObject toJSON() {
      // Returns the wrapped object itself, so a later change to it also changes what the getters
      // return.
      return this.json;
   }
}
