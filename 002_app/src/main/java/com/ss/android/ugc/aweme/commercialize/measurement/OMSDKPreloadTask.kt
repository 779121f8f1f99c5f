/*
 * Declares a launch task that runs OMSDKPreloadRunnable on the main thread after boot finishes.
 * The runnable runs directly when the task is already on the main thread and is posted through the
 * main handler otherwise. The other overrides supply fixed scheduling data: key, priority, level,
 * CPU thread type, parallel execution and the default trigger.
 */
package com.ss.android.ugc.aweme.commercialize.measurement

import app.ui.AppContextProvider2
import app.ui.BackgroundTaskAnnotation
import app.ui.BootFinishType
import app.ui.CpuThreadType
import app.ui.LaunchTask
import app.ui.OMSDKPreloadRunnable
import app.ui.TaskInfo
import app.ui.TriggerType
import app.ui.TriggerTypeUtils
import app.ui.ViewUtils

import android.content.Context
import android.os.Looper

@BackgroundTaskAnnotation
class OMSDKPreloadTask : LaunchTask, TaskInfo {
    override fun priority() = 2
    override fun type() = BootFinishType.BOOT_FINISH
    override fun serialExecute() = false

    override fun run(context: Context) = context
        .let { OMSDKPreloadRunnable(it) }
        .let {
            // Comparing loopers detects the main thread, where the runnable runs inline without an
            // extra post.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                it.run()
            } else {
                ViewUtils.runOnMainThread(AppContextProvider2.getMainHandler(), it)
            }
        }

    override fun threadType() = CpuThreadType.CPU
    override fun finalizedBy(): List<String>? = null
    override fun key() = "OMSDKPreloadTask"
    override fun level() = 1
    override fun meetTrigger() = true
    override fun targetProcess() = 1
    override fun triggerType(): TriggerType = TriggerTypeUtils.defaultTriggerType(this)
}
