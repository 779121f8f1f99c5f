/*
 * Builds the ad event for a shop button click, naming the event by the page the click came from.
 * The static block creates the singleton instance and builds a "pdp" version at class load.
 * eventForPage is the call path used at runtime: it maps a source page string to one of nine event
 * page names and builds a new AdEvent on every call. The event carries one parameter group of
 * ShopEventParamKeys keys followed by three UcpCommonParamKeys keys.
 */
package app.ui;

/**
 * Subclasses AdEventBuilder so that the inherited createParam can be called on the singleton.
 */
public final class ShopButtonClickEvent extends AdEventBuilder {
  /**
   * The single shared instance, assigned before the static build below so that createParam can be
   * called on it.
   */
  public static final ShopButtonClickEvent instance;

  static {
    // This must come before the build call, because that call reads instance to reach createParam.
    instance = new ShopButtonClickEvent();
    // Built once at class load for the default "pdp" page; the result is not kept.
    AdEventBuilder.build(
        "ad_ucp_shop",
        "ac_shop_button_click",
        "pdp",
        new AdEventParam[]{
            instance.createParam(
                ShopEventParamKeys.instance.amsUniqueId,
                ShopEventParamKeys.instance.buttonName,
                ShopEventParamKeys.instance.pageName,
                ShopEventParamKeys.instance.cartPageInstanceId,
                ShopEventParamKeys.instance.contentType,
                ShopEventParamKeys.instance.enterFromInfo,
                ShopEventParamKeys.instance.enterMethod,
                ShopEventParamKeys.instance.idfa,
                ShopEventParamKeys.instance.reqId,
                ShopEventParamKeys.instance.rit,
                ShopEventParamKeys.instance.shopId,
                ShopEventParamKeys.instance.sourceContentId,
                ShopEventParamKeys.instance.sourcePageType,
                ShopEventParamKeys.instance.spuId,
                ShopEventParamKeys.instance.systemStartTimestamp,
                ShopEventParamKeys.instance.value,
                ShopEventParamKeys.instance.vendorId,
                ShopEventParamKeys.instance.acshopProductId,
                ShopEventParamKeys.instance.shopifyUpid,
                ShopEventParamKeys.instance.shopifyVariantId,
                ShopEventParamKeys.instance.acAdType,
                ShopEventParamKeys.instance.trackNowTime,
                ShopEventParamKeys.instance.shopName,
                ShopEventParamKeys.instance.openLoopUcpParams,
                ShopEventParamKeys.instance.isOneStepCheckout,
                ShopEventParamKeys.instance.allDimensionsSelected,
                ShopEventParamKeys.instance.attributionInfo,
                ShopEventParamKeys.instance.forceAcAdType,
                ShopEventParamKeys.instance.productList,
                ShopEventParamKeys.instance.orderId,
                ShopEventParamKeys.instance.orderAmount,
                ShopEventParamKeys.instance.checkoutId,
                ShopEventParamKeys.instance.productType,
                ShopEventParamKeys.instance.quantity,
                ShopEventParamKeys.instance.action,
                ShopEventParamKeys.instance.currency,
                ShopEventParamKeys.instance.salePriceValue,
                ShopEventParamKeys.instance.productPrice,
                ShopEventParamKeys.instance.selectedOptions,
                ShopEventParamKeys.instance.checkoutType,
                ShopEventParamKeys.instance.checkoutDestination,
                ShopEventParamKeys.instance.checkoutLineCount,
                ShopEventParamKeys.instance.checkoutItemCount,
                ShopEventParamKeys.instance.totalAmount,
                ShopEventParamKeys.instance.url,
                ShopEventParamKeys.instance.placeOrderSessionId,
                ShopEventParamKeys.instance.requireEscalation,
                ShopEventParamKeys.instance.actionType,
                ShopEventParamKeys.instance.ucpFirstTrackId,
                ShopEventParamKeys.instance.ucpTrackId,
                ShopEventParamKeys.instance.pdpUniqueId,
                ShopEventParamKeys.instance.firstSourcePageType,
                UcpCommonParamKeys.instance.keyOne,
                UcpCommonParamKeys.instance.keyTwo,
                UcpCommonParamKeys.instance.keyThree)
        });
  }

  /**
   * Returns a freshly built AdEvent on each call, with nothing cached. For example,
   * eventForPage("order_submit") gives an event whose page is "checkout", and
   * eventForPage("search") gives "pdp".
   */
  public final AdEvent eventForPage(String page) {
    // Maps the source page to the event's page name; unknown pages count as "pdp".
    String str;
    // A Java switch on a String throws NullPointerException when page is null, so callers must
    // pass a non-null value. Matching is exact and case-sensitive, so "Cart" falls to the default.
    switch (page) {
      case "one_step_checkout":
        str = "one_step_checkout";
        break;
      // Two inputs lead to "order_list": this one and the plain "order_list" case below.
      case "buy_direct_order_list":
        str = "order_list";
        break;
      // The page name differs from the input here: "order_submit" is reported as "checkout".
      case "order_submit":
        str = "checkout";
        break;
      case "cart":
        str = "cart";
        break;
      case "order_detail":
        str = "order_detail";
        break;
      case "shop":
        str = "shop";
        break;
      case "order_list":
        str = "order_list";
        break;
      // No break after "sku", so it falls through to "product_detail" and both end up as "pdp",
      // the same as the default.
      case "sku":
      case "product_detail":
        str = "pdp";
        break;
      // The output drops the underscore: "thank_you" becomes "thankyou".
      case "thank_you":
        str = "thankyou";
        break;
      // Any page not listed above is reported as "pdp" rather than rejected.
      default:
        str = "pdp";
        break;
    }
    // The key list matches the one in the static block except that orderId is not passed here. The
    // two lists are written out separately, so a change to one does not reach the other.
    return AdEventBuilder.build(
        "ad_ucp_shop",
        "ac_shop_button_click",
        str,
        new AdEventParam[]{
            createParam(
                ShopEventParamKeys.instance.amsUniqueId,
                ShopEventParamKeys.instance.buttonName,
                ShopEventParamKeys.instance.pageName,
                ShopEventParamKeys.instance.cartPageInstanceId,
                ShopEventParamKeys.instance.contentType,
                ShopEventParamKeys.instance.enterFromInfo,
                ShopEventParamKeys.instance.enterMethod,
                ShopEventParamKeys.instance.idfa,
                ShopEventParamKeys.instance.reqId,
                ShopEventParamKeys.instance.rit,
                ShopEventParamKeys.instance.shopId,
                ShopEventParamKeys.instance.sourceContentId,
                ShopEventParamKeys.instance.sourcePageType,
                ShopEventParamKeys.instance.spuId,
                ShopEventParamKeys.instance.systemStartTimestamp,
                ShopEventParamKeys.instance.value,
                ShopEventParamKeys.instance.vendorId,
                ShopEventParamKeys.instance.acshopProductId,
                ShopEventParamKeys.instance.shopifyUpid,
                ShopEventParamKeys.instance.shopifyVariantId,
                ShopEventParamKeys.instance.acAdType,
                ShopEventParamKeys.instance.trackNowTime,
                ShopEventParamKeys.instance.shopName,
                ShopEventParamKeys.instance.openLoopUcpParams,
                ShopEventParamKeys.instance.isOneStepCheckout,
                ShopEventParamKeys.instance.allDimensionsSelected,
                ShopEventParamKeys.instance.attributionInfo,
                ShopEventParamKeys.instance.forceAcAdType,
                ShopEventParamKeys.instance.productList,
                ShopEventParamKeys.instance.orderAmount,
                ShopEventParamKeys.instance.checkoutId,
                ShopEventParamKeys.instance.productType,
                ShopEventParamKeys.instance.quantity,
                ShopEventParamKeys.instance.action,
                ShopEventParamKeys.instance.currency,
                ShopEventParamKeys.instance.salePriceValue,
                ShopEventParamKeys.instance.productPrice,
                ShopEventParamKeys.instance.selectedOptions,
                ShopEventParamKeys.instance.checkoutType,
                ShopEventParamKeys.instance.checkoutDestination,
                ShopEventParamKeys.instance.checkoutLineCount,
                ShopEventParamKeys.instance.checkoutItemCount,
                ShopEventParamKeys.instance.totalAmount,
                ShopEventParamKeys.instance.url,
                ShopEventParamKeys.instance.placeOrderSessionId,
                ShopEventParamKeys.instance.requireEscalation,
                ShopEventParamKeys.instance.actionType,
                ShopEventParamKeys.instance.ucpFirstTrackId,
                ShopEventParamKeys.instance.ucpTrackId,
                ShopEventParamKeys.instance.pdpUniqueId,
                ShopEventParamKeys.instance.firstSourcePageType,
                UcpCommonParamKeys.instance.keyOne,
                UcpCommonParamKeys.instance.keyTwo,
                UcpCommonParamKeys.instance.keyThree)
        });
  }
}
