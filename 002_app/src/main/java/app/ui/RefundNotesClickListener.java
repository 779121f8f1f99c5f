/*
 * Handles a click on the refund notes entry. It opens the stored clickUrl with poi_id, enter_from,
 * pt_info and track_info appended, and then reports click_refund_notes. The POI info is read from
 * the scope of the assem's page host twice, once for the URL and once for the event, and each time
 * it is null if the host, the scope or the bundle is missing. The event also carries merchant ids
 * from the osp_buy_sku_info data and a notes_type built from the guarantee data's info track keys.
 * It is sent with the assem's PageFinder, which is cached on the assem when it is built here. Any
 * throwable is rethrown unchanged.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.btm.api.model.PageFinder;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.poi.osp.component.PoiOrderSubmitGuaranteeAssem;
import com.ss.android.ugc.aweme.poi.osp.repo.model.OrderSubmitGuaranteeData;
import com.ss.android.ugc.aweme.poi.osp.repo.model.SkuListData;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 退款说明点击监听器。
 * <ul>
 *   <li>先跳转 clickUrl（补充 poi_id / pt_info / track_info），再上报埋点 <code>click_refund_notes</code>。</li>
 * </ul>
 */
public final class RefundNotesClickListener extends DebouncedClickListener2 {

    /** 当前组件，用于获取页面上下文、Context 与 PageFinder。 */
    public final PoiOrderSubmitGuaranteeAssem refundNotesAssem;

    /** 退款说明的跳转链接。 */
    public final String clickUrl;

    /** 退款说明的业务数据。 */
    public final OrderSubmitGuaranteeData refundNotesData;

    public RefundNotesClickListener(PoiOrderSubmitGuaranteeAssem refundNotesAssem,
                                    String clickUrl, OrderSubmitGuaranteeData refundNotesData) {
        this.refundNotesAssem = refundNotesAssem;
        this.clickUrl = clickUrl;
        this.refundNotesData = refundNotesData;
    }

    @Override
    public final void doClick(View view) {
        try {
            // 先跳转 clickUrl（补齐 poi_id/pt_info/track_info）
            SlashPageHost scopeForUrl = AssemHelper.findPageHost(refundNotesAssem);
            ScopeHolder holder;
            OrderDataBundle skuInfo;
            PoiInfo poiInfo0;
            // POI info is null when the host, its scope or the scope's OrderDataBundle is missing.
            // A scope value of another type throws ClassCastException, which the catch rethrows.
            if (scopeForUrl != null && (holder = scopeForUrl.createScope()) != null
                    && (skuInfo = (OrderDataBundle) holder.value) != null) {
                poiInfo0 = skuInfo.poiInfo;
            } else {
                poiInfo0 = null;
            }
            // Every parameter gets a value: poi_id, pt_info and track_info become empty strings
            // when absent. pt_info and track_info hold the Gson JSON of the pass-through and track
            // maps.
            Map<String, String> urlParams = new LinkedHashMap<>();
            String urlPoiId = poiInfo0 != null ? poiInfo0.getPoiId() : null;
            urlParams.put("poi_id", urlPoiId == null ? "" : urlPoiId);
            urlParams.put("enter_from", "order_submit_page");
            Map<String, Object> urlPassThroughInfo = poiInfo0 != null ? poiInfo0.getPassThroughInfo() : null;
            String ptInfo = urlPassThroughInfo != null ? GsonFactory.toJson(urlPassThroughInfo) : null;
            urlParams.put("pt_info", ptInfo != null ? ptInfo : "");
            Map<String, Object> urlTrackInfo = poiInfo0 != null ? poiInfo0.getTrackInfo() : null;
            String trackInfoJson = urlTrackInfo != null ? GsonFactory.toJson(urlTrackInfo) : null;
            urlParams.put("track_info", trackInfoJson != null ? trackInfoJson : "");
            String jump = SchemaTracker.appendQueryParams(clickUrl, urlParams);
            // The route is opened before any event data is gathered, so an exception while
            // building the event still leaves the navigation done.
            SmartRouter.buildRoute(refundNotesAssem.getContext(), jump).open();

            // 再采集埋点参数
            PoiOrderSubmitGuaranteeAssem assemRef3 = refundNotesAssem;
            OrderSubmitGuaranteeData notesData = refundNotesData;
            // The host and scope are read again here for the event, separately from the URL step
            // above.
            SlashPageHost scope2 = AssemHelper.findPageHost(assemRef3);
            ScopeHolder holder2;
            OrderDataBundle skuInfo2;
            PoiInfo poiInfo;
            if (scope2 != null && (holder2 = scope2.createScope()) != null
                    && (skuInfo2 = (OrderDataBundle) holder2.value) != null) {
                poiInfo = skuInfo2.poiInfo;
            } else {
                poiInfo = null;
            }

            String poiId = poiInfo != null ? poiInfo.getPoiId() : null;
            if (poiId == null) {
                poiId = "";
            }
            String collectInfo = "";
            String poiCollectInfo = poiInfo != null ? poiInfo.getCollectInfo() : null;
            if (poiCollectInfo != null) {
                collectInfo = poiCollectInfo;
            }

            Map<String, Object> passThroughInfo = poiInfo != null ? poiInfo.getPassThroughInfo() : null;
            if (passThroughInfo == null) {
                passThroughInfo = new LinkedHashMap<>();
            }
            Map<String, Object> trackInfo = poiInfo != null ? poiInfo.getTrackInfo() : null;
            if (trackInfo == null) {
                trackInfo = new LinkedHashMap<>();
            }

            // merchantIds stays null when the host or the osp_buy_sku_info data is missing, and
            // putString below then receives null.
            String merchantIds = null;
            SlashPageHost skuHost = AssemHelper.findPageHost(assemRef3);
            if (skuHost != null) {
                SkuListData skuListData = (SkuListData) skuHost.getAsync(new DataKey2("osp_buy_sku_info"));
                if (skuListData != null) {
                    merchantIds = skuListData.getMobMerchantIds();
                }
            }
            // refundNotesData must be non-null, because it is dereferenced without a check, after
            // the route has already been opened.
            List<String> infoTrackKeys = notesData.getInfoTrackKeys();
            // The info track keys are joined with "," as the separator. When the list is null,
            // notes_type is passed as null.
            String noteType = infoTrackKeys != null
                    ? ListUtils3.joinToString(infoTrackKeys, ",", null, null, 0, null, null, 62) : null;

            // Same resolution as in the coupon guide click: a negative mode uses the lazy value,
            // and otherwise the PageFinder is built from the fragment once and cached in
            // cachedPageFinder.
            PageFinder pageFinder;
            if (assemRef3.pageFinderMode < 0) {
                pageFinder = (PageFinder) assemRef3.pageFinderLazy.getValue();
            } else {
                pageFinder = assemRef3.cachedPageFinder;
                if (pageFinder == null) {
                    pageFinder = PageFinder.via(FragmentUtils4.findFragment(assemRef3));
                    assemRef3.cachedPageFinder = pageFinder;
                }
            }

            // Order matters here. The fixed keys current_page, enter_from and poi_id are written
            // with JSONObject.put after the common and pass-through entries, so they replace any
            // pass-through entry with the same name.
            Map<String, String> commonParams = MapFactory.create(3);
            JSONObject jsonObject = new JSONObject();
            for (Map.Entry<String, String> e : commonParams.entrySet()) {
                FragmentUtils4.putString(e.getKey(), e.getValue(), jsonObject);
            }
            for (Map.Entry<String, Object> e : passThroughInfo.entrySet()) {
                FragmentUtils4.putString(e.getKey(), e.getValue() != null ? e.getValue().toString() : null, jsonObject);
            }
            jsonObject.put("current_page", "ttls_osp_page");
            jsonObject.put("enter_from", "order_submit_page");
            jsonObject.put("poi_id", poiId);
            FragmentUtils4.putCollectInfo(collectInfo, jsonObject);
            for (Map.Entry<String, Object> e2 : trackInfo.entrySet()) {
                // Here a null track value is passed as null rather than turned into text.
                FragmentUtils4.putString(e2.getKey(), e2.getValue() != null ? e2.getValue().toString() : null, jsonObject);
            }
            FragmentUtils4.putString("merchant_ids", merchantIds, jsonObject);
            FragmentUtils4.putString("notes_type", noteType, jsonObject);

            EventReporter.report("click_refund_notes", jsonObject, new EventCallback(pageFinder));
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so any throwable, checked or not, leaves doClick as the
            // same object.
            throw sneakyThrow(thrown);
        }
    }

    /** 不声明受检异常地重新抛出。 */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown without being
        // declared.
        throw (T) thrown;
    }
}
