/*
 * Binds a pendant manager to the launch-plan listeners whose launch plan id matches. When a task
 * event key is given, only listeners with that same key are bound. The manager is then stored
 * under the launch plan id, replacing any earlier entry.
 */
package app.ui

import com.bytedance.touchpoint.api.model.TaskEvent
import com.bytedance.touchpoint.core.pendant.base.BaseTimerPendantManager

class UpdateLaunchPlanAction(
    private val manager: BaseTimerPendantManager<TaskEvent>,
    private val launchPlanId: Int?,
    private val taskEventKey: String?,
) : Function0<Unit> {
    override fun invoke() {
        for (item in BackgroundTaskManager.launchPlanListeners) {
            if (item.launchPlanId == launchPlanId) {
                if (taskEventKey != null) {
                    if (item.taskEventKey == taskEventKey) {
                        item.bindPendantManager(manager)
                    }
                } else {
                    item.bindPendantManager(manager)
                }
            }
        }
        // This entry is written even when no listener matched.
        BackgroundTaskManager.pendantManagers[launchPlanId] = manager
    }
}
