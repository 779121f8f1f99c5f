/*
 * Reports a click_product_quantity analytics event as a Kotlin two-argument function, invoked when
 * a SKU quantity button is pressed. invoke reads the SKU list, coupon module and order summary
 * data from the host of the stored PoiOrderSubmitSkuListAssem. It takes ids and entry info from
 * the stored SkuContext params and fills a JSONObject with them, plus the new quantity and button
 * name. Missing params, host data or price data fall back to empty strings, empty maps, null
 * values or skipped fields, so the event is still sent. Any exception is rethrown unchanged.
 */
package app.ui;

import com.bytedance.android.btm.api.model.PageFinder;
import com.ss.android.ugc.aweme.poi.osp.PoiOrderSubmitCashierAbility;
import com.ss.android.ugc.aweme.poi.osp.component.PoiOrderSubmitSkuListAssem;
import com.ss.android.ugc.aweme.poi.osp.repo.model.CouponModuleData;
import com.ss.android.ugc.aweme.poi.osp.repo.model.OrderSummaryData;
import com.ss.android.ugc.aweme.poi.osp.repo.model.PriceBreakdownData;
import com.ss.android.ugc.aweme.poi.osp.repo.model.PriceItem;
import com.ss.android.ugc.aweme.poi.osp.repo.model.SkuListData;
import com.ss.android.ugc.aweme.poi.osp.repo.model.SkuPrice;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

/**
 * Click tracking lambda for the SKU quantity buttons.
 * Invoked with the new quantity and the button name, and fires
 * {@code click_product_quantity} with the order's tracking params.
 */
public final class SkuQuantityClickTracker extends Lambda implements Function2 {

    /**
     * Order state that supplies params and payRequestId. It may be null, in which case every
     * params-derived field uses its default.
     */
    public final SkuContext state;
    /**
     * Source of the component host, of the owner used to find the cashier ability, and of the page
     * finder.
     */
    public final PoiOrderSubmitSkuListAssem skuListAssem;

    public SkuQuantityClickTracker(SkuContext skuState, PoiOrderSubmitSkuListAssem assem) {
        super(2);
        this.state = skuState;
        this.skuListAssem = assem;
    }

    @Override
    public final Object invoke(Object quantity, Object btnName) {
        // JSONObject.put declares JSONException; it is rethrown unchecked
        try {
            // quantity must be a Number and btnName a String, otherwise these casts throw
            // ClassCastException, which the catch rethrows.
            int qty = ((Number) quantity).intValue();
            String buttonName = (String) btnName;

            PoiDetailParams2 params = state != null ? state.params : null;

            // The host is fetched separately for SKU data, coupon data and the summary. A null
            // host leaves that data null, so the fields taken from it are null or skipped.
            ComponentHost host = AssemViewModelProvider.getHost(skuListAssem);
            SkuListData data = host != null
                    ? (SkuListData) host.getAsync(new ComponentType("osp_buy_sku_info"))
                    : null;

            ComponentHost couponHost = AssemViewModelProvider.getHost(skuListAssem);
            CouponModuleData couponData = couponHost != null
                    ? (CouponModuleData) couponHost.getAsync(new ComponentType("osp_coupon_module"))
                    : null;

            String poiId        = params != null ? params.getPoiId() : null;
            // Every string field from params defaults to an empty string, whether params itself or
            // the single value is null.
            String poiId_s      = poiId != null ? poiId : "";
            String poiEnterFrom = params != null ? params.getPoiDetailEnterFrom() : null;
            String poiEnterFrom_s = poiEnterFrom != null ? poiEnterFrom : "";
            String poiEnterMethod = params != null ? params.getPoiDetailEnterMethod() : null;
            String poiEnterMethod_s = poiEnterMethod != null ? poiEnterMethod : "";
            String enterFrom    = params != null ? params.getEnterFrom() : null;
            String enterFrom_s  = enterFrom != null ? enterFrom : "";
            String enterMethod  = params != null ? params.getEnterMethod() : null;
            String enterMethod_s = enterMethod != null ? enterMethod : "";
            String collectInfo  = params != null ? params.getCollectInfo() : null;
            String collectInfo_s = collectInfo != null ? collectInfo : "";

            // Price breakdown of the order summary, for the cashier's current scene
            ComponentHost summaryHost = AssemViewModelProvider.getHost(skuListAssem);
            List<PriceItem> priceList = null;
            if (summaryHost != null) {
                OrderSummaryData summaryData =
                        (OrderSummaryData) summaryHost.getAsync(new ComponentType("osp_footer"));
                if (summaryData != null) {
                    // The cashier ability's scene info picks which price breakdown is read; if no
                    // ability is found, null is passed as the scene.
                    PoiOrderSubmitCashierAbility cashierAbility = AbilityLocator.find(
                            AbilityLocator.ownerOf(skuListAssem), PoiOrderSubmitCashierAbility.class, null);
                    PriceBreakdownData breakdown = summaryData.getPriceBreakdownData(
                            cashierAbility != null ? cashierAbility.getSceneInfo() : null);
                    if (breakdown != null) {
                        priceList = breakdown.subPrices;
                    }
                }
            }

            Map<String, Object> passThroughInfo = params != null ? params.getPassThroughInfo() : null;
            // Null maps become empty LinkedHashMaps, so the loops below run zero times instead of
            // failing.
            if (passThroughInfo == null) {
                passThroughInfo = new LinkedHashMap<>();
            }
            Map<String, Object> trackInfoMap = params != null ? params.getTrackInfo() : null;
            if (trackInfoMap == null) {
                trackInfoMap = new LinkedHashMap<>();
            }

            String merchantIds = null;
            SkuPrice skuPrice = null;
            if (data != null) {
                merchantIds = data.getMobMerchantIds();
                skuPrice = data.getSkuPrice();
            }

            String trackField = null;
            if (couponData != null) {
                trackField = couponData.getCouponTrackInfo();
            }

            // An empty string is used when state or its payRequestId is null.
            String payRequestId = state != null && state.payRequestId != null ? state.payRequestId : "";

            String quantityStr = String.valueOf(qty);

            PageFinder pageFinder = skuListAssem.getPageFinder();
            // The result is cast to LinkedHashMap, so TrackParams.create must return one. Its
            // entries are the first written into the payload.
            Map trackParams = TrackParams.create(3);
            JSONObject eventParams = new JSONObject();
            for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) trackParams).entrySet()) {
                FragmentUtils2.putString((String) entry.getKey(), (String) entry.getValue(), eventParams);
            }

            for (Map.Entry<String, Object> entry : passThroughInfo.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                FragmentUtils2.putString(key, value != null ? value.toString() : null, eventParams);
            }

            // These puts come after the pass-through entries, so JSONObject.put replaces any
            // pass-through value stored under the same keys.
            eventParams.put("poi_id", poiId_s);
            eventParams.put("enter_from", "order_submit_page");
            eventParams.put("poi_detail_enter_from", poiEnterFrom_s);
            eventParams.put("poi_detail_enter_method", poiEnterMethod_s);
            eventParams.put("order_submit_enter_from", enterFrom_s);
            eventParams.put("order_submit_enter_method", enterMethod_s);
            FragmentUtils2.putCollectInfo(collectInfo_s, eventParams);

            for (Map.Entry<String, Object> entry : trackInfoMap.entrySet()) {
                // Unlike the pass-through loop, values go through String.valueOf, so a null value
                // is sent as the text "null" rather than as null.
                FragmentUtils2.putString(entry.getKey(), String.valueOf(entry.getValue()), eventParams);
            }

            FragmentUtils2.putString("merchant_ids", merchantIds, eventParams);

            if (skuPrice != null) {
                // String.valueOf likewise sends a null discountNum as "null"; the other three
                // price fields are passed as they are.
                FragmentUtils2.putString("discount", String.valueOf(skuPrice.discountNum), eventParams);
                FragmentUtils2.putString("discount_type", skuPrice.discountType, eventParams);
                FragmentUtils2.putString("currency", skuPrice.currency, eventParams);
                FragmentUtils2.putString("save_amount", skuPrice.saveAmount, eventParams);
            }

            if (priceList != null) {
                // Each breakdown item adds a field named by its own key with its amount, so these
                // key names depend on the summary data.
                for (PriceItem item : priceList) {
                    FragmentUtils2.putString(item.key, item.priceAmount, eventParams);
                }
            }

            FragmentUtils2.putString("coupon_info", trackField, eventParams);
            eventParams.put("pay_request_id", payRequestId);
            FragmentUtils2.putString("quantity", quantityStr, eventParams);
            FragmentUtils2.putString("btn_name", buttonName, eventParams);

            EventParamsProvider eventReporter = new EventParamsProvider(pageFinder);
            EventReporter4.report("click_product_quantity", eventParams, eventReporter);

            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Casting to T, inferred as RuntimeException at the call site, lets checked exceptions such as
     * JSONException escape undeclared; nothing is ever returned.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
