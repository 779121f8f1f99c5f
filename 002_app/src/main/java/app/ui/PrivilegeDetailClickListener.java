/*
 * Handles clicks on a privilege detail page by opening the host's notification tip dialog for the
 * anchor user. It passes the follow status, names, ids, the current notification status and a
 * PrivilegeFollowCallback that writes changes back into the fragment.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.AbsPrivilegeDetailBaseFragment;
import com.bytedance.android.livesdkapi.host.IHostAction;

public final class PrivilegeDetailClickListener implements View.OnClickListener {
    public final AbsPrivilegeDetailBaseFragment fragment;

    public PrivilegeDetailClickListener(AbsPrivilegeDetailBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        PrivilegeRequestGuard privilegeRequestGuard = this.fragment.requestGuard;
        // Clicks are ignored while the request guard reports busy; with no guard, every click goes
        // through.
        if (privilegeRequestGuard == null || !privilegeRequestGuard.isBusy()) {
            // A missing notification status is sent as 0.
            int notificationStatus = this.fragment.notificationStatus == null ? 0 : this.fragment.notificationStatus.intValue();
            // Nothing opens without detail data and an anchor user.
            if (!(this.fragment.detailData == null || this.fragment.detailData.anchorDetail == null)) {
                User user = this.fragment.detailData.anchorDetail;
                LiveNotificationParams liveNotificationParams = new LiveNotificationParams();
                liveNotificationParams.anchorId = String.valueOf(user.getId());
                liveNotificationParams.enterFrom = "native_privilege_page";
                liveNotificationParams.enterMethod = "live_cell";
                // Follow status 3 is rewritten to 0 on the user object itself before the dialog
                // reads it, so the change persists on that user.
                if (((int) user.getFollowInfo().getFollowStatus()) == 3) {
                    user.getFollowInfo().setFollowStatus(0);
                }
                ServiceLocator7.getService(IHostAction.class).showNotificationTipDialog((int) user.getFollowInfo().getFollowStatus(), UserNameFormatter2.getDisplayName(user), String.valueOf(user.getId()), UserNameFormatter2.getUniqueName(user), user.getSecUid(), notificationStatus, this.fragment.getView(), "", liveNotificationParams, true, new PrivilegeFollowCallback(this.fragment));
            }
        }
    }
}
