/*
 * Declares the discount details of a SKU. skuType and tierId are required, while
 * developerDiscountRate, skuBadges and skuDescription are optional. SkuDiscountInfoImpl reads them
 * from a JSONObject.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface SkuDiscountInfo extends XBaseModel {
   @ModelField(
      keyPath = "developerDiscountRate",
      isGetter = true,
      required = false
   )
   String getDeveloperDiscountRate();

   @ModelField(
      keyPath = "skuBadges",
      isGetter = true,
      required = false
   )
   String getSkuBadges();

   @ModelField(
      keyPath = "skuDescription",
      isGetter = true,
      required = false
   )
   String getSkuDescription();

   @ModelField(
      keyPath = "skuType",
      isGetter = true,
      required = true
   )
   String getSkuType();

   @ModelField(
      keyPath = "tierId",
      isGetter = true,
      required = true
   )
   String getTierId();
}
