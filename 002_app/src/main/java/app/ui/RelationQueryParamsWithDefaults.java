/*
 * Builds the relation request map once in the constructor, after applying the default masks, and
 * keeps only the finished map.
 */
package app.ui;

import java.util.Map;

public final class RelationQueryParamsWithDefaults {
    public final Map<String, String> params;

    // Each set bit of i2 resets the matching argument to its default value.
    public RelationQueryParamsWithDefaults(int i, boolean z, Long l, int i2) {
        if ((i2 & 1) != 0) {
            i = 0;
        }
        z = (i2 & 2) != 0 ? false : z;
        // str starts as null, so enter_from is null unless bit 8 is set.
        String str = null;
        if ((i2 & 4) != 0) {
            l = null;
        }
        if ((i2 & 8) != 0) {
            str = "personal_homepage";
        }
        ParamMap2 paramMap = new ParamMap2<>();
        // For example, i=5, z=true, l=null and i2=2 give remaining_list=5, has_client_cache=false
        // and a null enter_from.
        paramMap.put("remaining_list", String.valueOf(i));
        if (l != null) {
            paramMap.put("remaining_expire_time", String.valueOf(l.longValue()));
        }
        paramMap.put("has_client_cache", String.valueOf(z));
        paramMap.put("enter_from", str);
        this.params = MapUtils.unmodifiableMap(paramMap);
    }
}
