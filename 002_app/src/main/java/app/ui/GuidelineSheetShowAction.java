/*
 * Reacts to a state change of the guideline sheet. For the GUIDELINE mode it opens the sheet and
 * reports a show_note_module event, and for any other mode it closes the panel. Opening happens
 * only from the two states tested below: the sheet is moved to state 3, its content view is
 * animated, and the open time is stored on the assem before the event is built. Order context
 * comes from the parent fragment when that fragment is a SlashPageHost, and each missing value
 * falls back to an empty string or an empty map.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.android.btm.api.model.PageFinder;
import com.ss.android.ugc.aweme.poi.osp.assem.PoiOrderSubmitGuidelineSheetAssem;
import com.ss.android.ugc.aweme.poi.osp.repo.model.SkuListData;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

import X._02pH;

/**
 * Function2 bound to one guideline sheet assem; invoke returns Unit unless it throws.
 */
public final class GuidelineSheetShowAction extends _02pH implements Function2 {
    public final PoiOrderSubmitGuidelineSheetAssem sheetAssem;

    public GuidelineSheetShowAction(PoiOrderSubmitGuidelineSheetAssem poiOrderSubmitGuidelineSheetAssem) {
        super(2);
        this.sheetAssem = poiOrderSubmitGuidelineSheetAssem;
    }

    @Override
    public final Object invoke(Object owner, Object mode) {
        try {
            // Mode is compared by identity with StateMode.GUIDELINE; any other value, including
            // null, closes the panel.
            if (mode == StateMode.GUIDELINE) {
                PoiOrderSubmitGuidelineSheetAssem poiOrderSubmitGuidelineSheetAssem = this.sheetAssem;
                // Expand the sheet only when it is collapsed or hidden
                if (poiOrderSubmitGuidelineSheetAssem.getBottomSheetBehavior().getState() == 4 || poiOrderSubmitGuidelineSheetAssem.getBottomSheetBehavior().getState() == 5) {
                    poiOrderSubmitGuidelineSheetAssem.getBottomSheetBehavior().setState(3);
                    AnimationHelper.animate(this.sheetAssem.getViewBinding8().contentView);
                    // stayStartTime is reset each time the sheet is expanded here, and not when
                    // the sheet was already in another state.
                    this.sheetAssem.stayStartTime = System.currentTimeMillis();
                    Fragment parentFragment = FragmentUtils4.getFragment(this.sheetAssem);
                    // A parent fragment that is not a SlashPageHost leaves scope, order data and
                    // SKU data null, so the event is still sent with blank POI fields and null
                    // product, sku and merchant ids.
                    SlashPageHost slashPageHost = parentFragment instanceof SlashPageHost ? (SlashPageHost) parentFragment : null;
                    PageScope scope = slashPageHost != null ? slashPageHost.createScope() : null;
                    OrderDataBundle orderDataBundle = scope != null ? (OrderDataBundle) scope.data : null;
                    SkuListData skuListData = null;
                    if (slashPageHost != null) {
                        skuListData = (SkuListData) slashPageHost.getAsync(new DataKey2("osp_buy_sku_info"));
                    }
                    PoiInfo2 poiInfo = orderDataBundle != null ? orderDataBundle.poiInfo : null;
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
                    String enterFrom = poiInfo != null ? poiInfo.getEnterFrom() : null;
                    if (enterFrom == null) {
                        enterFrom = "";
                    }
                    String enterMethod = poiInfo != null ? poiInfo.getEnterMethod() : null;
                    if (enterMethod == null) {
                        enterMethod = "";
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
                    PageFinder pageFinder = null;
                    // A negative sheetMode takes the PageFinder from the assem's lazy value;
                    // otherwise one is built from the fragment once and cached on the assem, so
                    // later expansions reuse it.
                    if (this.sheetAssem.sheetMode < 0) {
                        pageFinder = (PageFinder) this.sheetAssem.pageFinderLazy.getValue();
                    } else if (this.sheetAssem.pageFinder == null) {
                        PageFinder via = PageFinder.via(FragmentUtils4.getFragment(this.sheetAssem));
                        this.sheetAssem.pageFinder = via;
                        pageFinder = via;
                    } else {
                        pageFinder = this.sheetAssem.pageFinder;
                    }
                    PageFinder pageFinder2 = pageFinder;
                    Map<String, String> mapBuilder = MapFactory.create(3);
                    JSONObject params = new JSONObject();
                    for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) mapBuilder).entrySet()) {
                        FragmentUtils4.putParam((String) entry.getKey(), (String) entry.getValue(), params);
                    }
                    for (Map.Entry<String, Object> entry2 : passThroughInfo.entrySet()) {
                        FragmentUtils4.putParam(entry2.getKey(), entry2.getValue() != null ? entry2.getValue().toString() : null, params);
                    }
                    // Fixed keys are put after the pass-through entries and replace any of the
                    // same name; the entry source and method go out as order_submit_enter_from and
                    // order_submit_enter_method.
                    params.put("poi_id", poiId);
                    params.put("enter_from", "order_submit_page");
                    params.put("poi_detail_enter_from", poiDetailEnterFrom);
                    params.put("poi_detail_enter_method", poiDetailEnterMethod);
                    params.put("order_submit_enter_from", enterFrom);
                    params.put("order_submit_enter_method", enterMethod);
                    FragmentUtils4.putCollectInfo(collectInfo, params);
                    // Track info values pass through String.valueOf, so a null value arrives as
                    // the text "null".
                    for (Map.Entry<String, Object> entry3 : trackInfo.entrySet()) {
                        FragmentUtils4.putParam(entry3.getKey(), String.valueOf(entry3.getValue()), params);
                    }
                    // Product, SKU and merchant ids are not defaulted; when SKU data is absent,
                    // putParam receives null for each of them.
                    FragmentUtils4.putParam("product_ids", skuListData != null ? skuListData.getMobProductIds() : null, params);
                    FragmentUtils4.putParam("sku_ids", skuListData != null ? skuListData.getMobSkuIds() : null, params);
                    FragmentUtils4.putParam("merchant_ids", skuListData != null ? skuListData.getMobMerchantIds() : null, params);
                    EventCallback eventCallback = new EventCallback(pageFinder2);
                    EventReporter.report("show_note_module", params, eventCallback);
                }
            } else {
                // Closing is delegated to the assem for every non-GUIDELINE mode, whatever the
                // sheet's current state.
                this.sheetAssem.closePanel();
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Throwables leave unchanged through the generic rethrow helper.
            throw rethrow(thrown);
        }
    }

    // Passes checked exceptions (e.g. from JSONObject.put) through unchanged
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Unchecked, erased cast: the original throwable is thrown without wrapping, and the
        // method never returns.
        throw (T) thrown;
    }
}
