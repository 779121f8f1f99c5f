/*
 * Observes the random-match state and mirrors each new state into the widget's data channel, then
 * reacts to FAIL and SUCCESS. A failure shows a toast only when no sheet is open and no hangout
 * tab applies. A success opens a panel unless a sheet is open or a hangout tab applies; if the
 * join window has already expired, it ends the match instead.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.randommatch.RandomMatchGuestViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.randommatch.RandomMatchGuestWidget;
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.randommatch.model.RandomMatchDataChannel;
import com.bytedance.android.livesdk.dataChannel.TopLiveHangoutInteractTypeData;
import com.bytedance.android.livesdk.livesetting.linkmic.HangoutInteractModuleSwitchRoomSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.HangoutMatchRoomToolBarSetting;

public final class RandomMatchStateObserver<T> implements Observer {
    public final RandomMatchGuestWidget widget;

    public RandomMatchStateObserver(RandomMatchGuestWidget randomMatchGuestWidget) {
        this.widget = randomMatchGuestWidget;
    }

    @Override
    public final void onChanged(Object obj) {
        PanelType panelType;
        // Assumes a non-null RandomMatchState; a null value would fail at the status check below.
        RandomMatchState randomMatchState = (RandomMatchState) obj;
        // The state is stored for every status, including IDLE, before any branching.
        this.widget.dataChannel.put(RandomMatchDataChannel.class, randomMatchState);
        // The data channel flag must be true, with null counting as false, and at least one of the
        // two room settings must be enabled.
        boolean hasHangoutTab = ViewUtils3.isTrue(
                (Boolean) this.widget.dataChannel.get(TopLiveHangoutInteractTypeData.class))
                && (HangoutInteractModuleSwitchRoomSetting.INSTANCE.enable()
                        || HangoutMatchRoomToolBarSetting.INSTANCE.enable());
        if (randomMatchState.status == MatchState2.FAIL) {
            // Both paths return, so the toast is the only effect of a failure.
            if (this.widget.sheetFragment == null && !hasHangoutTab) {
                ToastHelper2.showToast(2131856826);
                return;
            }
            return;
        }
        // Statuses other than FAIL and SUCCESS cause nothing beyond the data channel update.
        if (randomMatchState.status == MatchState2.SUCCESS) {
            RandomMatchGuestWidget randomMatchGuestWidget = this.widget;
            if (randomMatchGuestWidget.sheetFragment != null || hasHangoutTab) {
                return;
            }
            // A null view model makes the check below false, so the panel is shown. For example,
            // deadline 0 means not expired, a set deadline with 0 remaining means expired, and 500
            // remaining means not expired.
            RandomMatchGuestViewModel randomMatchGuestViewModel = randomMatchGuestWidget.viewModel;
            // The join window counts as expired once a deadline was set and no time remains.
            if (ViewUtils3.isTrue(randomMatchGuestViewModel != null
                    ? Boolean.valueOf(!(randomMatchGuestViewModel.joinWindowDeadline <= 0
                            || randomMatchGuestViewModel.getJoinWindowRemaining() > 0))
                    : null)) {
                Logger7.info("RandomMatchGuestWidget", "join window expired, skip success panel");
                RandomMatchGuestViewModel randomMatchGuestViewModel2 = this.widget.viewModel;
                if (randomMatchGuestViewModel2 != null) {
                    randomMatchGuestViewModel2.endMatch("joinExpiredBeforeShowSuccessPanel");
                    return;
                }
                return;
            }
            RandomMatchGuestViewModel randomMatchGuestViewModel3 = this.widget.viewModel;
            // Falls back to the in-request panel when there is no view model or it holds no panel
            // type.
            if (randomMatchGuestViewModel3 == null || (panelType = randomMatchGuestViewModel3.panelType) == null) {
                panelType = InRequestPanelType.INSTANCE;
            }
            this.widget.showPanel(3, panelType, null, null);
        }
    }
}
