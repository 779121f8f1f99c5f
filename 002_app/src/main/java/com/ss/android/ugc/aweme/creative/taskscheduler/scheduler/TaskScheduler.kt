/*
 * Runs preload tasks on a shared background executor, caps how many run at once, and skips tasks
 * whose resources are marked busy. schedule submits pending tasks and records them as running.
 * onTaskEnd removes a finished task, reports its elapsed time and name to the end listener, and
 * informs observers. The running list and the observer list are shared state, changed only inside
 * @Synchronized methods. A positive delayMillis sends the end-of-tasks step to a handler on a
 * dedicated thread instead of running it at once.
 */
package com.ss.android.ugc.aweme.creative.taskscheduler.scheduler

import app.ui.BackgroundExecutor
import app.ui.LazyFactory
import app.ui.TaskLogger
import app.ui.TaskEndCallback
import app.ui.TaskEndListener
import app.ui.PreloadTask
import app.ui.TaskState
import app.ui.SchedulerListener
import app.ui.TaskSchedulerObserver
import app.ui.ViewUtils
import adapters.PollRunnable
import adapters.TaskRunnable

import android.os.HandlerThread

import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.aweme.creative.taskscheduler.ResourceUsageThresholdConfig
import com.ss.android.ugc.aweme.creative.taskscheduler.resource.ResourceType

import java.util.concurrent.ExecutorService

/**
 * 调度任务：限制并发数量，所需资源繁忙时跳过任务，并通知监听者
 */
object TaskScheduler {
  // 任务结束后延时一段时间再回调 onAllTasksEnded，<= 0 时立即回调
  @Volatile
  var delayMillis = 0L

  val executor: ExecutorService = BackgroundExecutor.newExecutor()
  val handlerThread = LazyFactory.create {
    HandlerThread("creative-resource-management").apply { start() }
  }
  /**
   * Built when the object initializes, so reading handlerThread.value here creates and starts the
   * thread at that point.
   */
  val handler = BPEAHandler(ViewUtils.getLooper(handlerThread.value))

  /**
   * Tasks submitted but not yet reported through onTaskEnd. Its size is checked against
   * maxConcurrentTasks.
   */
  private val runningTasks = ArrayList<PreloadTask>()

  // 限制并发数量为 CPU 核数 / 2，至少为 2
  var maxConcurrentTasks: Int = (Runtime.getRuntime().availableProcessors() / 2).coerceAtLeast(2)

  private val listeners = ArrayList<TaskSchedulerObserver>()

  @Synchronized
  fun setTaskEndListener(listener: TaskEndCallback) {
    taskEndListener = listener
  }

  var taskEndListener: TaskEndListener? = null

  @Synchronized
  fun addListener(listener: SchedulerListener) {
    listeners.add(listener)
  }

  var paused = false

  var thresholdConfig: ResourceUsageThresholdConfig =
    ResourceUsageThresholdConfig(0.7f, 0.9f, -1, 30000L, 0L)

  @Synchronized
  fun schedule(resources: HashMap<ResourceType, Boolean>?, tasks: List<PreloadTask>, ignoreBusy: Boolean) {
    val scheduledTasks = mutableListOf<PreloadTask>()
    for (task in tasks) {
      // 运行中的任务达到上限时停止调度，ignoreBusy 时不限制
      if (!ignoreBusy && runningTasks.size >= maxConcurrentTasks) break

      // Only PENDING tasks are submitted. Other tasks are passed over and do not count toward the
      // limit.
      if (task.state == TaskState.PENDING) {
        if (task in runningTasks) continue

        // A task is skipped if any of its resource types maps to true. A null map or ignoreBusy
        // turns this check off.
        val runnable =
          if (!ignoreBusy && resources != null && task.taskInfo.resourceTypes.any { type ->
              resources[type] == true
            }
          ) {
            // 任务所需的资源繁忙，跳过该任务
            continue
          } else {
            TaskRunnable(task, this, 37)
          }

        executor.submit(runnable)
        // Recorded at submit time, so the next loop pass already counts it toward the limit.
        runningTasks.add(task)
        scheduledTasks.add(task)
      }
    }

    listeners.forEach { observer -> observer.onTasksScheduled(scheduledTasks) }
  }

  @Synchronized
  fun onResourceChanged(type: ResourceType) {
    listeners.forEach { observer ->
      observer.onResourceChanged()
    }
  }

  @Synchronized
  fun onTaskEnd(task: PreloadTask) {
    TaskLogger.log("on task end: ${task}")
    // Freeing the slot here lets a later schedule call submit another task.
    runningTasks.remove(task)

    taskEndListener?.onEnd(
      System.currentTimeMillis() - task.startTime,
      task.taskInfo.name
    )

    listeners.forEach { observer -> observer.onTaskEnd(task) }

    // Read once, so the check and the post use the same value.
    val delay = delayMillis
    if (delay <= 0L) {
      listeners.forEach { observer -> observer.onAllTasksEnded() }
    } else {
      // A positive delay posts PollRunnable(4) to the handler thread instead of notifying
      // observers right away.
      ViewUtils.postDelayed(delay, handler, PollRunnable(4))
    }
  }

  @Synchronized
  fun removeListener(listener: SchedulerListener) {
    listeners.remove(listener)
  }

  val pollRunnableOne = PollRunnable(1)
  val pollRunnableTwo = PollRunnable(2)
  val pollRunnableThree = PollRunnable(3)
}
