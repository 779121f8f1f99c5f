/*
 * Pairs a module name with a string-to-string extra info map that keeps insertion order.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import java.util.Map;

public final class AnchorAutoPreLoadDetail {
    @SerializedName("module") public String module = "";
    @SerializedName("extra_info") public Map<String, String> extraInfo = new java.util.LinkedHashMap<String, String>();
}
