/*
 * Builds the query map for a product request from id, shop_domain, protocol_type and the catalog
 * currency, then adds caller options. buildParams passes an empty options map, so it yields just
 * the four base entries.
 */
package app.ui;

import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.text.v;

public final class ProductQueryParams {
    public static final int DEFAULT_PROTOCOL = 0;

    public static Map buildParams(int i, String str, String str2) {
        return buildParamsWithOptions(i, str, str2, MapUtils2.newMutableMap());
    }

    public static Map buildParamsWithOptions(int i, String str, String str2, Map map) {
        Pair[] pairArr = new Pair[4];
        pairArr[0] = new Pair<>("id", str);
        pairArr[1] = new Pair<>("shop_domain", str2);
        // protocol_type is sent as the decimal string of the int, so DEFAULT_PROTOCOL 0 becomes
        // "0".
        pairArr[2] = new Pair<>("protocol_type", String.valueOf(i));
        pairArr[3] = new Pair<>("currency", PdpSkuSettings.getCatalogCurrency());
        Map mapOf = MapUtils2.mapOf(pairArr);
        // Extra options are sent under the "option." prefix.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String str3 = (String) entry.getKey();
            Object value = entry.getValue();
            // Keys for which v.LJJIIZI(key, "option.", false) is false get the prefix; if that
            // holds for color, the value is stored under option.color. A null options map fails at
            // entrySet with a NullPointerException.
            if (!v.LJJIIZI(str3, "option.", false)) {
                str3 = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("option.").append(str3));
            }
            mapOf.put(str3, value);
        }
        return mapOf;
    }
}
