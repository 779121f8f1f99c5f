/*
 * Pairs a host's User object with a long AddTimeSecond value.
 */
package alrelin.api.anchor;

import helpers.SerializedKey;

import com.bytedance.android.live.base.model.user.User;

public final class HostInfo {

    @SerializedKey("user_info")
    public User userInfo;

    /**
     * The key is AddTimeSecond in capitalized form, unlike the snake_case keys elsewhere, while
     * the field name is all lowercase.
     */
    @SerializedKey("AddTimeSecond")
    public long addtimesecond;

}
