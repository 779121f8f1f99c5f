/*
 * Returns only an audit status, stored as a long, inside a data object.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class AboutMeUpdateResponse {
    @SerializedName("data") public ResponseData data;

    public static final class ResponseData {
        @SerializedName("audit_status") public long auditStatus;
    }
}
