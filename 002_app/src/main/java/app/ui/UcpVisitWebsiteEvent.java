/*
 * Builds one fixed ad event for the visit-website click at class load and stores it in the static
 * visitWebsiteEvent. A builder instance is created only to call createParam with the keys from
 * UcpVisitWebsiteParamKeys. The resulting single parameter group goes to AdEventBuilder.build with
 * a null page argument.
 */
package app.ui;

public final class UcpVisitWebsiteEvent extends AdEventBuilder {
  /**
   * Set exactly once in the static block, with no per-page variants.
   */
  public static final AdEvent visitWebsiteEvent;

  static {
    // Held only as a local, since createParam needs an instance; it is not exposed.
    AdEventBuilder eventBuilder = new UcpVisitWebsiteEvent();
    // Unlike the other events in this package, the page argument here is null instead of a page
    // name such as "pdp".
    visitWebsiteEvent = AdEventBuilder.build(
        "ad_ucp_shop",
        "ucp_visit_website_click",
        null,
        new AdEventParam[]{
            eventBuilder.createParam(
                UcpVisitWebsiteParamKeys.instance.acAdType,
                UcpVisitWebsiteParamKeys.instance.acshopProductId,
                UcpVisitWebsiteParamKeys.instance.amsUniqueId,
                UcpVisitWebsiteParamKeys.instance.attributionInfo,
                UcpVisitWebsiteParamKeys.instance.cartPageInstanceId,
                UcpVisitWebsiteParamKeys.instance.destUrl,
                UcpVisitWebsiteParamKeys.instance.idfa,
                UcpVisitWebsiteParamKeys.instance.pageName,
                UcpVisitWebsiteParamKeys.instance.refer,
                UcpVisitWebsiteParamKeys.instance.reqId,
                UcpVisitWebsiteParamKeys.instance.rit,
                UcpVisitWebsiteParamKeys.instance.shopId,
                UcpVisitWebsiteParamKeys.instance.shopifyUpid,
                UcpVisitWebsiteParamKeys.instance.shopifyVariantId,
                UcpVisitWebsiteParamKeys.instance.spuId,
                UcpVisitWebsiteParamKeys.instance.systemStartTimestamp,
                UcpVisitWebsiteParamKeys.instance.tag,
                UcpVisitWebsiteParamKeys.instance.value,
                UcpVisitWebsiteParamKeys.instance.vendorId,
                UcpVisitWebsiteParamKeys.instance.ucpFirstTrackId,
                UcpVisitWebsiteParamKeys.instance.ucpTrackId,
                UcpVisitWebsiteParamKeys.instance.pdpUniqueId,
                UcpVisitWebsiteParamKeys.instance.firstSourcePageType,
                UcpVisitWebsiteParamKeys.instance.sourcePageType)
        });
  }
}
