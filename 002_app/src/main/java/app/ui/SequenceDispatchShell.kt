/*
 * Admits a tagged sequence task to its executor. A task starts at once only if its seq directly
 * follows the last executed seq for its tag and no task with that tag is running. Otherwise it
 * waits in the executor's pending list. All checks and list changes happen under that list's lock,
 * which SequenceExecutionShell also takes.
 */
package app.ui

class SequenceDispatchShell(executor: SequenceExecutor, task: SequenceTask) : SequenceShell(executor, task) {

    fun dispatchReady() {
        val executor = executorRef.get() ?: run {
            DebugLog.warn { "HighPriorityShell dispatchReady mb null" }
            return
        }

        DebugLog.debug { "HighPriorityShell dispatchReady runnable hashCode:${runnable.hashCode()}" }

        val lrr = executor.pendingTasks
        synchronized(lrr) {
            val innerRunnable = runnable
            val taskKey = innerRunnable.tag
            // A tag that has never executed counts as 0, so its task with seq 1 may run first.
            val lastRequestAt = executor.lastExecutedSeq[taskKey] ?: 0

            // For example, with 4 last executed, seq 5 runs now and seq 6 waits.
            val runNow = (innerRunnable.seq - lastRequestAt == 1) && !executor.runningTags.contains(taskKey)
            if (runNow) {
                DebugLog.debug { "HighPriorityShell dispatchReady run tag: $taskKey" }
                // The shell's constructor marks the tag running and records its seq while this
                // lock is still held.
                executor.execute(SequenceExecutionShell(executor, innerRunnable))
            } else {
                // Binary search for the insertion index, keeping the list ordered by priority
                var low = 0
                var high = lrr.size - 1
                while (low <= high) {
                    val mid = (high - low) / 2 + low
                    // Equal priorities move right, so the list stays ascending and a new task
                    // lands after existing ones of the same priority. For example, adding 3 to
                    // [1,3,5] inserts it at index 2.
                    if (lrr[mid].priority > innerRunnable.priority) {
                        high = mid - 1
                    } else {
                        low = mid + 1
                    }
                }
                lrr.add(low, innerRunnable)

                DebugLog.debug {
                    "HighPriorityShell dispatchReady wait tag: $taskKey, localSeq:${innerRunnable.seq}, " +
                            "lastExecuteSeq:$lastRequestAt"
                }
            }
        }
    }

    override fun run() {
        TraceLogger.begin("SequenceDispatchShell@7f54.run")
        try {
            dispatchReady()
        } catch (th: Throwable) {
            if (!ExceptionFilter.shouldSwallow(th)) throw th
        }
        TraceLogger.end("SequenceDispatchShell@7f54.run")
    }
}
