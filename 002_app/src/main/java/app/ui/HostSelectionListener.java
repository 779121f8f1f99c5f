/*
 * Callback through which a chosen User is passed back to its listener.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;

public interface HostSelectionListener {
    void onUserSelected(User user);
}
