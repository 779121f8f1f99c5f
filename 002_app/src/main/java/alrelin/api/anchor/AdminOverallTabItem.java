/*
 * Holds one user row: the User, an admin flag, and a tag text with its tag key.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import com.bytedance.android.live.base.model.user.User;

public final class AdminOverallTabItem {
    @SerializedName("user") public User user;
    @SerializedName("is_admin") public boolean isAdmin;
    @SerializedName("tag") public String tag = "";
    @SerializedName("tag_key") public String tagKey = "";
}
