/*
 * Appeal reply whose data wrapper, ResponseData, declares no fields.
 */
package alrelin.api.anchor;

import helpers.SerializedKey;

public final class GlipItemAppealResponse {

    @SerializedKey("data")
    public ResponseData data;

    public static final class ResponseData {
    }
}
