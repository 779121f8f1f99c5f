/*
 * Returns a data object whose Data class declares no fields.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class AnchorColdBootResponse {
    @SerializedName("data") public Data data;

    public static final class Data {}
}
