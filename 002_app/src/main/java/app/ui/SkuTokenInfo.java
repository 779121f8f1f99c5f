/*
 * Declares the token details of a SKU. skuType, tokenAmount and tokenType are required; endTime,
 * skuBadges and skuDescription are optional. SkuTokenInfoImpl reads them from JSON.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface SkuTokenInfo extends XBaseModel {
   @ModelField(
      keyPath = "endTime",
      isGetter = true,
      required = false
   )
   Number getEndTime();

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
      keyPath = "tokenAmount",
      isGetter = true,
      required = true
   )
   Number getTokenAmount();

   @ModelField(
      keyPath = "tokenType",
      isGetter = true,
      required = true
   )
   String getTokenType();
}
