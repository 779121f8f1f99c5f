/*
 * Shares one static string-to-list map, set at class load from MapUtils2.emptyMap().
 */
package app.ui;

import java.util.ArrayList;
import java.util.Map;

public final class CategoryMapHolder {
    public static final Map<String, ArrayList<String>> categoryMap;

    static {
        categoryMap = MapUtils2.emptyMap();
    }
}
