/*
 * Runs tools tasks one at a time on a dedicated HandlerThread, taking P1 before P2 and spacing
 * them 200 ms apart. When LazyInitExperiment.mode is below zero, the thread and handler come from
 * lazy values. Otherwise they are created on the first call to obtainThread and getWorkerHandler
 * and kept in fields. Each TASK_EXEC message polls one task, runs it through TaskExecutor and
 * posts the next TASK_EXEC. Once both queues are empty the chain stops until TASK_EXEC is sent
 * again.
 */
package com.ss.android.ugc.aweme.shortvideo.ui.task

import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import app.ui.LazyFactory
import app.ui.LazyInitExperiment
import app.ui.LazyValue
import app.ui.Task
import app.ui.TaskExecutor
import app.ui.TaskType
import app.ui.TraceLogger
import app.ui.ViewUtils
import app.ui.WorkerMessage
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import java.util.concurrent.ConcurrentLinkedQueue

class ToolsTaskManager {

    val featureFlag = LazyInitExperiment.mode
    @JvmField
    var workerHandler: WorkerHandler? = null
    val taskQueues: MutableMap<TaskType, ConcurrentLinkedQueue<Task>> = mutableMapOf()
    var thread: HandlerThread? = null
    /**
     * threadLazy and handlerLazy are non-null exactly when featureFlag < 0, and the !! in the
     * getters depends on that.
     */
    val threadLazy: LazyValue<HandlerThread>? =
        if (featureFlag < 0) LazyFactory.create {
            HandlerThread("tools_task_manager").apply { start() }
        } else null
    val handlerLazy: LazyValue<WorkerHandler>? =
        if (featureFlag < 0) LazyFactory.create {
            WorkerHandler(ViewUtils.getLooper(obtainThread()))
        } else null

    var isReady = false
    fun getWorkerHandler(): WorkerHandler {
        // With the flag not below zero, the handler is created on the first call and the stored
        // field is returned afterward.
        return if (featureFlag < 0) handlerLazy!!.value else if (workerHandler == null) {
            workerHandler = WorkerHandler(ViewUtils.getLooper(obtainThread()))
            workerHandler!!
        } else {
            workerHandler!!
        }
    }

    fun obtainThread(): HandlerThread {
        return if (featureFlag < 0) threadLazy!!.value else if (thread == null) {
            thread = HandlerThread("tools_task_manager").apply { start() }
            thread!!
        } else {
            thread!!
        }
    }

    /**
     * As an inner class it reads the owning instance's taskQueues and getWorkerHandler.
     */
    inner class WorkerHandler(looper: Looper) : BPEAHandler(looper) {
        override fun handleMessage(msg: Message) {
            TraceLogger.beginSection("ToolsTaskManager\$WorkerHandler@86f5.handleMessage")
            super.handleMessage(msg)
            if (msg.what == WorkerMessage.TASK_EXEC.ordinal) {
                // If both queues are empty, the run block closes the trace section before
                // returning, so begin and end stay paired.
                val task = taskQueues[TaskType.P1]?.poll()
                    ?: taskQueues[TaskType.P2]?.poll()
                    ?: run {
                        TraceLogger.endSection("ToolsTaskManager\$WorkerHandler@86f5.handleMessage")
                        return
                    }
                TaskExecutor.run(task)
                // The follow-up message goes through getWorkerHandler, which returns the same
                // handler on every call in either mode.
                val handler = getWorkerHandler()
                handler
                    .sendMessageDelayed(Message.obtain().apply { what = WorkerMessage.TASK_EXEC.ordinal }, 200)
            }
            TraceLogger.endSection("ToolsTaskManager\$WorkerHandler@86f5.handleMessage")
        }
    }

}
