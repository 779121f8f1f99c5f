/*
 * Handles a click on the coupon guide entry in two steps. First, if the coupon has a click URL, it
 * opens that URL with POI and tracking data added as query parameters. Then it reports the
 * ttls_transaction_introduction_entrance_click event. Both steps read the same order bundle and
 * POI info, taken from the scope of the assem's page host, and missing values fall back to empty
 * strings or empty maps. Merchant ids come from the page's osp_buy_sku_info data. The PageFinder
 * sent with the event is resolved from the assem and cached on it when it is built here. Any
 * throwable is rethrown unchanged.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.btm.api.model.PageFinder;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.poi.osp.component.PoiOrderSubmitCouponGuideAssem;
import com.ss.android.ugc.aweme.poi.osp.repo.model.CouponGuildData;
import com.ss.android.ugc.aweme.poi.osp.repo.model.SkuListData;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 券引导入口点击监听器。
 * <p>点击后先打开 {@link CouponGuildData#getClickUrl()}（若非空，补充 poi_id / pt_info 等参数），
 * 再上报 {@code ttls_transaction_introduction_entrance_click} 埋点。
 */
public final class CouponGuideClickListener extends DebouncedClickListener2 {

    /** 当前组件，用于获取页面上下文、Context 与 PageFinder。 */
    public final PoiOrderSubmitCouponGuideAssem couponGuideAssem;

    /** 券引导数据，提供跳转链接。 */
    public final CouponGuildData couponData;

    public CouponGuideClickListener(PoiOrderSubmitCouponGuideAssem couponGuideAssem,
                                    CouponGuildData couponData) {
        this.couponGuideAssem = couponGuideAssem;
        this.couponData = couponData;
    }

    /** 点击后先跳转 clickUrl，再上报埋点。 */
    @Override
    public final void doClick(View view) {
        try {
            // The page host is looked up here for the bundle, and again further down for the
            // merchant ids, both times from the same assem.
            SlashPageHost pageHost = AssemHelper.findPageHost(couponGuideAssem);
            ScopeHolder scope;
            OrderDataBundle skuInfo;
            PoiInfo poiInfo;
            // createScope is called only when a host exists, and its value is cast to
            // OrderDataBundle, so a value of another type throws ClassCastException, which the
            // catch rethrows. With no host or no scope, both the bundle and the POI info are null,
            // and every POI-derived value below uses its default.
            if (pageHost != null && (scope = pageHost.createScope()) != null) {
                skuInfo = (OrderDataBundle) scope.value;
                poiInfo = skuInfo != null ? skuInfo.poiInfo : null;
            } else {
                skuInfo = null;
                poiInfo = null;
            }
            MapFactory.create(3);
            // 跳转链接：补充 poi_id / pt_info / collect_info / track_info 参数
            String clickUrl = couponData.getClickUrl();
            // A null URL skips navigation entirely, but the event below is still reported.
            if (clickUrl != null) {
                // LinkedHashMap keeps the insertion order of the parameters for whatever iterates
                // the map later.
                Map<String, String> jumpParams = new LinkedHashMap<>();
                String jumpPoiId = poiInfo != null ? poiInfo.getPoiId() : null;
                jumpParams.put("poi_id", jumpPoiId != null ? jumpPoiId : "");
                jumpParams.put("enter_from", "order_submit_page");
                Map<String, Object> jumpPassThroughInfo = poiInfo != null ? poiInfo.getPassThroughInfo() : null;
                String ptInfo = jumpPassThroughInfo != null ? GsonFactory.toJson(jumpPassThroughInfo) : null;
                jumpParams.put("pt_info", ptInfo != null ? ptInfo : "");
                String jumpCollectInfo = poiInfo != null ? poiInfo.getCollectInfo() : null;
                jumpParams.put("collect_info", jumpCollectInfo != null ? jumpCollectInfo : "");
                Map<String, Object> jumpTrackInfo = poiInfo != null ? poiInfo.getTrackInfo() : null;
                // The POI track info goes through DebugReporter.toMutableMap so that three keys
                // can be added to it, and a new empty map is used when there is none. The added
                // keys are pay_request_id, pdp_enter_from and pdp_enter_method, each an empty
                // string when unavailable.
                Map<String, Object> trackInfoForJump = jumpTrackInfo != null
                        ? DebugReporter.toMutableMap(jumpTrackInfo) : new LinkedHashMap<>();
                String jumpPayRequestId = skuInfo != null ? skuInfo.payRequestId : null;
                trackInfoForJump.put("pay_request_id", jumpPayRequestId != null ? jumpPayRequestId : "");
                String jumpPdpEnterFrom = poiInfo != null ? poiInfo.getPdpEnterFrom() : null;
                trackInfoForJump.put("pdp_enter_from", jumpPdpEnterFrom != null ? jumpPdpEnterFrom : "");
                String jumpPdpEnterMethod = poiInfo != null ? poiInfo.getPdpEnterMethod() : null;
                trackInfoForJump.put("pdp_enter_method", jumpPdpEnterMethod != null ? jumpPdpEnterMethod : "");
                jumpParams.put("track_info", GsonFactory.toJson(trackInfoForJump));
                String schemaUrl = SchemaTracker.appendQueryParams(clickUrl, jumpParams);
                // When appendQueryParams returns null, no route is opened.
                if (schemaUrl != null) {
                    SmartRouter.buildRoute(couponGuideAssem.getContext(), schemaUrl).open();
                }
            }
            // 埋点参数，缺失时取空串或空 Map
            String poiId = poiInfo != null ? poiInfo.getPoiId() : null;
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

            // merchantIds stays null when the host or the osp_buy_sku_info data is missing, and it
            // is then passed to putString as null.
            String merchantIds = null;
            SlashPageHost skuHost = AssemHelper.findPageHost(couponGuideAssem);
            if (skuHost != null) {
                SkuListData skuListData = (SkuListData) skuHost.getAsync(new DataKey2("osp_buy_sku_info"));
                if (skuListData != null) {
                    merchantIds = skuListData.getMobMerchantIds();
                }
            }

            PoiOrderSubmitCouponGuideAssem assemRef = couponGuideAssem;
            PageFinder pageFinder;
            // A negative pageFinderMode selects the assem's lazy PageFinder. Otherwise the
            // PageFinder is built from the assem's fragment on first use and stored in
            // cachedPageFinder, so later clicks reuse it.
            if (assemRef.pageFinderMode < 0) {
                pageFinder = (PageFinder) assemRef.pageFinderLazy.getValue();
            } else {
                pageFinder = assemRef.cachedPageFinder;
                if (pageFinder == null) {
                    pageFinder = PageFinder.via(FragmentUtils4.findFragment(assemRef));
                    assemRef.cachedPageFinder = pageFinder;
                }
            }

            // Empty unless both the bundle and its payRequestId are present.
            String payRequestId = "";
            if (skuInfo != null && skuInfo.payRequestId != null) {
                payRequestId = skuInfo.payRequestId;
            }

            // Writes happen in a fixed order: entries from MapFactory.create(3), then pass-through
            // info, then the fixed page keys, collect info, track info, merchant ids and the pay
            // request id. Because JSONObject.put replaces an existing key, a pass-through entry
            // named poi_id, for example, is overwritten by the POI id written later.
            Map<String, String> commonParams = MapFactory.create(3);
            JSONObject jsonObject = new JSONObject();
            for (Map.Entry<String, String> e : commonParams.entrySet()) {
                FragmentUtils4.putString(e.getKey(), e.getValue(), jsonObject);
            }
            // Pass-through values are written as their toString text, and null values are passed
            // on as null.
            for (Map.Entry<String, Object> e : passThroughInfo.entrySet()) {
                Object value = e.getValue();
                FragmentUtils4.putString(e.getKey(), value != null ? value.toString() : null, jsonObject);
            }
            jsonObject.put("poi_id", poiId);
            jsonObject.put("current_page", "ttls_osp_page");
            jsonObject.put("enter_from", "order_submit_page");
            jsonObject.put("poi_detail_enter_from", poiDetailEnterFrom);
            jsonObject.put("poi_detail_enter_method", poiDetailEnterMethod);
            jsonObject.put("pdp_enter_from", pdpEnterFrom);
            jsonObject.put("pdp_enter_method", pdpEnterMethod);
            FragmentUtils4.putCollectInfo(collectInfo, jsonObject);
            // Track values go through String.valueOf, so a null value becomes the text "null"
            // here, unlike in the pass-through loop above.
            for (Map.Entry<String, Object> e2 : trackInfo.entrySet()) {
                FragmentUtils4.putString(e2.getKey(), String.valueOf(e2.getValue()), jsonObject);
            }
            FragmentUtils4.putString("merchant_ids", merchantIds, jsonObject);
            jsonObject.put("pay_request_id", payRequestId);

            EventReporter.report("ttls_transaction_introduction_entrance_click", jsonObject,
                    new EventCallback(pageFinder));
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so the throw statement is never reached, and any
            // throwable, checked ones included, leaves doClick as the same object.
            throw sneakyThrow(thrown);
        }
    }

    /** 不声明受检异常地重新抛出。 */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T lets the compiler accept throwing a checked exception without declaring
        // it. At run time the cast is erased, so the original object is thrown.
        throw (T) thrown;
    }
}
