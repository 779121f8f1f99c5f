/*
 * Describes one admin: the User, a recent watch status, a user tag with its tag key, and a
 * permissions map from int to int.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import com.bytedance.android.live.base.model.user.User;

import java.util.Map;

public final class AnchorAdminInfo {
    @SerializedName("user_info") public User userInfo;
    @SerializedName("recent_watch_status") public int recentWatchStatus;
    @SerializedName("user_tag") public String userTag = "";
    @SerializedName("tag_key") public String tagKey = "";
    /**
     * permissions is a LinkedHashMap, so its entries keep their insertion order.
     */
    @SerializedName("permissions") public Map<Integer, Integer> permissions = new java.util.LinkedHashMap<Integer, Integer>();
}
