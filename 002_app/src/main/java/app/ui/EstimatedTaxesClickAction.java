/*
 * Runs when the estimated taxes price item is tapped and reports two analytics events in turn: a
 * click event that carries the item's amount, then a panel-show event that carries the tax
 * breakdown as one JSON string. Both events are built from the same order context, which is read
 * from the page host found for the summary assem. The POI fields and the pay request id come from
 * the scope data, and the merchant ids come from the SKU data stored under "osp_buy_sku_info". A
 * value that cannot be reached falls back to an empty string or an empty map, so a missing host
 * still yields both events with blank fields.
 */
package app.ui;

import com.bytedance.android.btm.api.model.PageFinder;
import com.ss.android.ugc.aweme.poi.osp.component.PoiOrderSubmitPriceSummaryAssem;
import com.ss.android.ugc.aweme.poi.osp.repo.model.DialogContent;
import com.ss.android.ugc.aweme.poi.osp.repo.model.PriceItem;
import com.ss.android.ugc.aweme.poi.osp.repo.model.SkuListData;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

import X._02pH;

/**
 * Function0 bound to one summary assem and one price item; invoke returns Unit after sending both
 * events.
 */
public final class EstimatedTaxesClickAction extends _02pH implements Function0 {
    /**
     * Source of the page host, the order scope data and the PageFinder handed to each event
     * callback.
     */
    public final PoiOrderSubmitPriceSummaryAssem summaryAssem;
    /**
     * The tapped price item; its priceAmount feeds the click event and its estimatedTaxesModal
     * feeds the breakdown.
     */
    public final PriceItem priceItem;

    public EstimatedTaxesClickAction(PoiOrderSubmitPriceSummaryAssem assem, PriceItem item) {
        super(0);
        this.summaryAssem = assem;
        this.priceItem = item;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        try {
            SlashPageHost slashPageHost = AssemHelper3.findPageHost(this.summaryAssem);
            PageScope scope = slashPageHost != null ? slashPageHost.createScope() : null;
            // The scope data is cast without a check, so a scope holding another type throws
            // ClassCastException, which the catch rethrows unchanged.
            OrderDataBundle orderDataBundle = scope != null ? (OrderDataBundle) scope.data : null;
            PoiInfo2 poiInfo = orderDataBundle != null ? orderDataBundle.poiInfo : null;
            String poiId = poiInfo != null ? poiInfo.getPoiId() : null;
            // Strings headed for JSONObject.put are defaulted to an empty string because
            // org.json's put with a null value removes the key instead of storing it.
            if (poiId == null) {
                poiId = "";
            }
            String poiDetailEnterFrom = poiInfo != null ? poiInfo.getPoiDetailEnterFrom() : null;
            if (poiDetailEnterFrom == null) {
                poiDetailEnterFrom = "";
            }
            String poiDetailEnterMethod = poiInfo != null ? poiInfo.getPoiDetailEnterMethod() : null;
            if (poiDetailEnterMethod == null) {
                poiDetailEnterMethod = "";
            }
            String pdpEnterFrom = poiInfo != null ? poiInfo.getPdpEnterFrom() : null;
            if (pdpEnterFrom == null) {
                pdpEnterFrom = "";
            }
            String pdpEnterMethod = poiInfo != null ? poiInfo.getPdpEnterMethod() : null;
            if (pdpEnterMethod == null) {
                pdpEnterMethod = "";
            }
            String collectInfo = poiInfo != null ? poiInfo.getCollectInfo() : null;
            if (collectInfo == null) {
                collectInfo = "";
            }
            Map<String, Object> passThroughInfo = poiInfo != null ? poiInfo.getPassThroughInfo() : null;
            if (passThroughInfo == null) {
                passThroughInfo = new LinkedHashMap<>();
            }
            Map<String, Object> trackInfo = poiInfo != null ? poiInfo.getTrackInfo() : null;
            if (trackInfo == null) {
                trackInfo = new LinkedHashMap<>();
            }
            PoiOrderSubmitPriceSummaryAssem assem = this.summaryAssem;
            SlashPageHost host = AssemHelper3.findPageHost(assem);
            // SKU data is looked up through the host under a fixed key; merchantIds is not
            // defaulted and reaches putParam as it is, possibly null.
            SkuListData skuListData = host != null ? (SkuListData) host.getAsync(new DataKey2("osp_buy_sku_info")) : null;
            String merchantIds = skuListData != null ? skuListData.getMobMerchantIds() : null;
            String payRequestId = orderDataBundle != null ? orderDataBundle.payRequestId : null;
            if (payRequestId == null) {
                payRequestId = "";
            }
            String priceAmount = this.priceItem.priceAmount;
            if (priceAmount == null) {
                priceAmount = "";
            }
            // Report the tap on the estimated taxes item
            PageFinder pageFinder = assem.getPageFinder();
            Map<String, String> mapBuilder = MapFactory.create(3);
            JSONObject params = new JSONObject();
            // The map from MapFactory.create is cast to LinkedHashMap before iterating, so this
            // loop relies on the factory returning a LinkedHashMap; its entries are written first
            // and later puts can replace them.
            for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) mapBuilder).entrySet()) {
                FragmentUtils4.putParam((String) entry.getKey(), (String) entry.getValue(), params);
            }
            // Pass-through values go in as toString or null, while track info below uses
            // String.valueOf, which turns a null value into the text "null"; for example {k: null}
            // reaches putParam as null here but as "null" from track info.
            for (Map.Entry<String, Object> entry2 : passThroughInfo.entrySet()) {
                FragmentUtils4.putParam(entry2.getKey(), entry2.getValue() != null ? entry2.getValue().toString() : null, params);
            }
            // The fixed keys are written with JSONObject.put after the pass-through entries, so
            // they replace any pass-through entry of the same name.
            params.put("poi_id", poiId);
            params.put("current_page", "ttls_osp_page");
            params.put("enter_from", "order_submit_page");
            params.put("poi_detail_enter_from", poiDetailEnterFrom);
            params.put("poi_detail_enter_method", poiDetailEnterMethod);
            params.put("pdp_enter_from", pdpEnterFrom);
            params.put("pdp_enter_method", pdpEnterMethod);
            FragmentUtils4.putCollectInfo(collectInfo, params);
            for (Map.Entry<String, Object> entry3 : trackInfo.entrySet()) {
                FragmentUtils4.putParam(entry3.getKey(), String.valueOf(entry3.getValue()), params);
            }
            FragmentUtils4.putParam("merchant_ids", merchantIds, params);
            // pay_request_id and estimated_taxes are put last, so they win over any earlier entry
            // under those names.
            params.put("pay_request_id", payRequestId);
            params.put("estimated_taxes", priceAmount);
            EventCallback eventCallback = new EventCallback(pageFinder);
            // The click event is sent before the breakdown is read, so a failure while building
            // the second event still leaves the click reported.
            EventReporter.report("ttls_transaction_estimated_taxes_click", params, eventCallback);
            // The order context is read a second time for the panel-show event; these copies use
            // the same poiInfo and orderDataBundle, but the page host and SKU data are fetched
            // again.
            String poiId2 = poiInfo != null ? poiInfo.getPoiId() : null;
            if (poiId2 == null) {
                poiId2 = "";
            }
            String poiDetailEnterFrom2 = poiInfo != null ? poiInfo.getPoiDetailEnterFrom() : null;
            if (poiDetailEnterFrom2 == null) {
                poiDetailEnterFrom2 = "";
            }
            String poiDetailEnterMethod2 = poiInfo != null ? poiInfo.getPoiDetailEnterMethod() : null;
            if (poiDetailEnterMethod2 == null) {
                poiDetailEnterMethod2 = "";
            }
            String pdpEnterFrom2 = poiInfo != null ? poiInfo.getPdpEnterFrom() : null;
            if (pdpEnterFrom2 == null) {
                pdpEnterFrom2 = "";
            }
            String pdpEnterMethod2 = poiInfo != null ? poiInfo.getPdpEnterMethod() : null;
            if (pdpEnterMethod2 == null) {
                pdpEnterMethod2 = "";
            }
            String collectInfo2 = poiInfo != null ? poiInfo.getCollectInfo() : null;
            if (collectInfo2 == null) {
                collectInfo2 = "";
            }
            Map<String, Object> passThroughInfo2 = poiInfo != null ? poiInfo.getPassThroughInfo() : null;
            if (passThroughInfo2 == null) {
                passThroughInfo2 = new LinkedHashMap<>();
            }
            Map<String, Object> trackInfo2 = poiInfo != null ? poiInfo.getTrackInfo() : null;
            if (trackInfo2 == null) {
                trackInfo2 = new LinkedHashMap<>();
            }
            PoiOrderSubmitPriceSummaryAssem assem2 = this.summaryAssem;
            SlashPageHost host2 = AssemHelper3.findPageHost(assem2);
            SkuListData skuListData2 = host2 != null ? (SkuListData) host2.getAsync(new DataKey2("osp_buy_sku_info")) : null;
            String merchantIds2 = skuListData2 != null ? skuListData2.getMobMerchantIds() : null;
            String payRequestId2 = orderDataBundle != null ? orderDataBundle.payRequestId : null;
            if (payRequestId2 == null) {
                payRequestId2 = "";
            }
            // Collect the tax breakdown shown in the panel
            JSONObject taxesParams = new JSONObject();
            DialogContent estimatedTaxesModal = this.priceItem.estimatedTaxesModal;
            List<PriceItem> breakdownItems;
            // Each breakdown item adds one field keyed by its key with its amount as value; a
            // missing modal or a null list adds nothing.
            if (estimatedTaxesModal != null && (breakdownItems = estimatedTaxesModal.breakdownItems) != null) {
                for (PriceItem breakdownItem : breakdownItems) {
                    FragmentUtils4.putParam(breakdownItem.key, breakdownItem.priceAmount, taxesParams);
                }
            }
            DialogContent estimatedTaxesModal2 = this.priceItem.estimatedTaxesModal;
            PriceItem breakdownTotal;
            // The total is added after the items into the same object; for items a=1.00 and b=0.50
            // with total t=1.50 the object holds a, b and t, and with no modal it stays empty.
            if (estimatedTaxesModal2 != null && (breakdownTotal = estimatedTaxesModal2.breakdownTotal) != null) {
                FragmentUtils4.putParam(breakdownTotal.key, breakdownTotal.priceAmount, taxesParams);
            }
            // The breakdown goes out as the single string field order_estimated_taxes_json rather
            // than as nested keys.
            String taxesJson = ViewUtils.toJsonString(taxesParams);
            PageFinder pageFinder2 = this.summaryAssem.getPageFinder();
            Map<String, String> mapBuilder2 = MapFactory.create(3);
            JSONObject params2 = new JSONObject();
            for (Map.Entry entry3 : (Set<Map.Entry>) ((LinkedHashMap) mapBuilder2).entrySet()) {
                FragmentUtils4.putParam((String) entry3.getKey(), (String) entry3.getValue(), params2);
            }
            for (Map.Entry<String, Object> entry4 : passThroughInfo2.entrySet()) {
                FragmentUtils4.putParam(entry4.getKey(), entry4.getValue() != null ? entry4.getValue().toString() : null, params2);
            }
            params2.put("poi_id", poiId2);
            params2.put("current_page", "ttls_osp_page");
            params2.put("enter_from", "order_submit_page");
            params2.put("poi_detail_enter_from", poiDetailEnterFrom2);
            params2.put("poi_detail_enter_method", poiDetailEnterMethod2);
            params2.put("pdp_enter_from", pdpEnterFrom2);
            params2.put("pdp_enter_method", pdpEnterMethod2);
            FragmentUtils4.putCollectInfo(collectInfo2, params2);
            for (Map.Entry<String, Object> entry5 : trackInfo2.entrySet()) {
                FragmentUtils4.putParam(entry5.getKey(), String.valueOf(entry5.getValue()), params2);
            }
            FragmentUtils4.putParam("merchant_ids", merchantIds2, params2);
            params2.put("pay_request_id", payRequestId2);
            params2.put("order_estimated_taxes_json", taxesJson);
            EventCallback eventCallback2 = new EventCallback(pageFinder2);
            EventReporter.report("ttls_transaction_estimated_taxes_panel_show", params2, eventCallback2);
            // Returns Unit to meet the Function0 contract.
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves invoke as itself rather than wrapped.
            throw rethrow(thrown);
        }
    }

    // Passes checked exceptions (e.g. from JSONObject.put) through unchanged
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
        // method never returns, and its RuntimeException return type only lets callers write throw
        // for flow analysis.
        throw (T) thrown;
    }
}
