/*
 * Holds the fields for a relation request and turns them into a string map through buildParams.
 * remaining_list, has_client_cache and enter_from are always present; remaining_expire_time and
 * server_check_info are added only when they are set.
 */
package app.ui;

import java.util.Map;

public final class RelationQueryParams {
    public final int remainingList;
    public final boolean hasClientCache;
    public final String serverCheckInfo;
    /**
     * This is fixed to null, so buildParams never adds remaining_expire_time for this class.
     */
    public final Long remainingExpireTime = null;
    public final String enterFrom = "personal_homepage";

    public final Map<String, String> buildParams() {
        ParamMap2<String, String> paramMap = new ParamMap2<>();
        // For example, remainingList 3, hasClientCache true and serverCheckInfo null give
        // remaining_list=3, has_client_cache=true and enter_from=personal_homepage.
        paramMap.put("remaining_list", String.valueOf(this.remainingList));
        Long l = this.remainingExpireTime;
        if (l != null) {
            paramMap.put("remaining_expire_time", String.valueOf(l.longValue()));
        }
        paramMap.put("has_client_cache", String.valueOf(this.hasClientCache));
        paramMap.put("enter_from", this.enterFrom);
        String str = this.serverCheckInfo;
        // Null and empty strings are both left out of the map.
        if (str != null && str.length() != 0) {
            paramMap.put("server_check_info", this.serverCheckInfo);
        }
        return MapUtils.unmodifiableMap(paramMap);
    }

    /**
     * @param remainingList The remaining list
     * @param serverCheckInfo The server check info
     * @param hasClientCache Whether the client has cache
     */
    public RelationQueryParams(int remainingList, String serverCheckInfo, boolean hasClientCache) {
        this.remainingList = remainingList;
        this.hasClientCache = hasClientCache;
        this.serverCheckInfo = serverCheckInfo;
    }
}
