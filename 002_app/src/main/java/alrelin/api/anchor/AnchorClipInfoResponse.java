/*
 * Returns a single show_template flag inside a data object; the flag is false until set.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class AnchorClipInfoResponse {
    @SerializedName("data") public ResponseData data;

    public static final class ResponseData {
        @SerializedName("show_template") public boolean showTemplate;
    }
}
