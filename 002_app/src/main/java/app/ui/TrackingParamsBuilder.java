/*
 * A mutable builder for CashierParams: callers assign fields directly, optionally call applyParams
 * with a tracking map, then call build to pass every field to the CashierParams constructor.
 * applyParams keeps a copy of the map and lifts selected tracking keys into fields. Track ids and
 * page types are set to null when blank; page name, previous page and entrance form are taken as
 * they are. Fields never assigned reach build as null.
 */
package app.ui;

import android.content.Context;

import com.bytedance.ies.ugc.aweme.rich.model.CommonAdData;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.text.StringsKt;

/**
 * 用于通过 context 及各参数构建 CashierParams，
 * 并从参数 map 中读取 tracking 相关参数
 */
public final class TrackingParamsBuilder {
    /**
     * The context is the only value required at construction.
     */
    public final Context context;
    public String awemeId;
    public Aweme aweme;
    public CommonAdData adData;
    public Object payload;
    public String source;
    public String sessionId;
    public String productId;
    public Integer quantity;
    public String skuId;
    public String ucpId;
    public String orderNo;
    public String checkoutId;
    public String ucpFirstTrackId;
    public String ucpTrackId;
    public String pdpUniqueId;
    public String firstSourcePageType;
    public String sourcePageType;
    public String pageName;
    public String previousPage;
    public String entranceForm;
    /**
     * Starts as an empty mutable map, so build never passes a null map unless a caller assigns
     * one.
     */
    public Map<String, String> trackParams;

    public TrackingParamsBuilder(Context context) {
        this.context = context;
        this.trackParams = MapUtils2.emptyMutableMap();
    }

    /**
     * build can be called repeatedly; each call reads the current field values and creates a new
     * CashierParams.
     */
    public final CashierParams build() {
        return new CashierParams(
                this.context,
                this.awemeId,
                this.aweme,
                this.adData,
                this.payload,
                this.source,
                this.sessionId,
                this.productId,
                this.quantity,
                this.skuId,
                this.ucpId,
                this.orderNo,
                this.checkoutId,
                this.ucpFirstTrackId,
                this.ucpTrackId,
                this.pdpUniqueId,
                this.firstSourcePageType,
                this.sourcePageType,
                this.pageName,
                this.previousPage,
                this.entranceForm,
                this.trackParams
        );
    }

    /**
     * Applies shared tracking parameters to the builder.
     */
    public final void applyParams(Map map) {
        // A null map leaves every field, including trackParams, unchanged.
        if (map == null) {
            return;
        }
        // The incoming map is copied, keeping its iteration order, and replaces any earlier
        // trackParams rather than merging with them.
        this.trackParams = new LinkedHashMap(map);

        // Values are cast to String, so a non-String value under these keys throws
        // ClassCastException. Null or blank values become null; for example "  " is stored as
        // null.
        String str = (String) map.get("ucp_first_track_id");
        if (str == null || !Boolean.valueOf(!StringsKt.isBlank(str)).booleanValue()) {
            str = null;
        }
        this.ucpFirstTrackId = str;
        String str1 = (String) map.get("ucp_track_id");
        if (str1 == null || !Boolean.valueOf(!StringsKt.isBlank(str1)).booleanValue()) {
            str1 = null;
        }
        this.ucpTrackId = str1;

        String str2 = (String) map.get("pdp_unique_id");
        if (str2 == null || !Boolean.valueOf(!StringsKt.isBlank(str2)).booleanValue()) {
            str2 = null;
        }
        this.pdpUniqueId = str2;

        String str3 = (String) map.get("first_source_page_type");
        if (str3 == null || !Boolean.valueOf(!StringsKt.isBlank(str3)).booleanValue()) {
            str3 = null;
        }
        this.firstSourcePageType = str3;

        String str4 = (String) map.get("source_page_type");
        if (str4 == null || !Boolean.valueOf(!StringsKt.isBlank(str4)).booleanValue()) {
            str4 = null;
        }
        this.sourcePageType = str4;

        // These three keys skip the blank check, so an empty string is kept as it is, and a
        // missing key overwrites the field with null.
        this.pageName = (String) map.get("page_name");
        this.previousPage = (String) map.get("previous_page");
        this.entranceForm = (String) map.get("entrance_form");
    }
}
