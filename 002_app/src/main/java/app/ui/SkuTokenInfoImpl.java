/*
 * Reads SkuTokenInfo fields from a wrapped JSONObject. Optional keys return null when absent,
 * required strings fall back to an empty string, and numeric values come back as Double.
 */
package app.ui;

import java.util.Map;

import org.json.JSONObject;

public final class SkuTokenInfoImpl implements SkuTokenInfo {
   public final JSONObject json;

   public SkuTokenInfoImpl(JSONObject json) {
      this.json = json;
   }

   public final Number getEndTime() {
      // When endTime is present, its value is read with optDouble and boxed, so an integer such as
      // 1700 comes back as 1700.0.
      return this.json.has("endTime") ? (Number)Double.valueOf(this.json.optDouble("endTime")) : null;
   }

   @Override
   public final Map<String, Object> convert() {
      return null;
   }

   public final String getSkuBadges() {
      return this.json.has("skuBadges") ? this.json.optString("skuBadges") : null;
   }

   public final String getSkuDescription() {
      return this.json.has("skuDescription") ? this.json.optString("skuDescription") : null;
   }

   public final String getSkuType() {
      return this.json.optString("skuType");
   }

   public final Number getTokenAmount() {
      // No has check here: a missing or non-numeric tokenAmount yields NaN, boxed as a Double,
      // never null. A numeric string such as "5" is read as 5.0.
      return this.json.optDouble("tokenAmount");
   }

   public final String getTokenType() {
      return this.json.optString("tokenType");
   }

   @Override
   public final JSONObject toJSON() {
      return this.json;
   }
}
