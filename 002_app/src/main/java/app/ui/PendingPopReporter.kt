/*
 * Logs and reports why popups in one scene are still waiting. When run, it snapshots from
 * PopupManager the popup keys and task ids queued under every running scene and under the given
 * scene. It writes one log line and, if a report listener is configured, sends a "pop_pending"
 * event with those lists, the blocking scenes and the time since app start. run wraps the work in
 * a trace section and rethrows any throwable that CrashGuard does not choose to catch.
 */
package app.ui

import com.bytedance.poplayer.core.PopupManager

/**
 * 处理等待弹窗上报的逻辑
 */
class PendingPopReporter(val scene: EnumSceneId, val blockedScenes: Set<EnumSceneId>) : Runnable {
    override fun run() {
        // Begin and end share one label so the section pairs up; end runs both after success and
        // after a swallowed throwable.
        TraceMonitor.begin("MobHelper@b873.mobPendingPop\$1")
        try {
            reportPendingPop()
        } catch (t: Throwable) {
            if (!CrashGuard.shouldCatch(t)) {
                throw t
            }
        }
        TraceMonitor.end("MobHelper@b873.mobPendingPop\$1")
    }

    /**
     * 开始处理数据和上报
     */
    fun reportPendingPop() {
        // 正在运行的场景中各弹窗的 key
        val runningKeysBuilder = StringBuilder()
        // Each key is followed by a comma, so two annotated popups give "a,b," with a trailing
        // comma; tasks whose popup class lacks @PopupKey add nothing.
        for (runningScene in PopupManager.mRunningScenes) {
            val tasks = PopupManager.mPopupQueues[runningScene]
            if (tasks != null) {
                for (task in tasks) {
                    val popupKey = task.popup.javaClass.getAnnotation(PopupKey::class.java)
                    if (popupKey != null) {
                        runningKeysBuilder.append(popupKey.value)
                        runningKeysBuilder.append(",")
                    }
                }
            }
        }
        val currentScenesPopKeys = runningKeysBuilder.toString()

        // 当前场景中等待的弹窗 key
        val pendingKeysBuilder = StringBuilder()
        // Same scheme for the waiting scene alone; a scene without a queue yields an empty string.
        val pendingTasks = PopupManager.mPopupQueues[scene]
        if (pendingTasks != null) {
            for (task in pendingTasks) {
                val popupKey = task.popup.javaClass.getAnnotation(PopupKey::class.java)
                if (popupKey != null) {
                    pendingKeysBuilder.append(popupKey.value)
                    pendingKeysBuilder.append(",")
                }
            }
        }
        val currentPendingPopKeys = pendingKeysBuilder.toString()

        // One joined string feeds both the log line and the running_scenes parameter.
        val blockedScenesString = blockedScenes.joinToString(",") { it.sceneId }
        // 记录日志
        PopLogger.d("pop_pending: scene=${scene.sceneId} pending_keys=[$currentPendingPopKeys] " +
                "blocked_by_keys=[$currentScenesPopKeys] " +
                "blocked_by_scenes=[$blockedScenesString]")
        // 上报事件
        val listener = PopupManager.getConfig().mReportListener
        // Without a listener only the log line is written.
        if (listener != null) {
            val params = HashMap<String, String>()
            params["scene_id"] = scene.sceneId
            params["pending_popup_keys"] = currentPendingPopKeys
            // Unlike keys, ids are appended for every task whether or not it is annotated, so the
            // id and key lists can differ in length.
            val pendingTaskIds = StringBuilder()
            val sceneTasks = PopupManager.mPopupQueues[scene]
            if (sceneTasks != null) {
                for (task in sceneTasks) {
                    pendingTaskIds.append(task.taskId)
                    pendingTaskIds.append(",")
                }
            }
            params["pending_task_ids"] = pendingTaskIds.toString()
            params["running_popup_keys"] = currentScenesPopKeys
            val runningTaskIds = StringBuilder()
            for (runningScene in PopupManager.mRunningScenes) {
                val tasks = PopupManager.mPopupQueues[runningScene]
                if (tasks != null) {
                    for (task in tasks) {
                        runningTaskIds.append(task.taskId)
                        runningTaskIds.append(",")
                    }
                }
            }
            params["running_task_ids"] = runningTaskIds.toString()
            params["running_scenes"] = blockedScenesString
            // Difference from System.currentTimeMillis, sent as a decimal string.
            params["distance_launch"] = (System.currentTimeMillis() - PopupManager.sAppStartTime).toString()
            listener.invoke("pop_pending", params)
        }
    }

}
