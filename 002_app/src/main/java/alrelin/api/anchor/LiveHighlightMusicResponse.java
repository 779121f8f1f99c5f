/*
 * The reply data carries only an int revertStatus, under the same key that LiveFragmentDetail
 * uses.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class LiveHighlightMusicResponse {

    @SerializedName("data")
    public ResponseData data;

    public static final class ResponseData {

        @SerializedName("revert_status")
        public int revertStatus;
    }
}
