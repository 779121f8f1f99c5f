/*
 * Request body with a single long room id, zero until assigned.
 */
package alrelin.api.anchor;

import helpers.SerializedKey;

public final class GetNewAnchorGuideFeedbackConfigRequest {

    @SerializedKey("room_id")
    public long roomId;

}
