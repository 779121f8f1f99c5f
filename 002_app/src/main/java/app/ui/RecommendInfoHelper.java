/*
 * Copies the ecom_live_rcmd_info parameter into the map when it is present. A null params object
 * or a missing value leaves the map unchanged.
 */
package app.ui;

import java.util.Map;

public final class RecommendInfoHelper {

    public static final void addRecommendInfo(Map map, EventParams6 params) {
        if (params == null) {
            return;
        }
        String param = params.getParam("ecom_live_rcmd_info");
        if (param != null) {
            map.put("ecom_live_rcmd_info", param);
        }
    }
}
