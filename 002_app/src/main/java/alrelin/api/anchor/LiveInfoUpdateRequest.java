/*
 * Request body with a long room id and the cover URI and title as strings.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class LiveInfoUpdateRequest {

    @SerializedName("room_id")
    public long roomId;

    @SerializedName("cover_uri")
    public String coverUri = "";

    @SerializedName("title")
    public String title = "";
}
