/*
 * Request body with two string fields, record_id and enter_from, both starting empty.
 */
package alrelin.api.anchor;

import helpers.SerializedKey;

public final class GetNewAnchorIncentiveInfoRequest {

    @SerializedKey("record_id")
    public String recordId = "";

    @SerializedKey("enter_from")
    public String enterFrom = "";

}
