/*
 * Declares the parameter keys for shop button clicks as public static final ParamKey fields,
 * reached through the singleton instance. The static block creates the instance first, then makes
 * every key through ParamKeyFactory with its wire name and a null second argument. Three factory
 * methods are used: eight keys are number keys, two are optional keys (is_one_step_checkout and
 * action_type), and the rest are string keys. ShopButtonClickEvent passes these keys to
 * createParam in its own order, which is not the order declared here.
 */
package app.ui;

public final class ShopEventParamKeys extends EventParamKeyBase {
  /**
   * Used as ShopEventParamKeys.instance.x; because the keys are static, that access works through
   * the class and not through the object.
   */
  public static final ShopEventParamKeys instance;

  /**
   * Each field is blank final, so the static block must assign it exactly once; adding a field
   * without an assignment there stops compilation.
   */
  public static final ParamKey acAdType;

  public static final ParamKey actionType;

  public static final ParamKey acshopProductId;

  public static final ParamKey action;

  public static final ParamKey allDimensionsSelected;

  public static final ParamKey amsUniqueId;

  public static final ParamKey attributionInfo;

  public static final ParamKey buttonName;

  /**
   * cart_page_instance_id is a key of this class and of the visit-website keys, but not of the
   * cart-confirm keys.
   */
  public static final ParamKey cartPageInstanceId;

  public static final ParamKey checkoutDestination;

  public static final ParamKey checkoutId;

  public static final ParamKey checkoutItemCount;

  public static final ParamKey checkoutLineCount;

  public static final ParamKey checkoutType;

  public static final ParamKey contentType;

  public static final ParamKey currency;

  public static final ParamKey enterFromInfo;

  public static final ParamKey enterMethod;

  public static final ParamKey firstSourcePageType;

  public static final ParamKey forceAcAdType;

  public static final ParamKey idfa;

  /**
   * One of only two keys made with optionalKey rather than stringKey or numberKey.
   */
  public static final ParamKey isOneStepCheckout;

  public static final ParamKey orderAmount;

  /**
   * orderId is included in the static "pdp" build of ShopButtonClickEvent but is not passed by
   * eventForPage.
   */
  public static final ParamKey orderId;

  public static final ParamKey pageName;

  public static final ParamKey pdpUniqueId;

  public static final ParamKey placeOrderSessionId;

  public static final ParamKey productList;

  public static final ParamKey productPrice;

  public static final ParamKey productType;

  public static final ParamKey quantity;

  public static final ParamKey reqId;

  public static final ParamKey requireEscalation;

  public static final ParamKey rit;

  public static final ParamKey salePriceValue;

  public static final ParamKey selectedOptions;

  public static final ParamKey shopId;

  public static final ParamKey shopName;

  public static final ParamKey shopifyUpid;

  public static final ParamKey shopifyVariantId;

  public static final ParamKey sourceContentId;

  public static final ParamKey sourcePageType;

  public static final ParamKey spuId;

  public static final ParamKey systemStartTimestamp;

  public static final ParamKey totalAmount;

  public static final ParamKey trackNowTime;

  public static final ParamKey ucpFirstTrackId;

  public static final ParamKey ucpTrackId;

  public static final ParamKey url;

  public static final ParamKey value;

  public static final ParamKey vendorId;

  public static final ParamKey openLoopUcpParams;

  static {
    // Created before any key; assignments below run in this block's order, not in field
    // declaration order.
    instance = new ShopEventParamKeys();
    amsUniqueId = ParamKeyFactory.stringKey("ams_unique_id", null);
    buttonName = ParamKeyFactory.stringKey("button_name", null);
    pageName = ParamKeyFactory.stringKey("page_name", null);
    cartPageInstanceId = ParamKeyFactory.stringKey("cart_page_instance_id", null);
    contentType = ParamKeyFactory.stringKey("content_type", null);
    enterFromInfo = ParamKeyFactory.stringKey("enter_from_info", null);
    enterMethod = ParamKeyFactory.stringKey("enter_method", null);
    idfa = ParamKeyFactory.stringKey("idfa", null);
    reqId = ParamKeyFactory.stringKey("req_id", null);
    // rit is the first of the eight number keys; the others are ac_ad_type, track_now_time,
    // all_dimensions_selected, force_ac_ad_type, quantity, checkout_line_count and
    // checkout_item_count.
    rit = ParamKeyFactory.numberKey("rit", null);
    shopId = ParamKeyFactory.stringKey("shop_id", null);
    sourceContentId = ParamKeyFactory.stringKey("source_content_id", null);
    sourcePageType = ParamKeyFactory.stringKey("source_page_type", null);
    spuId = ParamKeyFactory.stringKey("spu_id", null);
    systemStartTimestamp = ParamKeyFactory.stringKey("system_start_timestamp", null);
    value = ParamKeyFactory.stringKey("value", null);
    vendorId = ParamKeyFactory.stringKey("vendor_id", null);
    acshopProductId = ParamKeyFactory.stringKey("acshop_product_id", null);
    shopifyUpid = ParamKeyFactory.stringKey("shopify_upid", null);
    shopifyVariantId = ParamKeyFactory.stringKey("shopify_variant_id", null);
    acAdType = ParamKeyFactory.numberKey("ac_ad_type", null);
    trackNowTime = ParamKeyFactory.numberKey("track_now_time", null);
    shopName = ParamKeyFactory.stringKey("shop_name", null);
    openLoopUcpParams = ParamKeyFactory.stringKey("open_loop_ucp_params", null);
    // is_one_step_checkout uses optionalKey, so its kind differs from every string and number key
    // in this block.
    isOneStepCheckout = ParamKeyFactory.optionalKey("is_one_step_checkout", null);
    allDimensionsSelected = ParamKeyFactory.numberKey("all_dimensions_selected", null);
    attributionInfo = ParamKeyFactory.stringKey("attribution_info", null);
    forceAcAdType = ParamKeyFactory.numberKey("force_ac_ad_type", null);
    productList = ParamKeyFactory.stringKey("product_list", null);
    orderId = ParamKeyFactory.stringKey("order_id", null);
    orderAmount = ParamKeyFactory.stringKey("order_amount", null);
    checkoutId = ParamKeyFactory.stringKey("checkout_id", null);
    productType = ParamKeyFactory.stringKey("product_type", null);
    // quantity is numeric, while order_amount, total_amount and the price keys around it are
    // string keys.
    quantity = ParamKeyFactory.numberKey("quantity", null);
    action = ParamKeyFactory.stringKey("action", null);
    currency = ParamKeyFactory.stringKey("currency", null);
    salePriceValue = ParamKeyFactory.stringKey("sale_price_value", null);
    productPrice = ParamKeyFactory.stringKey("product_price", null);
    selectedOptions = ParamKeyFactory.stringKey("selected_options", null);
    checkoutType = ParamKeyFactory.stringKey("checkout_type", null);
    checkoutDestination = ParamKeyFactory.stringKey("checkout_destination", null);
    // Both checkout counts are number keys; total_amount just below is a string key.
    checkoutLineCount = ParamKeyFactory.numberKey("checkout_line_count", null);
    checkoutItemCount = ParamKeyFactory.numberKey("checkout_item_count", null);
    totalAmount = ParamKeyFactory.stringKey("total_amount", null);
    url = ParamKeyFactory.stringKey("url", null);
    placeOrderSessionId = ParamKeyFactory.stringKey("place_order_session_id", null);
    requireEscalation = ParamKeyFactory.stringKey("require_escalation", null);
    // action_type is the second optional key, while action above is a string key.
    actionType = ParamKeyFactory.optionalKey("action_type", null);
    ucpFirstTrackId = ParamKeyFactory.stringKey("ucp_first_track_id", null);
    ucpTrackId = ParamKeyFactory.stringKey("ucp_track_id", null);
    pdpUniqueId = ParamKeyFactory.stringKey("pdp_unique_id", null);
    // Assigned last; the earlier fields are all set by this point, so the class is fully
    // initialized once the block returns.
    firstSourcePageType = ParamKeyFactory.stringKey("first_source_page_type", null);
  }
}
