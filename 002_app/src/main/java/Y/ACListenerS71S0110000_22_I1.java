/*
 * Handles two profile-related taps selected by kind: kind 0 opens the privilege center from a
 * profile HeaderCell, and kind 1 joins a super fan goal from SuperFansGoalJoinDialog; other kinds
 * do nothing. The owner field is cast to the matching type, and $isSelf is passed to the tracking
 * call in both handlers.
 */
package Y;

import app.ui.ActionButton3;
import app.ui.EventBus7;
import app.ui.EventReporter9;
import app.ui.FollowRequestContext;
import app.ui.GiftPanelTracker;
import app.ui.RedDotType;
import app.ui.SuperFanCallback;
import app.ui.SuperFanRequest;
import app.ui.SuperFanType;
import app.ui.ActionEvent4;
import app.ui.StringBuilderUtils;
import app.ui.ViewUtils4;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.android.live.uikit.reddot.RedDotExtensionKt;
import com.bytedance.android.livesdk.profile.cell.HeaderCell;
import com.bytedance.android.livesdk.revenue.level.impl.fansclub.superfans.goal.SuperFansGoalJoinDialog;
import com.bytedance.android.livesdk.revenue.level.impl.superfan.ui.SuperFanViewModel;

public class ACListenerS71S0110000_22_I1 implements View.OnClickListener {
    public final int kind;
    public Object owner;
    public boolean $isSelf;

    public ACListenerS71S0110000_22_I1(Object obj, boolean z, int i) {
        this.kind = i;
        this.owner = obj;
        this.$isSelf = z;
    }

    /**
     * The flag passed on is true only when the privilege layout and its badge both exist and are
     * visible on screen. A pending profile shows the panel in place with that flag. Otherwise a
     * page key is built from the profile and tracking data and posted on the event bus as
     * "privilege_page_horizontal_" followed by the key. Both paths then track the click and
     * dismiss the privilege center red dot.
     */
    public static final void onPrivilegeCenterClick(ACListenerS71S0110000_22_I1 aCListenerS71S0110000_22_I1, View view) {
        HeaderCell headerCell = (HeaderCell) aCListenerS71S0110000_22_I1.owner;
        FrameLayout privilegeLayout = headerCell.privilegeLayout;
        boolean z;
        if (!(privilegeLayout != null && ViewUtils4.isVisibleOnScreen(privilegeLayout))) {
            z = false;
        } else {
            View view2 = headerCell.privilegeBadge;
            z = (view2 == null || !ViewUtils4.isVisibleOnScreen(view2)) ? false : true;
        }
        FollowRequestContext profileData = headerCell.profileData;
        if (profileData.pending) {
            headerCell.showPrivilegePanel(z);
        } else {
            String pageKey = GiftPanelTracker.buildPageKey("personal_profile", profileData.userId, headerCell.trackingTarget, headerCell.trackingExtra, z);
            StringBuilder newBuilder = StringBuilderUtils.newBuilder();
            newBuilder.append("privilege_page_horizontal_");
            newBuilder.append(pageKey);
            EventBus7.getDefault().post(new ActionEvent4(StringBuilderUtils.toString(newBuilder)));
        }
        HeaderCell headerCell4 = (HeaderCell) aCListenerS71S0110000_22_I1.owner;
        GiftPanelTracker.trackEvent("click", "personal_profile", headerCell4.trackingSource, headerCell4.trackingTarget, aCListenerS71S0110000_22_I1.$isSelf);
        RedDotExtensionKt.dismissRedDot(RedDotType.RED_DOT_LIVE_PRIVILEGE_CENTER);
    }

    /**
     * Resets the join button if it exists, then asks the view model to join, with a
     * SuperFanCallback bound to the dialog to receive the result. The join click is reported even
     * when the view model is null and no request is sent.
     */
    public static final void onJoinGoalClick(ACListenerS71S0110000_22_I1 aCListenerS71S0110000_22_I1, View view) {
        ActionButton3 actionButton3 = ((SuperFansGoalJoinDialog) aCListenerS71S0110000_22_I1.owner).joinButton;
        if (actionButton3 != null) {
            actionButton3.reset();
        }
        SuperFanViewModel superFanViewModel = ((SuperFansGoalJoinDialog) aCListenerS71S0110000_22_I1.owner).viewModel;
        if (superFanViewModel != null) {
            superFanViewModel.joinSuperFan(new SuperFanRequest(1, SuperFanType.SUPER_FAN_GOAL, ((SuperFansGoalJoinDialog) aCListenerS71S0110000_22_I1.owner).targetId, 0), new SuperFanCallback((SuperFansGoalJoinDialog) aCListenerS71S0110000_22_I1.owner));
        }
        SuperFansGoalJoinDialog superFansGoalJoinDialog = (SuperFansGoalJoinDialog) aCListenerS71S0110000_22_I1.owner;
        EventReporter9.reportJoinClick(superFansGoalJoinDialog.trackingSource, superFansGoalJoinDialog.targetId, aCListenerS71S0110000_22_I1.$isSelf);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                onPrivilegeCenterClick(this, view);
                return;
            case 1:
                onJoinGoalClick(this, view);
                return;
            default:
                return;
        }
    }
}
