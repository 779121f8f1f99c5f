/*
 * Builds the rows of a task progress banner from the task group found under type 106 and publishes
 * them as view-model state. buildProgressItems walks the group's tasks in order. For each task it
 * works out whether a divider follows and whether the path to the next task is lit, then hands
 * both flags to parseTaskInfo, which builds a row only for task types 100 and 101. taskStatusOf
 * maps a reward holder to current, completed or upcoming; it gives each row its status and is also
 * used to peek at the following task.
 */
package com.bytedance.android.livesdk.impl.revenue.strategy.panel.rechargeconsumption.banner

import app.ui.FlowWrapper3
import app.ui.ResourceUtils
import app.ui.RewardInfoHolder
import app.ui.TaskEventType
import app.ui.TaskPredicates
import app.ui.TaskProgressItem
import app.ui.TaskStatus4
import com.bytedance.android.livesdk.guide.model.TaskInfo
import com.bytedance.android.livesdk.impl.revenue.strategy.base.TaskManagerV2
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.communication.TouchPointAbility
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.mt.protector.impl.collections.ListProtector

class TaskProgressViewModel(
    val ability: TouchPointAbility
) : AssemViewModel<FlowWrapper3>() {

    override fun defaultState(): FlowWrapper3 = FlowWrapper3(0)

    fun buildProgressItems() {
        // When no group of that type exists nothing is published, so the previous state stays.
        val taskGroup = TaskManagerV2.findTaskByType(106)
            ?: return
        val totalCount = taskGroup.tasks.size
        // Indices refer to the unfiltered task list, so a task that parseTaskInfo drops still
        // counts when deciding which row is last or which task comes next.
        val items = taskGroup.tasks.mapIndexedNotNull { index, task ->
            val isLast = index == totalCount - 1
            // The trace towards the next step is highlighted once that step is reached
            val current = if (isLast) {
                false
            } else {
                // This looks one task ahead. With three tasks whose statuses are completed,
                // current and upcoming, the first gets a lit trace, the second does not, and the
                // last never does.
                val nextStatus = taskStatusOf(ListProtector.get(taskGroup.tasks, index + 1) as RewardInfoHolder)
                nextStatus == TaskStatus4.COMPLETED ||
                    nextStatus == TaskStatus4.CURRENT
            }
            val divLine = !isLast
            parseTaskInfo(task as RewardInfoHolder, divLine, current)
        }
        setState { copy(items = items) }
    }

    private fun parseTaskInfo(
        reward: RewardInfoHolder,
        divLine: Boolean,
        currentTrace: Boolean
    ): TaskProgressItem? {
        val taskInfo = reward.taskInfo as TaskInfo
        return when (taskInfo.taskType) {
            100 -> {
                // Reward amounts are summed as Long and then narrowed to Int. Rewards of 50 and 30
                // give 80, which picks the plural form and also fills the title.
                val totalAmount = taskInfo.rewardList.sumOf { it.rewardAmount.toLong() }.toInt()
                TaskProgressItem(
                    icon = ResourceUtils.getString(2131857799),
                    title = ResourceUtils.getQuantityString(
                        2131756013,
                        totalAmount,
                        totalAmount
                    ),
                    status = taskStatusOf(reward),
                    divLine = divLine,
                    currentTrace = currentTrace
                )
            }
            101 -> {
                val totalAmount = taskInfo.rewardList.sumOf { it.rewardAmount.toLong() }.toInt()
                TaskProgressItem(
                    icon = ResourceUtils.getString(2131857800),
                    title = ResourceUtils.getQuantityString(2131756014, totalAmount, totalAmount),
                    status = taskStatusOf(reward),
                    divLine = divLine,
                    currentTrace = currentTrace
                )
            }
            else -> null
        }
    }

    companion object {
        @JvmStatic
        fun taskStatusOf(reward: RewardInfoHolder): TaskStatus4 {
            // A current reward wins over its event type. Otherwise only TASK_EXIT counts as
            // completed, and every other event, including TASK_ENTER, is upcoming.
            if (TaskPredicates.isCurrent(reward)) return TaskStatus4.CURRENT
            return when (reward.eventType) {
                TaskEventType.TASK_EXIT -> TaskStatus4.COMPLETED
                TaskEventType.TASK_ENTER -> TaskStatus4.UPCOMING
                else -> TaskStatus4.UPCOMING
            }
        }
    }
}
