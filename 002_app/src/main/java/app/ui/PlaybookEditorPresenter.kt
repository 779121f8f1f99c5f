/*
 * Turns editor UI actions into changes on a BasePlaybookEditorViewModel and its editorModel, and
 * records them through EventTracker13. Title and description setters, mode switches and task
 * removal change PlaybookStep and PlaybookTask objects directly and then ask the view model to
 * refresh. Task removal also edits the flow engine through a removeBranch action and applies the
 * new flow to the playbook detail. Task enabled flags are kept only in a PGC view model's
 * taskStateStore. The room id, id and PGC providers are called each time an event is tracked, so
 * the values reflect the moment of the action.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.applyPlaybookFlow
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.BasePlaybookEditorViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.PlaybookEditorDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.pgc.PGCPlaybookEditorViewModel
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector

/**
 * 玩法编辑器Presenter类
 *
 * 作为View和Model之间的中介，处理UI事件和业务逻辑
 * 负责管理对话框、处理用户输入、执行业务逻辑并更新UI
 */
class PlaybookEditorPresenter(
    val context: Context?,
    lifecycleOwner: PlaybookEditorDialog,
    val model: BasePlaybookEditorViewModel,
    val roomIdProvider: () -> Long,
    val idProvider: () -> String,
    val isPgcProvider: () -> Boolean,
    val onAddStepCallback: () -> Unit,
    val onStepSelected: (PlaybookStep) -> Unit,
    val onChangeCallback: (Int, Boolean, Int) -> Unit,
) : app.ui.PlaybookEditorActions {

    // 保存LifecycleOwner引用
    val lifecycleOwner: LifecycleOwner = lifecycleOwner

    /**
     * 延迟更新UI
     */
    override fun postView(view: CommentInputFragment?, diffType: Int, isModify: Boolean) {
        // A null view skips the update; otherwise onChangeCallback, diffType and isModify are
        // wrapped in a PostViewRunnable and passed to HandlerHook.viewPost with the view.
        view?.let { HandlerHook.viewPost(it, PostViewRunnable(onChangeCallback, diffType, isModify)) }
    }
    /**
     * 设置步骤标题
     */
    override fun setStepTitle(step: PlaybookStep, title: String) {
        // The step is refreshed only when the title actually changes.
        if (step.title != title) {
            step.title = title
            model.refreshStep(step)
        }
    }
    /**
     * 删除任务
     */
    override fun removeTask(step: PlaybookStep, task: PlaybookTask?) {
        // A null task skips the removal, but the delete_feature event below is still tracked.
        if (task != null) {
            DebugLogger2.log(12, "Editor_PlaybookEditorViewModel", "removeTask stepId=$step.id, taskId=$task.branchId", null, null)
            // Read before the flow edit, so it reflects the step as it was before the branch is
            // removed.
            val isMatchStep = model.isMatchStep(step)
            val editorModel = model.editorModel
            val stepId = step.id
            val branchId = task.branchId
            DebugLogger2.log(12, "Editor_PlaybookEditorModel", "removeBranch parallelStateId=$stepId, branchId=$branchId", null, null)
            if (editorModel.playbookDetail?.flow != null) {
                val stateManager = editorModel.stateManager
                // The branch removal runs as a single edit named removeBranch; when no graph comes
                // back, applyPlaybookFlow still receives a null flow and listeners are still
                // notified.
                val graph = stateManager.performEdit(true, null, "removeBranch", RemoveBranchAction(stepId, branchId, stateManager))
                val newFlow = if (graph != null) EditFlow(graph) else null
                editorModel.playbookDetail?.let { applyPlaybookFlow(it, editorModel.dialogHelper, newFlow) }
                editorModel.notifyListeners()
            }
            // 自动模式下删除分支后，退回到设置面板模式
            if (step.mode == "auto") {
                if (isMatchStep) {
                    if (step.tasks.size == 2) {
                        step.mode = "setting_panel"
                        val other = step.tasks.firstOrNull { it.id != task.id }
                        if (other != null) {
                            other.condition = ConditionUtil.disabledCondition(other)
                        }
                    } else if (step.tasks.size == 1) {
                        step.mode = "setting_panel"
                    }
                    model.refreshStepState(step)
                } else if (step.tasks.size == 2 && step.autoEnabled) {
                    step.autoEnabled = false
                    step.condition = ""
                    val other = step.tasks.firstOrNull { it.id != task.id }
                    if (other != null) {
                        other.condition = ConditionUtil.disabledCondition(other)
                    }
                    step.mode = "setting_panel"
                    model.refreshStepState(step)
                } else if (step.tasks.size == 1) {
                    step.mode = "setting_panel"
                    model.refreshStepState(step)
                }
            }
        }
        EventTracker13.trackEvent("edit_playbook", "delete_feature", roomIdProvider(), idProvider(), isPgcProvider(), null, null)
    }

    /**
     * 设置任务启用状态
     */
    override fun setTaskEnabled(task: PlaybookTask, enabled: Boolean) {
        (model as? PGCPlaybookEditorViewModel)?.let { pgcModel ->
            val store = pgcModel.taskStateStore
            // Non-PGC models ignore the call; the flag is keyed by task id and overrides the
            // default that RuleMap would give.
            store.enabledStates[task.id] = enabled
        }
    }

    /**
     * 检查任务是否启用
     */
    override fun isTaskEnabled(task: PlaybookTask): Boolean {
        // Non-PGC models always report false. Otherwise a stored flag wins, and without one a task
        // counts as enabled exactly when its key is in defaultEnabledMap.
        val pgcModel = model as? PGCPlaybookEditorViewModel ?: return false
        val store = pgcModel.taskStateStore
        val key = task.key
        return store.enabledStates[task.id] ?: RuleMap.defaultEnabledMap.containsKey(key)
    }

    /**
     * 修改任务
     */
    override fun modifyTask(step: PlaybookStep, task: PlaybookTask?) {
        if (task != null) {
            DebugLogger2.log(12, "Editor_PlaybookEditorViewModel", "modifyTask step=$step task=$task", null, null)
            val enterFromInfo = EventTracker13.enterFromInfo
            val enterFrom = if (enterFromInfo.available) enterFromInfo.enterFrom else ""
            // Design steps accept only tasks passing isValidDesignTask, and match steps only tasks
            // whose match key is in MatchTaskRules.supportedKeys. A rejected task shows a toast
            // and the editor is not opened.
            if (model.isDesignStep(step)) {
                if (!BasePlaybookEditorViewModel.isValidDesignTask(task)) {
                    ToastUtils.showToast(2131856174)
                    return
                }
            } else if (model.isMatchStep(step)) {
                val matchKey = BasePlaybookEditorViewModel.getMatchTaskKey(task)
                if (matchKey == null || !MatchTaskRules.supportedKeys.contains(matchKey)) {
                    ToastUtils.showToast(2131856174)
                    return
                }
            }
            // Any non-zero errorFlags stop the edit after reporting the rule; flag 2 selects a
            // different report code from the other flags, and a missing playbook id is reported as
            // 0.
            val errorFlags = task.status.errorFlags
            if (errorFlags != 0) {
                if (FlagUtils.hasFlag(errorFlags, 2)) {
                    PlayRuleReporter.report(task.rule, model.playbook?.playbookId ?: 0L, -3L, "edit", enterFrom)
                    return
                }
                PlayRuleReporter.report(task.rule, model.playbook?.playbookId ?: 0L, -5L, "edit", enterFrom)
                return
            }
            // The start time goes to ModifyTaskCallback together with task, model, enterFrom and
            // step; a task without a rule opens no editor.
            val startTime = System.currentTimeMillis()
            val callback = ModifyTaskCallback(startTime, task, model, enterFrom, step)
            task.rule?.openEditor(task, callback, lifecycleOwner)
        }
    }

    /**
     * 设置自动/手动模式
     */
    override fun setAutoMode(step: PlaybookStep, isAuto: Boolean) {
        // Only the first task's condition is switched; a step with no tasks is neither changed nor
        // refreshed.
        if (step.tasks.isEmpty()) return
        val task = ListProtector.get(step.tasks, 0)
        task.condition = if (isAuto) ConditionUtil.enabledCondition(task) else ConditionUtil.disabledCondition(task)
        step.mode = if (isAuto) "auto" else "setting_panel"
        model.refreshStepState(step)
    }

    /**
     * 调用步骤选择回调
     */
    override fun invokeStepSelected(step: PlaybookStep) {
        onStepSelected(step)
    }

    /**
     * 设置步骤描述
     */
    override fun setStepDescription(step: PlaybookStep, description: String) {
        if (step.description != description) {
            step.description = description
            model.refreshStep(step)
        }
    }

    /**
     * 设置编辑状态的步骤
     */
    override fun setEditingStep(step: PlaybookStep) {
        DebugLogger2.log(12, "Editor_PlaybookEditorViewModel", "setEditingStep step=$step", null, null)
        model.editorState.editingStep.value = step
        // Design is checked before match, both here and for the event name below, so a step that
        // matches both counts as design.
        model.editorState.editingStepType.value = if (model.isDesignStep(step)) {
            EditStepType.DESIGN
        } else if (model.isMatchStep(step)) {
            EditStepType.MATCH
        } else {
            EditStepType.NORMAL
        }
        onAddStepCallback()
        // Match steps and other steps share the add_feature event; only design steps get
        // add_design.
        val eventName = when {
            model.isDesignStep(step) -> "add_design"
            model.isMatchStep(step) -> "add_feature"
            else -> "add_feature"
        }
        EventTracker13.trackEvent("edit_playbook", eventName, roomIdProvider(), idProvider(), isPgcProvider(), null, null)
    }
    /**
     * 删除步骤
     */
    override fun deleteStep(step: PlaybookStep, event: String?, eventId: String?, eventNotice: String?) {
        // The delete event is tracked before deciding how to delete, with the PGC flag passed as
        // false.
        EventTracker13.trackEvent("edit_playbook", "delete_step", roomIdProvider(), idProvider(), false, null, null)

        // With no event, event id or notice attached, the step is removed at once; otherwise a
        // confirmation dialog is shown and DeleteStepCallback takes over.
        if (event.isNullOrBlank() && eventId.isNullOrBlank() && eventNotice.isNullOrBlank()) {
            // 直接删除，无需确认
            model.removeStep(step)
            return
        }

        val ctx = context
        if (ctx != null) {
            PlaybookEditorUtils.showConfirmDialog(
                context = ctx,
                titleText = ResourceUtils.getString(R.string.l0),
                rightBtnLabel = ResourceUtils.getString(R.string.kx),
                leftBtnLabel = ResourceUtils.getString(R.string.kr),
                descText = ResourceUtils.getString(R.string.l3),
                showLoading = false,
                callback = DeleteStepCallback(
                    model = model,
                    step = step,
                    roomIdProvider = roomIdProvider,
                    idProvider = idProvider,
                )
            )
            return
        }
        // Without a context no dialog can be shown, so the step is removed without confirmation.
        model.removeStep(step)
    }
}
