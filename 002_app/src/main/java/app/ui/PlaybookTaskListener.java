/*
 * Reacts to the outcome of one task's condition within a playbook step. It records the outcome
 * with EventTracker13, reports it to the controller's two optional step listeners, then asks the
 * controller to run the step from the next index. Both outcomes follow this order and differ only
 * in the tracked strings and the flag sent to the listeners.
 */
package app.ui;

import com.bytedance.android.livesdk.condition.Condition;

public final class PlaybookTaskListener implements PlaybookReadyListener {

    public final PlaybookTask task;

    public final PlaybookController2 controller;
    public final PlaybookStep step;
    /**
     * Position of this task within the step; the follow-up runStep call starts at index + 1.
     */
    public final int index;

    public final PlaybookStateValue stateValue;

    public PlaybookTaskListener(PlaybookTask task, PlaybookStateValue stateValue, PlaybookController2 controller, PlaybookStep step, int i) {
        this.task = task;
        this.stateValue = stateValue;
        this.controller = controller;
        this.step = step;
        this.index = i;
    }

    @Override
    public final void onConditionResult(boolean success) {
        Condition condition = ConditionUtil.getCondition(this.task);
        if (condition == null) {
            return;
        }
        String conditionName = condition.name;
        if (conditionName == null) {
            return;
        }
        PlaybookStateValue stateValue = this.stateValue;
        long playbookId = stateValue.playbook.playbookId;
        PlaybookTask task = this.task;
        String taskID = task.id;

        // Tracked as "success", with "1" or "0" taken from the success flag, and keyed by playbook
        // id, task id and condition name.
        EventTracker13.trackConditionResult(playbookId, taskID, conditionName, "success", success ? "1" : "0");

        PlaybookController2 controller = this.controller;
        PlaybookTask paramTask = this.task;
        PlaybookStepListener3 stepListener = controller.stepListener;
        // stepListener is told first, then extraStepListener; either one may be null and is then
        // skipped.
        if (stepListener != null) {
            stepListener.onTaskResult(paramTask, true);
        }
        PlaybookStepListener3 listener2 = controller.extraStepListener;
        if (listener2 != null) {
            listener2.onTaskResult(paramTask, true);
        }

        // Runs the same step again starting from the next task index.
        this.controller.runStep(this.stateValue, this.step, this.index + 1);
    }

    @Override
    public final void onConditionFailed() {
        PlaybookController2 playbookController2;
        Condition condition = ConditionUtil.getCondition(this.task);
        if (condition == null) {
            return;
        }
        String str = condition.name;
        if (str == null) {
            return;
        }
        PlaybookStateValue playbookStateValue = this.stateValue;
        long j = playbookStateValue.playbook.playbookId;
        String str2 = this.task.id;
        EventTracker13.trackConditionResult(j, str2, str, "fail", "0");
        PlaybookController2 playbookController22 = this.controller;
        PlaybookTask playbookTask2 = this.task;
        PlaybookStepListener3 stepListener = playbookController22.stepListener;
        if (stepListener != null) {
            stepListener.onTaskResult(playbookTask2, false);
        }
        PlaybookStepListener3 listener2 = playbookController22.extraStepListener;
        if (listener2 != null) {
            listener2.onTaskResult(playbookTask2, false);
        }
        playbookController2 = this.controller;
        PlaybookStateValue paramStateValue = this.stateValue;
        PlaybookStep paramStep = this.step;
        int paramIndex = this.index + 1;
        playbookController2.runStep(paramStateValue, paramStep, paramIndex);
    }
}
