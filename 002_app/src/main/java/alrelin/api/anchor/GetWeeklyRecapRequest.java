/*
 * Request body with a params_data string that starts empty and an int enter_from code; enter_from
 * is an int here but a String in GetNewAnchorIncentiveInfoRequest.
 */
package alrelin.api.anchor;

import helpers.SerializedKey;

public final class GetWeeklyRecapRequest {

    @SerializedKey("params_data")
    public String paramsData = "";

    @SerializedKey("enter_from")
    public int enterFrom;

}
