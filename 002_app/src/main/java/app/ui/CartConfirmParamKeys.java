/*
 * Declares the named parameter keys that the cart-confirm event is built from, one public static
 * final ParamKey per key. The static block creates the singleton instance first, then makes each
 * key through ParamKeyFactory. It passes the key's wire name and a null second argument in every
 * case. Six keys are number keys (ac_ad_type, force_ac_ad_type, has_selected_variant, quantity,
 * rit, track_now_time) and all the rest are string keys. Callers reach the keys as
 * CartConfirmParamKeys.instance.x, which is a static field access, so the value of instance plays
 * no part in the lookup.
 */
package app.ui;

public final class CartConfirmParamKeys extends EventParamKeyBase {
  /**
   * Singleton through which callers reach the keys; it is the first thing the static block
   * assigns.
   */
  public static final CartConfirmParamKeys instance;

  /**
   * Like every key below, this is declared without an initializer, so Java requires the static
   * block to assign it exactly once or the class does not compile.
   */
  public static final ParamKey acAdType;

  public static final ParamKey acshopProductId;

  public static final ParamKey amsUniqueId;

  public static final ParamKey attributionInfo;

  public static final ParamKey checkoutId;

  public static final ParamKey contentType;

  public static final ParamKey currency;

  public static final ParamKey enterFromInfo;

  public static final ParamKey enterMethod;

  public static final ParamKey firstSourcePageType;

  public static final ParamKey forceAcAdType;

  public static final ParamKey hasSelectedVariant;

  public static final ParamKey idfa;

  public static final ParamKey orderAmount;

  public static final ParamKey pageName;

  public static final ParamKey pdpUniqueId;

  public static final ParamKey productList;

  public static final ParamKey productPrice;

  public static final ParamKey productType;

  public static final ParamKey quantity;

  public static final ParamKey refer;

  public static final ParamKey reqId;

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

  public static final ParamKey tag;

  public static final ParamKey trackNowTime;

  public static final ParamKey ucpAddToCartSuccess;

  public static final ParamKey ucpFirstTrackId;

  public static final ParamKey ucpTrackId;

  public static final ParamKey value;

  public static final ParamKey vendorId;

  public static final ParamKey openLoopUcpParams;

  static {
    // The assignment order in this block follows no field order; for example, openLoopUcpParams is
    // declared last but assigned thirteenth, and that is harmless because nothing reads a key
    // until the block has finished.
    instance = new CartConfirmParamKeys();
    // The first of the six number keys; the second argument is null here and in every other
    // factory call in this block.
    acAdType = ParamKeyFactory.numberKey("ac_ad_type", null);
    acshopProductId = ParamKeyFactory.stringKey("acshop_product_id", null);
    amsUniqueId = ParamKeyFactory.stringKey("ams_unique_id", null);
    attributionInfo = ParamKeyFactory.stringKey("attribution_info", null);
    checkoutId = ParamKeyFactory.stringKey("checkout_id", null);
    contentType = ParamKeyFactory.stringKey("content_type", null);
    currency = ParamKeyFactory.stringKey("currency", null);
    enterFromInfo = ParamKeyFactory.stringKey("enter_from_info", null);
    enterMethod = ParamKeyFactory.stringKey("enter_method", null);
    forceAcAdType = ParamKeyFactory.numberKey("force_ac_ad_type", null);
    // has_selected_variant is made as a number key rather than a string key, so its value is
    // numeric, not text.
    hasSelectedVariant = ParamKeyFactory.numberKey("has_selected_variant", null);
    idfa = ParamKeyFactory.stringKey("idfa", null);
    openLoopUcpParams = ParamKeyFactory.stringKey("open_loop_ucp_params", null);
    orderAmount = ParamKeyFactory.stringKey("order_amount", null);
    pageName = ParamKeyFactory.stringKey("page_name", null);
    productList = ParamKeyFactory.stringKey("product_list", null);
    productPrice = ParamKeyFactory.stringKey("product_price", null);
    productType = ParamKeyFactory.stringKey("product_type", null);
    // quantity is a number key, while order_amount, product_price and sale_price_value above and
    // below are string keys.
    quantity = ParamKeyFactory.numberKey("quantity", null);
    refer = ParamKeyFactory.stringKey("refer", null);
    reqId = ParamKeyFactory.stringKey("req_id", null);
    rit = ParamKeyFactory.numberKey("rit", null);
    salePriceValue = ParamKeyFactory.stringKey("sale_price_value", null);
    selectedOptions = ParamKeyFactory.stringKey("selected_options", null);
    shopId = ParamKeyFactory.stringKey("shop_id", null);
    shopName = ParamKeyFactory.stringKey("shop_name", null);
    shopifyUpid = ParamKeyFactory.stringKey("shopify_upid", null);
    shopifyVariantId = ParamKeyFactory.stringKey("shopify_variant_id", null);
    sourceContentId = ParamKeyFactory.stringKey("source_content_id", null);
    sourcePageType = ParamKeyFactory.stringKey("source_page_type", null);
    spuId = ParamKeyFactory.stringKey("spu_id", null);
    // system_start_timestamp is a string key, whereas track_now_time further down is a number key,
    // so the two time fields carry different value kinds.
    systemStartTimestamp = ParamKeyFactory.stringKey("system_start_timestamp", null);
    tag = ParamKeyFactory.stringKey("tag", null);
    // The last of the six number keys in this block; each later key is a string key.
    trackNowTime = ParamKeyFactory.numberKey("track_now_time", null);
    ucpAddToCartSuccess = ParamKeyFactory.stringKey("ucp_add_to_cart_success", null);
    value = ParamKeyFactory.stringKey("value", null);
    vendorId = ParamKeyFactory.stringKey("vendor_id", null);
    ucpFirstTrackId = ParamKeyFactory.stringKey("ucp_first_track_id", null);
    ucpTrackId = ParamKeyFactory.stringKey("ucp_track_id", null);
    pdpUniqueId = ParamKeyFactory.stringKey("pdp_unique_id", null);
    // The key names used here also appear in the other key classes of this package with the same
    // wire names, but each class makes its own keys with its own factory calls.
    firstSourcePageType = ParamKeyFactory.stringKey("first_source_page_type", null);
  }
}
