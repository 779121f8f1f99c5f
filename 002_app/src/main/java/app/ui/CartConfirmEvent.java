/*
 * Builds one fixed ad event for the cart-confirm result once, when the class loads, and publishes
 * it as the static cartConfirmEvent. The static block creates a builder instance only to call the
 * inherited createParam on it. It passes the key constants from CartConfirmParamKeys into one
 * parameter group, then hands that group to AdEventBuilder.build with the page fixed to "pdp". No
 * method builds a variant for other pages.
 */
package app.ui;

public final class CartConfirmEvent extends AdEventBuilder {
  /**
   * Assigned exactly once in the static block below, so it is set before any outside code can read
   * it.
   */
  public static final AdEvent cartConfirmEvent;

  static {
    // createParam is an instance method, which is why a builder object is needed here; the object
    // is not kept after the block ends.
    CartConfirmEvent adEventBuilder = new CartConfirmEvent();
    // Reading a key through CartConfirmParamKeys.instance first loads that class, so its static
    // block has assigned every key before the value is read. The order of keys here follows its
    // own listing, not the field order of that class.
    AdEventParam param = adEventBuilder.createParam(
        CartConfirmParamKeys.instance.acAdType,
        CartConfirmParamKeys.instance.acshopProductId,
        CartConfirmParamKeys.instance.amsUniqueId,
        CartConfirmParamKeys.instance.attributionInfo,
        CartConfirmParamKeys.instance.checkoutId,
        CartConfirmParamKeys.instance.contentType,
        CartConfirmParamKeys.instance.currency,
        CartConfirmParamKeys.instance.enterFromInfo,
        CartConfirmParamKeys.instance.enterMethod,
        CartConfirmParamKeys.instance.forceAcAdType,
        CartConfirmParamKeys.instance.hasSelectedVariant,
        CartConfirmParamKeys.instance.idfa,
        CartConfirmParamKeys.instance.openLoopUcpParams,
        CartConfirmParamKeys.instance.orderAmount,
        CartConfirmParamKeys.instance.pageName,
        CartConfirmParamKeys.instance.productList,
        CartConfirmParamKeys.instance.productPrice,
        CartConfirmParamKeys.instance.productType,
        CartConfirmParamKeys.instance.quantity,
        CartConfirmParamKeys.instance.refer,
        CartConfirmParamKeys.instance.reqId,
        CartConfirmParamKeys.instance.rit,
        CartConfirmParamKeys.instance.salePriceValue,
        CartConfirmParamKeys.instance.selectedOptions,
        CartConfirmParamKeys.instance.shopId,
        CartConfirmParamKeys.instance.shopName,
        CartConfirmParamKeys.instance.shopifyUpid,
        CartConfirmParamKeys.instance.shopifyVariantId,
        CartConfirmParamKeys.instance.sourceContentId,
        CartConfirmParamKeys.instance.sourcePageType,
        CartConfirmParamKeys.instance.spuId,
        CartConfirmParamKeys.instance.systemStartTimestamp,
        CartConfirmParamKeys.instance.tag,
        CartConfirmParamKeys.instance.trackNowTime,
        CartConfirmParamKeys.instance.ucpAddToCartSuccess,
        CartConfirmParamKeys.instance.value,
        CartConfirmParamKeys.instance.vendorId,
        CartConfirmParamKeys.instance.ucpFirstTrackId,
        CartConfirmParamKeys.instance.ucpTrackId,
        CartConfirmParamKeys.instance.pdpUniqueId,
        CartConfirmParamKeys.instance.firstSourcePageType);
    // The array holds a single parameter group, and the page argument is the literal "pdp" for
    // every use of this event.
    cartConfirmEvent = AdEventBuilder.build(
        "ad_ucp_shop",
        "ac_shop_cart_confirm_result",
        "pdp",
        new AdEventParam[]{param});
  }
}
