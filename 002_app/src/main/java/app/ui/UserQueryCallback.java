/*
 * Listener told either that a user query failed or which User it returned.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;

public interface UserQueryCallback {
    void onFailed();

    void onSuccess(User user);
}
