/*
 * Beauty suggestion result, filled from protobuf by the two decoder classes. Its data block holds
 * a continue flag, a status code, a result type code, the suggested setting string and a unique
 * key.
 */
package webcast.api.anchor_tool;

import app.ui.SerializedName;

public final class EffectBeautySuggestionResponse {

    @SerializedName("data")
    public ResponseData data;

    public static final class ResponseData {

        @SerializedName("continue_suggest")
        public boolean continueSuggest;
        @SerializedName("status_code")
        public int statusCode;
        @SerializedName("suggest_result_type")
        public int suggestResultType;
        @SerializedName("suggested_beauty_setting")
        public String suggestedBeautySetting = "";
        @SerializedName("unique_key")
        public String uniqueKey = "";
    }
}
