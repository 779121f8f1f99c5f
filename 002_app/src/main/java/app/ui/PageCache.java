/*
 * String-keyed map of AccountResultListener values; LinkedHashMap keeps iteration in insertion
 * order.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PageCache {
    public final Map<String, AccountResultListener> entries = new LinkedHashMap<>();
}
