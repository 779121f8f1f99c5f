/*
 * Returns, inside a data object, a maximum admin count, the AnchorAdminInfo list and a list of
 * AnchorSuggestedModerator entries.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import java.util.List;

public final class AnchorAdminListResponse {
    @SerializedName("data") public Data data;

    public static final class Data {
        /**
         * adminMaxCount is kept apart from admins, so the size of the list does not by itself give
         * the limit.
         */
        @SerializedName("admin_max_count") public int adminMaxCount;
        @SerializedName("admins") public List<AnchorAdminInfo> admins = new java.util.ArrayList<AnchorAdminInfo>();
        @SerializedName("suggested_moderators") public List<AnchorSuggestedModerator> suggestedModerators = new java.util.ArrayList<AnchorSuggestedModerator>();
    }
}
