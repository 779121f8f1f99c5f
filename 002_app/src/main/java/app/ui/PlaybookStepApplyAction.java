/*
 * A one-argument click action for a task in a PlaybookItemHolder. It asks the anchor service to
 * run the task manually against the active playbook, then logs a click event with the task's
 * 1-based position. The two steps are independent. A missing channel or service skips the run but
 * not the log, and a missing playbook state skips only the log.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorServiceV2;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.BasePlaybookViewModel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webcast.data.multi_guest_play.ActivePlaybook;
import webcast.data.multi_guest_play.Playbook;

public final class PlaybookStepApplyAction extends LambdaBase implements Function1 {
    public final PlaybookItemHolder holder;
    public final PlaybookTask task;

    public PlaybookStepApplyAction(PlaybookItemHolder playbookItemHolder, PlaybookTask playbookTask) {
        super(1);
        this.holder = playbookItemHolder;
        this.task = playbookTask;
    }

    @Override
    // 手动运行该任务，再上报点击埋点
    public final Object invoke(Object obj) {
        DataChannel channel = this.holder.dataChannel;
        if (channel != null) {
            PlaybookAnchorServiceV2 playbookService = PlaybookHelper.getAnchorService(channel);
            if (playbookService != null) {
                ActivePlaybook activePlaybook = this.holder.viewModel.activePlaybook.getValue();
                // With no active playbook, the run is still requested, with a null playbook.
                Playbook artifacts = activePlaybook != null ? activePlaybook.playbook : null;
                // The run parameters are built with their default arguments, and only isManual is
                // set afterwards. The result goes to a PlaybookIgnoreResultCallback.
                PlaybookRunParams request = new PlaybookRunParams(0L, 0L, false, false, false, null, null, null, false, 0, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, -1,
                        7);
                request.isManual = true;
                playbookService.runTask(artifacts, request, task, new PlaybookIgnoreResultCallback());
            }
        }
        PlaybookStateValue ext = this.holder.viewModel.playbookState.getValue();
        if (ext != null) {
            PlaybookItemHolder holder = this.holder;
            DataChannel dataChannel = holder.dataChannel;
            PlaybookTask task = this.task;
            String taskId = task.taskId;
            // indexOfTask finds the task in the current state, and one is added to make the logged
            // index 1-based; for example, a task found at 2 is logged as 3.
            int index = 1 + BasePlaybookViewModel.indexOfTask(task, ext);
            Playbook playbook = ext.playbook;
            // The view model decides whether the logged playbook is the current one. The event
            // also carries the task's trackExtra.
            PlaybookEventLogger.logTaskEvent(dataChannel, "click", taskId, index, playbook.playbookId,
                    this.holder.viewModel.isCurrentPlaybook(playbook), "normal", ext.playbook, this.task.trackExtra, false, 1536);
        }
        return Unit.INSTANCE;
    }
}
