/*
 * Reads SkuDiscountInfo fields from a wrapped JSONObject. Optional keys return null when absent,
 * while required keys fall back to an empty string.
 */
package app.ui;

import java.util.Map;

import org.json.JSONObject;

public final class SkuDiscountInfoImpl implements SkuDiscountInfo {
   public final JSONObject json;

   public SkuDiscountInfoImpl(JSONObject json) {
      this.json = json;
   }

   @Override
   public final Map<String, Object> convert() {
      return null;
   }

   public final String getDeveloperDiscountRate() {
      // The has check separates an absent key, which gives null, from a present one. For example,
      // {} gives null, while {"developerDiscountRate":"0.1"} gives "0.1".
      return this.json.has("developerDiscountRate") ? this.json.optString("developerDiscountRate") : null;
   }

   public final String getSkuBadges() {
      return this.json.has("skuBadges") ? this.json.optString("skuBadges") : null;
   }

   public final String getSkuDescription() {
      return this.json.has("skuDescription") ? this.json.optString("skuDescription") : null;
   }

   public final String getSkuType() {
      // Required key read without a has check, so a missing skuType gives "" rather than null.
      return this.json.optString("skuType");
   }

   public final String getTierId() {
      return this.json.optString("tierId");
   }

   @Override
   public final JSONObject toJSON() {
      return this.json;
   }
}
