/*
 * Draws a task list in which each row has a small dot, the task name and a status icon. The column
 * is capped at 152dp and scrolls past that height, and it jumps to the bottom whenever the number
 * of tasks changes. A row's icon status depends both on the task's own status and on the overall
 * generation status passed in. A settings flag chooses between two ways of combining them.
 */
package app.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AIGEA2UIStatus
import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AIGEA2UITaskListTask

private class TaskListComposable(
    private val tasks: List<AIGEA2UITaskListTask>,
    private val taskStatus: TaskStatus?
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // The effect is keyed on the task count, so it reruns only when tasks are added or
        // removed, not when a name or status changes. Scrolling to maxValue brings the last task
        // into view.
        val scrollState = rememberScrollState()
        val target = tasks.size
        LaunchedEffect(target) {
            scrollState.animateScrollTo(scrollState.maxValue)
        }
        // The list grows naturally up to 152dp and scrolls beyond that, which is why
        // auto-scrolling is needed.
        Column(modifier = Modifier.padding(top = 10.dp).heightIn(max = 152.dp).verticalScroll(scrollState)) {
            tasks.forEach { task ->
                Row(
                    Modifier.fillMaxWidth().heightIn(min = 26.dp).padding(bottom = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Spacer(modifier = Modifier.width(7.dp))
                    Box(Modifier.size(4.dp).clip(CircleShape).background(AppTheme.colors.textSecondary))
                    Spacer(modifier = Modifier.width(10.dp))
                    // A task with a null name still gets a row, with its dot and icon, and shows
                    // empty text.
                    val name = task.taskName ?: ""
                    Text(
                        name,
                        modifier = Modifier.weight(1f),
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.caption,
                        maxLines = 10,
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // Only RUNNING tasks take over the generation's terminal status.
                    val rowStatus: AIGEA2UIStatus =
                        if (!SettingsManager.getInstance().getBooleanValue(
                                31744, "ame_aige_draft_restore_generating_fix_enable", true, true
                            )
                        ) {
                            if (task.itemStatus == AIGEA2UIStatus.RUNNING && taskStatus != null && taskStatus.isTerminal()) {
                                if (taskStatus.isSuccessTerminal()) AIGEA2UIStatus.COMPLETED else AIGEA2UIStatus.FAILED
                            } else {
                                task.itemStatus ?: AIGEA2UIStatus.PENDING
                            }
                        } else if (task.itemStatus != AIGEA2UIStatus.RUNNING) {
                            task.itemStatus ?: AIGEA2UIStatus.PENDING
                        } else if (taskStatus != null && taskStatus.isSuccessTerminal()) {
                            AIGEA2UIStatus.COMPLETED
                        } else if (taskStatus != null && taskStatus.isFailureTerminal()) {
                            AIGEA2UIStatus.FAILED
                        } else if (taskStatus == TaskStatus.CANCELED) {
                            AIGEA2UIStatus.PENDING
                        } else {
                            // This branch is reached only by a RUNNING task whose generation
                            // status is null or not matched above, and it keeps showing RUNNING.
                            task.itemStatus ?: AIGEA2UIStatus.PENDING
                        }
                    TaskStatusIcon(rowStatus, composer)
                }
            }
        }
    }
}
