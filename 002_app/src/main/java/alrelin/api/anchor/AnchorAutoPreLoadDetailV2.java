/*
 * Pairs a module name with a string-to-string strategy map, a LinkedHashMap that keeps insertion
 * order.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import java.util.Map;

public final class AnchorAutoPreLoadDetailV2 {
    @SerializedName("module") public String module = "";
    @SerializedName("strategy_map") public Map<String, String> strategyMap = new java.util.LinkedHashMap<String, String>();
}
