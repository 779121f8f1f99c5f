/*
 * Logs product-details request and result events for the short-drama flow under the same event
 * names as IapDetailsReporter. biz_line is fixed to "shortDrama" and option_type to "oneTime". A
 * shared Gson instance serializes the product ids and returned details to JSON.
 */
package app.ui;

import com.bytedance.android.livesdk.iap.IapProductDetail;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;

import java.util.Map;

public final class ShortDramaIapReporter
{
  public static final ShortDramaIapReporter INSTANCE = new ShortDramaIapReporter();
  public static final Gson gson = new Gson();

  /**
   * Always reports success 0 with the error code; errorMessage must be non-null because its length
   * is read, and it is written only when non-empty.
   */
  public static final void reportShortDramaError(DetailsError detail)
  {
    ParamBuilder paramBuilder = new ParamBuilder();
    paramBuilder.putInt(0, "success");
    paramBuilder.putInt(detail.errorCode, "error_code");
    paramBuilder.putString("biz_line", "shortDrama");
    paramBuilder.putString("option_type", "oneTime");
    if (detail.errorMessage.length() > 0) {
      paramBuilder.putString("error_message", detail.errorMessage);
    }
    EventTracker2.logEvent("pgc_iap_get_product_details_result", paramBuilder.params);
  }

  public static final void reportShortDramaRequest(MarketplaceRequest request)
  {
    ParamBuilder paramBuilder = new ParamBuilder();
    paramBuilder.putEncoded("merchant_id", request.merchantId);
    paramBuilder.putEncoded("product_id_list", GsonProtectorUtils.toJson(gson, request.productIds));
    paramBuilder.putEncoded("product_type", request.productType);
    paramBuilder.putString("biz_line", "shortDrama");
    paramBuilder.putString("option_type", "oneTime");
    EventTracker2.logEvent("pgc_iap_get_product_details_request", paramBuilder.params);
  }

  /**
   * Reports success 1 and adds the detail map as JSON only when it is present.
   */
  public static final void reportShortDramaSuccess(PurchaseDetailsSuccess detail)
  {
    ParamBuilder paramBuilder = new ParamBuilder();
    paramBuilder.putInt(1, "success");
    paramBuilder.putString("biz_line", "shortDrama");
    paramBuilder.putString("option_type", "oneTime");
    Map<String, IapProductDetail> map = detail.data;
    if (map != null) {
      paramBuilder.putString("data", GsonProtectorUtils.toJson(gson, map));
    }
    EventTracker2.logEvent("pgc_iap_get_product_details_result", paramBuilder.params);
  }
}
