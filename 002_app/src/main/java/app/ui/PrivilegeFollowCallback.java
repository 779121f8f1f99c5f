/*
 * Stores status changes from the notification tip dialog on the fragment and asks the fragment to
 * update; dismissal does nothing.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.AbsPrivilegeDetailBaseFragment;

public final class PrivilegeFollowCallback implements PrivilegeFollowListener {
    public final AbsPrivilegeDetailBaseFragment fragment;

    @Override
    public final void onDismiss() {
    }

    public PrivilegeFollowCallback(AbsPrivilegeDetailBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStatusChanged(int status) {
        // Stored before the update so that the next click passes the new value to the dialog.
        this.fragment.notificationStatus = Integer.valueOf(status);
        this.fragment.updateNotificationStatus(status);
    }
}
