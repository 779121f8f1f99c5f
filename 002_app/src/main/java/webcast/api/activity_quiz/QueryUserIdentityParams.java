/*
 * Request parameter for the quiz identity query: just the long room id.
 */
package webcast.api.activity_quiz;

import app.ui.SerializedName;

public final class QueryUserIdentityParams {

    @SerializedName("room_id")
    public long roomId;
}
