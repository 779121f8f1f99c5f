/*
 * Wraps a single user object, null until assigned.
 */
package alrelin.api.anchor;

import X._02u2;

import com.bytedance.android.live.base.model.user.User;

public final class MarkedViewer {

    @_02u2("user")
    public User user;
}
