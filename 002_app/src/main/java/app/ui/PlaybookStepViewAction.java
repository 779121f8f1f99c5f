/*
 * An action on a PlaybookItemHolder row that applies the task through the anchor service, using
 * the item view's context, and then logs an "apply" event. The apply and the log are independent:
 * a missing channel or service skips only the apply, and a missing playbook state skips only the
 * log.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorServiceV2;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.BasePlaybookViewModel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webcast.data.multi_guest_play.Playbook;

public final class PlaybookStepViewAction extends LambdaBase implements Function1 {
    public final PlaybookItemHolder holder;
    public final PlaybookTask task;

    public PlaybookStepViewAction(PlaybookItemHolder playbookItemHolder, PlaybookTask playbookTask) {
        super(1);
        this.holder = playbookItemHolder;
        this.task = playbookTask;
    }

    @Override
    public final Object invoke(Object obj) {
        DataChannel channel = this.holder.dataChannel;
        if (channel != null) {
            PlaybookAnchorServiceV2 playbookAnchorServiceV2 = PlaybookHelper.getAnchorService(channel);
            if (playbookAnchorServiceV2 != null) {
                playbookAnchorServiceV2.applyTask(this.task, this.holder.itemView.getContext());
            }
        }
        PlaybookStateValue playbookStateValue = this.holder.viewModel.playbookState.getValue();
        if (playbookStateValue != null) {
            DataChannel dataChannel = this.holder.dataChannel;
            PlaybookTask task = this.task;
            String taskId = task.taskId;
            // indexOfTask finds the task in the current state, and one is added to make the index
            // 1-based; for example, a task found at 0 is logged as 1.
            int index = BasePlaybookViewModel.indexOfTask(task, playbookStateValue) + 1;
            Playbook playbook = playbookStateValue.playbook;
            // The current-playbook flag is passed as true rather than asked of the view model.
            PlaybookEventLogger.logTaskEvent(dataChannel, "apply", taskId, index, playbook.playbookId, true, "normal",
                    playbook, this.task.trackExtra, false, 1536);
        }
        return Unit.INSTANCE;
    }
}
