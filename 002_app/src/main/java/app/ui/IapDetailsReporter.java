/*
 * Logs the request and result events of a product-details lookup for a given business line and
 * option type. A shared Gson instance serializes the product id list and the returned detail map
 * to JSON strings before they are stored as event parameters.
 */
package app.ui;

import com.bytedance.android.livesdk.iap.IapProductDetail;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;

import java.util.Map;

public final class IapDetailsReporter
{
  public static final IapDetailsReporter INSTANCE = new IapDetailsReporter();
  public static final Gson gson = new Gson();

  public static final void reportRequest(MarketplaceRequest request, String bizLine, String optionType)
  {
    ParamBuilder paramBuilder = new ParamBuilder();
    paramBuilder.putEncoded("merchant_id", request.merchantId);
    paramBuilder.putEncoded("product_id_list", GsonProtectorUtils.toJson(gson, request.productIds));
    paramBuilder.putEncoded("product_type", request.productType);
    // biz_line is optional, but option_type is always written, even when null is passed.
    if (bizLine != null) {
      paramBuilder.putString("biz_line", bizLine);
    }
    paramBuilder.putString("option_type", optionType);
    EventTracker2.logEvent("pgc_iap_get_product_details_request", paramBuilder.params);
  }

  public static final void reportResult(DetailsSuccess detail, String bizLine, String optionType)
  {
    ParamBuilder paramBuilder = new ParamBuilder();
    // Written as 1 or 0; data and the error code and message are added only when present.
    paramBuilder.putInt(detail.success ? 1 : 0, "success");
    if (bizLine != null) {
      paramBuilder.putString("biz_line", bizLine);
    }
    paramBuilder.putString("option_type", optionType);
    Map<String, IapProductDetail> map = detail.data;
    if (map != null) {
      paramBuilder.putString("data", GsonProtectorUtils.toJson(gson, map));
    }
    ErrorInfo errorInfo = detail.error;
    if (errorInfo != null) {
      paramBuilder.putInt(errorInfo.code.getValue(), "error_code");
      paramBuilder.putString("error_message", errorInfo.message);
    }
    EventTracker2.logEvent("pgc_iap_get_product_details_result", paramBuilder.params);
  }
}
