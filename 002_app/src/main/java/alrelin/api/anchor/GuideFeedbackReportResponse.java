/*
 * Reply to a guide feedback report, holding one success boolean inside a data object.
 */
package alrelin.api.anchor;

import helpers.SerializedKey;

public final class GuideFeedbackReportResponse {

    @SerializedKey("data")
    public Data data;

    public static final class Data {
        @SerializedKey("success")
        public boolean success;
    }
}
