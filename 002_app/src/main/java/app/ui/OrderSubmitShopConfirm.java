/*
 * Shows a bottom sheet asking the user to confirm shop information on the order submit page, and
 * logs that it appeared. The static show method checks its inputs and resolves the hosting
 * activity from the context. It binds a ShopConfirmContent with the confirm callback and a
 * ShopConfirmCallback wrapping the host, page finder and cancel callback, then presents the sheet
 * through the activity's support fragment manager. Once the sheet is shown, it builds a JSON
 * payload from the host's SKU state and order parameters and reports a popup show event. It then
 * sends a second show report that needs no host state.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.btm.api.model.PageFinder;
import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.poi.osp.repo.model.ShopInfoData;
import com.ss.android.ugc.aweme.poi.osp.repo.model.SkuListData;
import com.ss.android.ugc.aweme.poi.osp.repo.model.SkuPrice;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/**
 * Shop info double-confirm sheet on the order submit page.
 */
public final class OrderSubmitShopConfirm {

    public static final OrderSubmitShopConfirm INSTANCE = new OrderSubmitShopConfirm();

    /**
     * Shows the shop info confirmation sheet.
     * Returns {@code true} if the sheet was shown; {@code false} if there is no confirm popup,
     * no context or no host activity.
     */
    public static boolean show(
            Context context,
            ComponentHost host,
            PageFinder pageFinder,
            ShopInfoData shopInfoData,
            Function1 confirmCallback,
            Function0 cancelCallback) {
        // JSONObject.put declares JSONException; it is rethrown unchecked
        try {
            // Guard: nothing to show
            if (shopInfoData == null || shopInfoData.getConfirmPopup() == null) {
                return false;
            }

            if (context == null) {
                return false;
            }

            // Resolve the host activity for fragment management
            HostActivity hostActivity = ActivityResolver.findActivity(context);
            // Without an activity there is no support fragment manager to show the sheet on, so
            // the method returns false before any view is built or any event is sent.
            if (hostActivity == null) {
                return false;
            }

            // Build the view content
            ShopConfirmContent shopConfirmContent = new ShopConfirmContent(context);
            shopConfirmContent.bind(
                    shopInfoData,
                    confirmCallback,
                    new ShopConfirmCallback(host, pageFinder, cancelCallback));

            // Build and present the sheet
            SheetBuilder sheetBuilder = new SheetBuilder(false);
            TuxSheet tuxSheet = sheetBuilder.sheet;
            tuxSheet.LLJLIL = shopConfirmContent;
            tuxSheet.LLLIIII = true;
            sheetBuilder.setCornerRadius(0);
            TuxSheet builtSheet = sheetBuilder.sheet;
            builtSheet.LLJLL = true;
            builtSheet.LLLIIIL = true;
            androidx.fragment.app.FragmentManager fm = hostActivity.getSupportFragmentManager();
            // The sheet is shown before any event is reported, so an exception thrown while
            // building the payload below reaches the caller after show has already been called.
            builtSheet.show(fm, "poi_order_submit_shop_confirm_sheet");

            // Report the popup show event with the order's tracking params
            if (host != null) {
                HostState hostState = host.getState();
                if (hostState != null) {
                    // The state value is cast to SkuContext without a type check, so a value of
                    // another type throws ClassCastException, which the catch rethrows.
                    SkuContext skuContext = (SkuContext) hostState.value;
                    if (skuContext != null) {
                        PoiDetailParams2 params = skuContext.params;
                        if (params != null) {
                            // SKU data is optional: when the lookup returns null, product ids,
                            // merchant ids and price are left null below.
                            SkuListData skuListData =
                                    (SkuListData) host.getAsync(new ComponentType("osp_buy_sku_info"));
                            String poiId = params.getPoiId();
                            String collectInfo = "";
                            if (poiId == null) {
                                poiId = "";
                            }
                            String rawCollectInfo = params.getCollectInfo();
                            if (rawCollectInfo != null) {
                                collectInfo = rawCollectInfo;
                            }
                            Map<String, Object> passThroughInfo = params.getPassThroughInfo();
                            Map<String, Object> trackInfo = params.getTrackInfo();
                            String mobProductIds;
                            String mobMerchantIds;
                            SkuPrice skuPrice;
                            if (skuListData != null) {
                                mobProductIds = skuListData.getMobProductIds();
                                mobMerchantIds = skuListData.getMobMerchantIds();
                                skuPrice = skuListData.getSkuPrice();
                            } else {
                                mobProductIds = null;
                                mobMerchantIds = null;
                                skuPrice = null;
                            }
                            String couponInfo = EventReporter31.getCouponInfo(host);
                            String payRequestId = skuContext.payRequestId;
                            String enterFrom = params.getEnterFrom();
                            String enterMethod = params.getEnterMethod();
                            String pdpEnterFrom = params.getPdpEnterFrom();
                            String pdpEnterMethod = params.getPdpEnterMethod();
                            String poiDetailEnterFrom = params.getPoiDetailEnterFrom();
                            String poiDetailEnterMethod = params.getPoiDetailEnterMethod();
                            String enableLocation = EventReporter31.getEnableLocation();
                            // The map from TrackParams.create is cast to LinkedHashMap, so it must
                            // be one or iteration fails with ClassCastException. Its entries are
                            // the first written into the payload.
                            Map baseParams = TrackParams.create(3);
                            JSONObject eventParams = new JSONObject();
                            for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) baseParams).entrySet()) {
                                FragmentUtils2.putString((String) entry.getKey(), (String) entry.getValue(),
                                        eventParams);
                            }
                            // Pass-through entries are written before the fixed keys, and
                            // JSONObject.put replaces an existing key. So poi_id, current_page and
                            // enter_from hold the values set below unless a trackInfo entry writes
                            // the same key later.
                            for (Map.Entry<String, Object> entry : passThroughInfo.entrySet()) {
                                String key = entry.getKey();
                                Object value = entry.getValue();
                                // Non-null values are converted with toString; a null value is
                                // handed on as null.
                                FragmentUtils2.putString(key, value != null ? value.toString() : null, eventParams);
                            }
                            eventParams.put("poi_id", poiId);
                            eventParams.put("current_page", "ttls_osp_page");
                            eventParams.put("enter_from", "order_submit_page");
                            FragmentUtils2.putString("poi_detail_enter_from", poiDetailEnterFrom, eventParams);
                            FragmentUtils2.putString("poi_detail_enter_method", poiDetailEnterMethod, eventParams);
                            FragmentUtils2.putString("pdp_enter_from", pdpEnterFrom, eventParams);
                            FragmentUtils2.putString("pdp_enter_method", pdpEnterMethod, eventParams);
                            FragmentUtils2.putString("order_submit_enter_from", enterFrom, eventParams);
                            FragmentUtils2.putString("order_submit_enter_method", enterMethod, eventParams);
                            FragmentUtils2.putCollectInfo(collectInfo, eventParams);
                            FragmentUtils2.putString("product_ids", mobProductIds, eventParams);
                            eventParams.put("product_bizline", "close_loop");
                            FragmentUtils2.putString("enable_location", enableLocation, eventParams);
                            // Each price number is sent as its Double string, for example an
                            // offerPriceNum of 12.5 becomes "12.5"; a null number is passed as
                            // null.
                            if (skuPrice != null) {
                                Double offerPriceNum = skuPrice.offerPriceNum;
                                FragmentUtils2.putString("discount_price",
                                        offerPriceNum != null ? offerPriceNum.toString() : null, eventParams);
                                Double originalPriceNum = skuPrice.originalPriceNum;
                                FragmentUtils2.putString("original_price",
                                        originalPriceNum != null ? originalPriceNum.toString() : null, eventParams);
                                Double discountNum = skuPrice.discountNum;
                                FragmentUtils2.putString("discount",
                                        discountNum != null ? discountNum.toString() : null, eventParams);
                            }
                            FragmentUtils2.putString("coupon_info", couponInfo, eventParams);
                            // pay_request_id is written with JSONObject.put straight from the
                            // SkuContext, without the empty-string default used for poi_id. A null
                            // id therefore removes the key rather than storing a value.
                            eventParams.put("pay_request_id", payRequestId);
                            // trackInfo entries are written after every other key except
                            // merchant_ids.
                            for (Map.Entry<String, Object> entry : trackInfo.entrySet()) {
                                String key = entry.getKey();
                                Object value = entry.getValue();
                                FragmentUtils2.putString(key, value != null ? value.toString() : null, eventParams);
                            }
                            FragmentUtils2.putString("merchant_ids", mobMerchantIds, eventParams);
                            EventParamsProvider eventReporter = new EventParamsProvider(pageFinder);
                            EventReporter4.report("ttls_transaction_double_confirm_submit_popup_show", eventParams,
                                    eventReporter);
                        }
                    }
                }
            }

            // This second report runs whether or not the event above was sent, and it takes host
            // and pageFinder as given, even when host is null.
            EventReporter31.reportShow(host, pageFinder, "c30570.d53711");

            return true;
        } catch (Throwable thrown) {
            // Any exception, including JSONException from put, leaves through rethrow unchanged
            // and unwrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Casting to the type parameter T, which the caller infers as RuntimeException, lets a checked
     * exception be thrown without being declared. The RuntimeException return type only lets the
     * call site write throw; no value is ever returned.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
