/*
 * Feedback report request: a message key string, int show_status and report_type codes, and the
 * long room id.
 */
package alrelin.api.anchor;

import helpers.SerializedKey;

public final class GuideFeedbackReportRequest {

    @SerializedKey("message_key")
    public String messageKey = "";

    @SerializedKey("show_status")
    public int showStatus;

    @SerializedKey("report_type")
    public int reportType;

    @SerializedKey("room_id")
    public long roomId;

}
