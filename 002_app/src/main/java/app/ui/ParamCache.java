/*
 * Static shared storage: an insertion-ordered string map plus one config holder.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ParamCache {

    public static final Map<String, String> paramMap = new LinkedHashMap<>();
    public static ConfigHolder sharedConfig;
}
