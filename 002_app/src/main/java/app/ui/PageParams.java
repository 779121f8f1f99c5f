/*
 * Writes enter_from and page_type into the caller's map, replacing any earlier values; the map
 * must be non-null and allow put.
 */
package app.ui;

import java.util.Map;

public final class PageParams {

    public static final PageParams INSTANCE = new PageParams();

    public static void putPageParams(String enterFrom, String pageType, Map params) {
        params.put("enter_from", enterFrom);
        params.put("page_type", pageType);
    }
}
