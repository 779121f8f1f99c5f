/*
 * Turns pass-through entry parameters into an analytics parameter map, and reports the face cutout
 * area apply event using that map.
 */
package app.ui;

import com.bytedance.effectcreatormobile.ckeapi.data.PassThroughParams;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PassThroughAnalytics {
    public static final Map<String, String> buildParamMap(PassThroughParams passThroughParams) {
        // LinkedHashMap keeps insertion order. A null params object yields an empty map, so only
        // area_name and if_changed would be sent.
        HashMap<String, String> hashMap = new LinkedHashMap<>();
        if (passThroughParams != null) {
            hashMap.put("ame_enter_from", passThroughParams.ameEnterFrom);
            hashMap.put("enter_from", passThroughParams.enterFrom);
            hashMap.put("tab_key", passThroughParams.tabKey);
            hashMap.put("shoot_tab_name", passThroughParams.shootTabName);
            hashMap.put("shoot_way", passThroughParams.shootWay);
            hashMap.put("enter_type", passThroughParams.enterType);
            hashMap.put("is_ame_data", "1");
        }
        return hashMap;
    }

    public static final void reportFaceCutoutArea(PassThroughParams passThroughParams, String str, boolean z) {
        Map<String, String> buildParamMap = buildParamMap(passThroughParams);
        buildParamMap.put("area_name", str);
        // Example: true is sent as "1" and false as "0".
        buildParamMap.put("if_changed", z ? "1" : "0");
        EventTracker reporter = AnalyticsHolder.getReporter();
        // With no reporter set, the map is still built but nothing is sent.
        if (reporter != null) {
            reporter.report("face_cutout_area_apply", buildParamMap);
        }
    }
}
