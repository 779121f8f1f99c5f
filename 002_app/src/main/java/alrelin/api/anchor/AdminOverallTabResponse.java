/*
 * Returns one page of AdminOverallTabItem entries with a has_more flag and a next cursor.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import java.util.List;

public final class AdminOverallTabResponse {
    @SerializedName("data") public Data data;

    public static final class Data {
        @SerializedName("items") public List<AdminOverallTabItem> items = new java.util.ArrayList<AdminOverallTabItem>();
        @SerializedName("has_more") public boolean hasMore;
        /**
         * nextCursor is a long, matching the type of the cursor field in AdminOverallTabRequest.
         */
        @SerializedName("next_cursor") public long nextCursor;
    }
}
