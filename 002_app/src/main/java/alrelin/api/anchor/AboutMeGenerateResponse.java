/*
 * Returns recommended copy strings inside a data object; the list starts empty, while data starts
 * null.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import java.util.List;

public final class AboutMeGenerateResponse {
    @SerializedName("data") public ResponseData data;

    public static final class ResponseData {
        @SerializedName("recommended_copys") public List<String> recommendedCopys = new java.util.ArrayList<String>();
    }
}
