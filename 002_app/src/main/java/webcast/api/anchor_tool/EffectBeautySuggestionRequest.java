/*
 * Asks for a beauty suggestion by sending a beauty setting, an image URL, trace data and a unique
 * key, all as strings.
 */
package webcast.api.anchor_tool;

import app.ui.SerializedName;

public final class EffectBeautySuggestionRequest {

    @SerializedName("beauty_setting")
    public String beautySetting = "";
    @SerializedName("trace_data")
    public String traceData = "";
    @SerializedName("unique_key")
    public String uniqueKey = "";
    @SerializedName("url")
    public String url = "";
}
