/*
 * Room-show listener for the countdown feature that acts only when the shared CountdownManager
 * reports the FINISH state. On a room-state change it then asks the manager to finish the
 * countdown. When the show finishes it instead collects the link-mic ids of the countdown users
 * and posts a RemoveCountDownPlayMaskEvent for each on the view model's data channel. Both paths
 * first log the current state under the view model's tag, and each re-reads the manager from
 * CountdownManagerHolder rather than keeping it.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.countdown.base.BaseCountdownViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.countdown.base.RemoveCountDownPlayMaskEvent;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import webcast.data.multi_guest_play.CountdownUser;

public final class CountdownRoomStateListener implements LiveShowStateListener {
    public final BaseCountdownViewModel viewModel;

    public CountdownRoomStateListener(BaseCountdownViewModel baseCountdownViewModel) {
        this.viewModel = baseCountdownViewModel;
    }

    @Override
    public void onShowStarted() {
    }

    @Override
    public void onShowStopped() {
    }

    @Override
    public void onShowFinished(LiveShowModel liveShowModel) {
        // Logs the state before deciding anything; it prints as null when no manager exists.
        String tag = this.viewModel.getTag();
        StringBuilder newStringBuilder = StringBuilderUtils.newStringBuilder().append("roomState = ");
        CountdownManager countdownManager = CountdownManagerHolder.getInstance();
        CountdownState countdownState = null;
        if (countdownManager != null) {
            countdownState = countdownManager.getState();
        }
        newStringBuilder.append(countdownState);
        DebugLogger.log(tag, StringBuilderUtils.build(newStringBuilder), null, null);
        // A missing manager yields a null state, which never equals FINISH, so nothing further
        // happens.
        boolean z = true;
        CountdownManager countdownManager2 = CountdownManagerHolder.getInstance();
        if (!((countdownManager2 == null ? null : countdownManager2.getState()) == CountdownState.FINISH)) {
            z = false;
        }
        if (z) {
            CountdownManager countdownManager3 = CountdownManagerHolder.getInstance();
            // Entries without a countdownUser or link-mic id are skipped; for example, three
            // entries with one null id post two events.
            List<CountdownEntry> countdownUsers = countdownManager3 == null ? null : countdownManager3.getCountdownUsers();
            if (countdownUsers != null) {
                ArrayList arrayList = new ArrayList();
                for (CountdownEntry countdownEntry : countdownUsers) {
                    CountdownUser countdownUser = countdownEntry.info.countdownUser;
                    if (countdownUser != null) {
                        String str = countdownUser.linkmicId;
                        if (str != null) {
                            arrayList.add(str);
                        }
                    }
                }
                // Ids are gathered first and posted afterwards; a null data channel drops every
                // post without error.
                BaseCountdownViewModel baseCountdownViewModel = this.viewModel;
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    String str2 = (String) it.next();
                    DataChannel dataChannel = baseCountdownViewModel.dataChannel;
                    if (dataChannel != null) {
                        dataChannel.post(RemoveCountDownPlayMaskEvent.class, new MaskKeyEvent(str2));
                    }
                }
            }
        }
    }

    @Override
    public void onRoomStateChanged() {
        String tag = this.viewModel.getTag();
        StringBuilder newStringBuilder = StringBuilderUtils.newStringBuilder().append("roomState = ");
        CountdownManager countdownManager = CountdownManagerHolder.getInstance();
        CountdownState countdownState = null;
        if (countdownManager != null) {
            countdownState = countdownManager.getState();
        }
        newStringBuilder.append(countdownState);
        DebugLogger.log(tag, StringBuilderUtils.build(newStringBuilder), null, null);
        boolean z = true;
        CountdownManager countdownManager2 = CountdownManagerHolder.getInstance();
        if (!((countdownManager2 == null ? null : countdownManager2.getState()) == CountdownState.FINISH)) {
            z = false;
        }
        // finishCountdown runs on each state change seen in FINISH, so repeated notifications call
        // it repeatedly.
        if (z) {
            CountdownManager countdownManager3 = CountdownManagerHolder.getInstance();
            if (countdownManager3 == null) {
                return;
            }
            countdownManager3.finishCountdown();
        }
    }
}
