/*
 * Declares the parameter keys for the visit-website click event, reached through the singleton
 * instance. The static block creates the instance first and then makes each key through
 * ParamKeyFactory with its wire name and a null second argument. Only ac_ad_type and rit are
 * number keys; the other twenty-two are string keys, and no optional keys are used.
 */
package app.ui;

public final class UcpVisitWebsiteParamKeys extends EventParamKeyBase {
  /**
   * Callers use UcpVisitWebsiteParamKeys.instance.x, which is a static field read that loads this
   * class and runs its static block first.
   */
  public static final UcpVisitWebsiteParamKeys instance;

  public static final ParamKey acAdType;

  public static final ParamKey acshopProductId;

  public static final ParamKey amsUniqueId;

  public static final ParamKey attributionInfo;

  public static final ParamKey cartPageInstanceId;

  /**
   * dest_url appears only in this key class among the ones shown here.
   */
  public static final ParamKey destUrl;

  public static final ParamKey firstSourcePageType;

  public static final ParamKey idfa;

  public static final ParamKey pageName;

  public static final ParamKey pdpUniqueId;

  public static final ParamKey refer;

  public static final ParamKey reqId;

  public static final ParamKey rit;

  public static final ParamKey shopId;

  public static final ParamKey shopifyUpid;

  public static final ParamKey shopifyVariantId;

  public static final ParamKey sourcePageType;

  public static final ParamKey spuId;

  public static final ParamKey systemStartTimestamp;

  public static final ParamKey tag;

  public static final ParamKey ucpFirstTrackId;

  public static final ParamKey ucpTrackId;

  public static final ParamKey value;

  public static final ParamKey vendorId;

  static {
    // Must precede nothing in particular, since no key reads instance, but it keeps the same
    // layout as the other key classes.
    instance = new UcpVisitWebsiteParamKeys();
    // ac_ad_type is one of only two number keys here; the other is rit.
    acAdType = ParamKeyFactory.numberKey("ac_ad_type", null);
    acshopProductId = ParamKeyFactory.stringKey("acshop_product_id", null);
    amsUniqueId = ParamKeyFactory.stringKey("ams_unique_id", null);
    attributionInfo = ParamKeyFactory.stringKey("attribution_info", null);
    cartPageInstanceId = ParamKeyFactory.stringKey("cart_page_instance_id", null);
    destUrl = ParamKeyFactory.stringKey("dest_url", null);
    idfa = ParamKeyFactory.stringKey("idfa", null);
    pageName = ParamKeyFactory.stringKey("page_name", null);
    refer = ParamKeyFactory.stringKey("refer", null);
    reqId = ParamKeyFactory.stringKey("req_id", null);
    rit = ParamKeyFactory.numberKey("rit", null);
    shopId = ParamKeyFactory.stringKey("shop_id", null);
    shopifyUpid = ParamKeyFactory.stringKey("shopify_upid", null);
    shopifyVariantId = ParamKeyFactory.stringKey("shopify_variant_id", null);
    spuId = ParamKeyFactory.stringKey("spu_id", null);
    systemStartTimestamp = ParamKeyFactory.stringKey("system_start_timestamp", null);
    tag = ParamKeyFactory.stringKey("tag", null);
    value = ParamKeyFactory.stringKey("value", null);
    vendorId = ParamKeyFactory.stringKey("vendor_id", null);
    ucpFirstTrackId = ParamKeyFactory.stringKey("ucp_first_track_id", null);
    ucpTrackId = ParamKeyFactory.stringKey("ucp_track_id", null);
    pdpUniqueId = ParamKeyFactory.stringKey("pdp_unique_id", null);
    firstSourcePageType = ParamKeyFactory.stringKey("first_source_page_type", null);
    // source_page_type is assigned last, after first_source_page_type, and is also passed last to
    // createParam in UcpVisitWebsiteEvent.
    sourcePageType = ParamKeyFactory.stringKey("source_page_type", null);
  }
}
