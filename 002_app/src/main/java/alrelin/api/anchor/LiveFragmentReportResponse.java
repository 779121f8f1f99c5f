/*
 * ResponseData declares no fields, so data can only show whether the block came back.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class LiveFragmentReportResponse {

    @SerializedName("data")
    public ResponseData data;

    public static final class ResponseData {
    }
}
