/*
 * Ends the anchor's current playbook task. The static entry point resolves flag arguments from a
 * bit mask and logs the request with the active playbook id. It then asks the anchor view model to
 * end the task, wrapping the finish callback in a FunctionCallback.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.BasePlaybookViewModel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.jvm.functions.Function1;

import webcast.data.multi_guest_play.ActivePlaybook;
import webcast.data.multi_guest_play.Playbook;

public final class PlaybookEndTaskHelper {
    public final PlaybookAnchorViewModel anchorViewModel;
    public final DataChannel dataChannel;
    public final Context context;

    public PlaybookEndTaskHelper(Context context, PlaybookAnchorViewModel anchorViewModel, DataChannel dataChannel) {
        this.context = context;
        this.anchorViewModel = anchorViewModel;
        this.dataChannel = dataChannel;
    }

    /**
     * Mask bit 4 sets useDefault to true, and there is no separate parameter for it. Bit 8 forces
     * isFromStartTask to false and bit 16 forces the pending task to null; no other bits are read.
     * For example, mask 24 gives useDefault false, isFromStartTask false and a null task, while
     * mask 4 keeps both passed values and sets useDefault true.
     */
    public static void endCurTask$default(PlaybookEndTaskHelper helper, boolean needAddToFavorite, Function1 onEndFinish, boolean isFromStartTask, PendingTask pendingTask, int mask) {
        PendingTask task = pendingTask;
        boolean useDefault = (mask & 4) != 0;
        if ((mask & 8) != 0) {
            isFromStartTask = false;
        }
        if ((mask & 16) != 0) {
            task = null;
        }
        String tag = EventKey2.of(0, "PlaybookOpenDetailHelper");
        StringBuilder builder = StringBuilderPool.obtain().append("endCurTask needAddToFavorite:").append(needAddToFavorite).append(" playbookId:");
        BasePlaybookViewModel viewModel = helper.anchorViewModel;
        LiveData data;
        ActivePlaybook value;
        Playbook playbook;
        Long playbookId;
        // Any null step, whether the view model, its avatarView LiveData, the current value or its
        // playbook, makes the logged id null.
        if (viewModel != null && (data = viewModel.avatarView) != null && (value = (ActivePlaybook) data.getValue()) != null
                && (playbook = value.playbook) != null) {
            playbookId = playbook.playbookId;
        } else {
            playbookId = null;
        }
        TagLogger.log(12, tag, StringBuilderPool.release(builder.append(playbookId).append(' ')), null, null);
        PlaybookAnchorViewModel playbookAnchorViewModel = helper.anchorViewModel;
        // With no anchor view model, the call only logs and never invokes onEndFinish.
        if (playbookAnchorViewModel != null) {
            playbookAnchorViewModel.endTask(new FunctionCallback(onEndFinish), needAddToFavorite, useDefault, task, isFromStartTask);
        }
    }
}
