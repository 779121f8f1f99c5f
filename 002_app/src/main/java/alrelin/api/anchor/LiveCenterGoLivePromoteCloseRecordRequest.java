/*
 * Request body carrying a single long under the key type.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class LiveCenterGoLivePromoteCloseRecordRequest {

    @SerializedName("type")
    public long type;
}
