/*
 * Receives random-match IM messages synchronously under the "randommatch-message-channel" tag and
 * turns each match status into a view model call. Status 1 and 4 report a match, 2 reports a
 * failure and 3 reports a completed link.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.randommatch.RandomMatchGuestViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.randommatch.model.RandomMatchLinkedIMEvent;
import com.bytedance.android.livesdk.model.message.MultiGuestRandomMatchMessage;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.IMListenerType;
import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener;

public final class RandomMatchMessageListener implements OnIMMessageListener {
    public final RandomMatchGuestViewModel viewModel;

    public RandomMatchMessageListener(RandomMatchGuestViewModel randomMatchGuestViewModel) {
        this.viewModel = randomMatchGuestViewModel;
    }

    @Override
    public String messageListenerBizTag() {
        return "randommatch-message-channel";
    }

    @Override
    public IMListenerType messageListenerType() {
        return IMListenerType.SYNC;
    }

    @Override
    public void onMessage(IMessage iMessage) {
        // A null message is ignored.
        if (iMessage == null) {
            return;
        }
        // Messages of other types are ignored.
        if (iMessage instanceof MultiGuestRandomMatchMessage) {
            MultiGuestRandomMatchMessage multiGuestRandomMatchMessage = (MultiGuestRandomMatchMessage) iMessage;
            int i = multiGuestRandomMatchMessage.matchStatus;
            // Status 1 reports a match from an invitation. It passes false as the fourth argument,
            // together with the message's linker session id.
            if (i == 1) {
                this.viewModel.onMatched("invitedIM", multiGuestRandomMatchMessage.authorUser, multiGuestRandomMatchMessage.roomId, false, multiGuestRandomMatchMessage.linkerSessionId);
                return;
            }
            // Status 2 tracks "fail_match" before reporting the failure with reason "timeOutIM".
            if (i == 2) {
                HangoutTracker.track("fail_match", null);
                this.viewModel.onMatchFailed("timeOutIM");
            } else if (i == 3) {
                HangoutTracker.track("apply_accepted", null);
                this.viewModel.dataChannel.sendEvent(RandomMatchLinkedIMEvent.class);
                this.viewModel.endMatch("linkedIM");
            } else {
                // Any other status value, including 0, is ignored.
                if (i != 4) {
                    return;
                }
                // Status 4 reports an auto-permitted match. It passes true as the fourth argument
                // and an empty session id.
                this.viewModel.onMatched("autoPermitIM", multiGuestRandomMatchMessage.authorUser, multiGuestRandomMatchMessage.roomId, true, "");
            }
        }
    }
}
