/*
 * Schedules record-screen tasks through a process-wide singleton, running them one at a time from
 * a worker HandlerThread that is driven by record lifecycle events. TaskPriorityExperiment picks
 * between two modes. With it on, P0 runs at once, P1 and P2 go into separate queues in
 * SP3TaskQueueMap, and P3 is dropped. With it off, a task either runs at once or joins the FIFO
 * currentTaskQueue. setEvent posts the event to UiHandler on the main looper; on first frame,
 * UiHandler starts a chain of TASK_EXEC messages. Each TASK_EXEC calls runNextTask, which runs one
 * task and schedules the next message.
 */
package com.ss.android.ugc.aweme.shortvideo.ui.task

import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import app.ui.DelayedTaskDegradeSetting
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.RecordEvent
import app.ui.Task
import app.ui.TaskDegradationOptiSetting
import app.ui.TaskDegradeFlags
import app.ui.TaskExecutor
import app.ui.TaskPriorityExperiment
import app.ui.TaskQueue
import app.ui.TaskType
import app.ui.TraceLogger
import app.ui.ViewUtils
import app.ui.WorkerMessage
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IFoundationAVService
import com.ss.android.ugc.aweme.services.IInternalAVService
import java.util.concurrent.ConcurrentLinkedQueue

object RecordTaskManager {

    /**
     * Used only when the priority experiment is off; addTask callers add to it and the worker
     * thread polls it.
     */
    val currentTaskQueue: ConcurrentLinkedQueue<Task> = ConcurrentLinkedQueue()
    /**
     * Set and read only in experiment mode; while it is true, runNextTask does nothing.
     */
    var isPause = false
    var currentState: RecordEvent = RecordEvent.RECORD_ON_NONE

    /**
     * Each queue is created by getOrPut when the first P1 or P2 task of that type arrives.
     */
    val SP3TaskQueueMap: MutableMap<TaskType, TaskQueue<Task>> = mutableMapOf()
    val threadLazy: LazyValue<HandlerThread> = LazyFactory.create {
        HandlerThread("record_task_manager")
    }
    val uiHandler = UiHandler()
    /**
     * Built from the lazy thread's looper, so initializing the object materializes the
     * HandlerThread.
     */
    val workerHandler = WorkerHandler(ViewUtils.getLooper(threadLazy.value))

    init {
        // When the degradation-opti setting is off, asks the AV settings service to enable it; the
        // safe call skips this if no settings service is returned.
        if(!TaskDegradationOptiSetting.enabled.value) {
            (ServiceManager.get().getService(IInternalAVService::class.java) as IFoundationAVService).avSettingsService()
                    ?.enableTaskDegradationOpti()
        }
        if (MethodIDManager.LJI(196716)) {
            MethodIDManager.LJ()
        }
    }

    @JvmStatic
    fun addTask(task: Task, b: Boolean): RecordTaskManager {
        // Experiment mode returns before the degrade and runsImmediately checks, so P0 is the only
        // type run at once there.
        if (TaskPriorityExperiment.isEnabled()) {
            when (task.taskType) {
                TaskType.P0 -> {
                    TaskExecutor.run(task)
                }
                TaskType.P1 -> {
                    SP3TaskQueueMap.getOrPut(TaskType.P1) { TaskQueue() }.offer(task)
                }
                TaskType.P2 -> {
                    SP3TaskQueueMap.getOrPut(TaskType.P2) { TaskQueue() }.offer(task)
                }
                TaskType.P3 -> {
                }
            }
            return this
        }
        // With the experiment off, P3 tasks are dropped only while degrade flags are active;
        // otherwise they queue like any other task.
        if (TaskDegradeFlags.isActive() && task.taskType == TaskType.P3) return this
        if (task.runsImmediately()) {
            TaskExecutor.run(task)
            return this
        }
        if (b) currentTaskQueue.removeAll { it.getTaskName() == task.getTaskName() }
        currentTaskQueue.add(task)
        return this
    }

    @JvmStatic
    fun setEvent(event: RecordEvent) {
        currentState = event
        // currentState is set before posting, and the message carries only the ordinal, which
        // UiHandler matches against the RecordEvent ordinals.
        uiHandler.sendMessage(Message.obtain().apply { what = currentState.ordinal })
    }

    @JvmStatic
    fun runNextTask() {
        if (TaskPriorityExperiment.isEnabled() && isPause) return
        val task = when {
            TaskPriorityExperiment.isEnabled() -> {
                // Every P1 task runs before any P2 task. When both queues are empty, the method
                // returns without posting, so the chain stops until first frame or resume sends
                // TASK_EXEC again.
                SP3TaskQueueMap[TaskType.P1]?.poll()
                        ?: SP3TaskQueueMap[TaskType.P2]?.poll()
                        ?: return
            }
            else -> {
                currentTaskQueue.poll() ?: return
            }
        }
        // Delayed tasks are skipped while degradation is active
        if (DelayedTaskDegradeSetting.enabled.value && task.isDelayed() && TaskDegradeFlags.skipDelayedTasks.value) {
            // A skipped task is discarded, and the next one is polled at once with no delay.
            runNextTask()
            return
        }
        TaskExecutor.run(task)
        // The next task is tried 100 ms after this one is handed to TaskExecutor. Example: first
        // frame at 0 ms gives the first task near 200 ms and the second near 300 ms.
        workerHandler.sendMessageDelayed(Message.obtain().apply { what = WorkerMessage.TASK_EXEC.ordinal }, 100L)
    }

    class UiHandler : BPEAHandler(Looper.getMainLooper()) {

        companion object {
            init {
                if (MethodIDManager.LJI(196716)) {
                    MethodIDManager.LJ()
                }
            }
        }

        override fun handleMessage(msg: Message) {
            TraceLogger.beginSection("RecordTaskManager\$UiHandler@ec8d.handleMessage")
            super.handleMessage(msg)
            when (msg.what) {
                // In both modes, first frame starts the chain 200 ms later.
                RecordEvent.RECORD_ON_FIRST_FRAME.ordinal -> {
                    workerHandler
                            .sendMessageDelayed(Message.obtain().apply { what = WorkerMessage.TASK_EXEC.ordinal }, 200)
                }
                RecordEvent.RECORD_ON_RESUME.ordinal -> {
                    if (TaskPriorityExperiment.isEnabled()) {
                        isPause = false
                        // currentState holds the latest event given to setEvent, not necessarily
                        // this message's event, so the chain restarts here only if FIRST_FRAME was
                        // set after this resume was posted.
                        if (currentState == RecordEvent.RECORD_ON_FIRST_FRAME) {
                            workerHandler
                                    .sendMessageDelayed(Message.obtain().apply { what = WorkerMessage.TASK_EXEC.ordinal }, 200)
                        }
                    }
                }
                // All pending messages on both handlers are dropped, including later event
                // messages; queued tasks remain for resume.
                RecordEvent.RECORD_ON_PAUSE.ordinal -> {
                    if (TaskPriorityExperiment.isEnabled()) {
                        isPause = true
                        uiHandler.removeCallbacksAndMessages(null)
                        workerHandler.removeCallbacksAndMessages(null)
                    }
                }
                // Only the active mode's queues are emptied, and pending messages on both handlers
                // are removed.
                RecordEvent.RECORD_ON_DESTROY.ordinal -> {
                    currentState = RecordEvent.RECORD_ON_NONE
                    if (TaskPriorityExperiment.isEnabled()) {
                        SP3TaskQueueMap.clear()
                    } else {
                        currentTaskQueue.clear()
                    }
                    uiHandler.removeCallbacksAndMessages(null)
                    workerHandler.removeCallbacksAndMessages(null)
                }
            }
            TraceLogger.endSection("RecordTaskManager\$UiHandler@ec8d.handleMessage")
        }
    }


    class WorkerHandler(looper: Looper) : BPEAHandler(looper) {

        companion object {
            init {
                if (MethodIDManager.LJI(196716)) {
                    MethodIDManager.LJ()
                }
            }
        }

        /**
         * Runs on the worker thread's looper; only TASK_EXEC is handled.
         */
        override fun handleMessage(msg: Message) {
            TraceLogger.beginSection("RecordTaskManager\$WorkerHandler@ac87.handleMessage")
            super.handleMessage(msg)
            when (msg.what) {
                WorkerMessage.TASK_EXEC.ordinal -> {
                    runNextTask()
                }
            }
            TraceLogger.endSection("RecordTaskManager\$WorkerHandler@ac87.handleMessage")
        }
    }

}
