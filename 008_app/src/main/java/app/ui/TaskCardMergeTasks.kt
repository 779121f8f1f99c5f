/*
 * Folds each update's tasks into the caller-held list by id, keeping first-seen order so tasks
 * survive across updates.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AIGEA2UITaskListData
import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AIGEA2UITaskListTask

// Long-lived lifetime tasks across updates: replaces changed tasks by id, appends new ones.
internal fun mergeLifetimeTasks(
    data: AIGEA2UITaskListData,
    lifetimeTasks: MutableList<AIGEA2UITaskListTask>,
) {
    // A null task list leaves lifetimeTasks unchanged.
    for (inTask in data.tasks ?: emptyList()) {
        val existingIdx = lifetimeTasks.indexOfFirst { it.id == inTask.id }
        if (existingIdx >= 0) {
            // Equal tasks keep their existing instance.
            if (lifetimeTasks[existingIdx] != inTask) lifetimeTasks[existingIdx] = inTask
        } else {
            lifetimeTasks.add(inTask)
        }
    }
}
