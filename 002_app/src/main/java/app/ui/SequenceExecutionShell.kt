/*
 * Runs one sequence task, then starts at most one pending task. Constructing the shell marks the
 * task Running, adds its tag to the executor's running tags and records its seq as that tag's last
 * executed seq. Callers construct it while holding the pending-list lock. After the task runs,
 * whether it returns or throws, it is marked Finished and its tag is released. The pending list is
 * then scanned in order for the first task that may now run.
 */
package app.ui

import java.util.LinkedHashSet

class SequenceExecutionShell(executor: SequenceExecutor, task: SequenceTask) : SequenceShell(executor, task) {

    fun executeNext() {
        DebugLog.debug { "HighPriorityShell executeNext runnable:${runnable.hashCode()}" }
        try {
            // An exception from the task still goes through the finally block below before
            // reaching run's catch.
            runnable.run()
        } finally {
            // The state is forced to Finished even if it had already left Running.
            if (!runnable.state.compareAndSet(TaskState.Running.ordinal, TaskState.Finished.ordinal)) {
                DebugLog.debug { "HighPriorityShell after run, runnable:${runnable.hashCode()} status is not running" }
                runnable.state.set(TaskState.Finished.ordinal)
            }
            val executor = executorRef.get()
            if (executor == null) {
                DebugLog.warn { "HighPriorityShell executeNext mb null" }
            } else {
                val lrr = executor.pendingTasks
                synchronized(lrr) {
                    DebugLog.debug { "HighPriorityShell dispatchNextTask, runnable:${runnable.hashCode()}" }
                    executor.runningTags.remove(runnable.tag)
                    val iterator = lrr.iterator()
                    // Holds tags whose first waiting task in list order was out of sequence. Later
                    // tasks with those tags are skipped for the rest of this scan.
                    val read = LinkedHashSet<Int>()
                    var dispatched = false
                    loop@ while (iterator.hasNext()) {
                        val next = iterator.next()
                        // Tasks no longer Waiting are dropped from the list as the scan reaches
                        // them.
                        if (next.state.get() != TaskState.Waiting.ordinal) {
                            DebugLog.debug { "HighPriorityShell remove task, tag:${next.tag}" }
                            iterator.remove()
                        } else {
                            val lastExecuteSeq = executor.lastExecutedSeq[next.tag] ?: 0
                            if (read.contains(next.tag)) {
                                DebugLog.debug { "HighPriorityShell skip LOW PRIORITY task, tag:${next.tag}, seq:$lastExecuteSeq, read" }
                            } else if (executor.runningTags.contains(next.tag)) {
                                // a task with this tag is still running
                            } else if (next.seq - lastExecuteSeq == 1) {
                                // For example, if a tag last executed at 4, a waiting seq 5 is
                                // removed and started and the scan stops. Each finished task
                                // therefore starts at most one other.
                                DebugLog.debug { "HighPriorityShell dispatchNextTask success, tag:${next.tag}, seq:$lastExecuteSeq" }
                                iterator.remove()
                                executor.execute(SequenceExecutionShell(executor, next))
                                dispatched = true
                                break@loop
                            } else {
                                read.add(next.tag)
                                DebugLog.debug { "HighPriorityShell skip LOW PRIORITY task, tag:${next.tag}, seq:$lastExecuteSeq, skip" }
                            }
                        }
                    }
                    if (!dispatched) {
                        DebugLog.debug { "HighPriorityShell dispatchNextTask finish" }
                    }
                }
            }
        }
    }

    override fun run() {
        TraceLogger.begin("SequenceExecutionShell@d34d.run")
        try {
            executeNext()
        } catch (th: Throwable) {
            if (!ExceptionFilter.shouldSwallow(th)) throw th
        }
        TraceLogger.end("SequenceExecutionShell@d34d.run")
    }

    init {
        // A task not in Waiting is still forced to Running. This bookkeeping runs in the
        // constructor, so it happens inside the caller's lock, before execute.
        val runnableStateReady = task.state.compareAndSet(TaskState.Waiting.ordinal, TaskState.Running.ordinal)
        if (!runnableStateReady) {
            DebugLog.debug { "HighPriorityShell before run, runnable:${task.hashCode()} status is not prepared" }
            task.state.set(TaskState.Running.ordinal)
        }
        DebugLog.debug { "HighPriorityShell before run, runnable:${task.hashCode()}, tag:${task.tag}" }
        executor.runningTags.add(task.tag)
        val map = executor.lastExecutedSeq
        // The seq is recorded at start, so the tag's next seq qualifies as soon as this task
        // releases the tag.
        map[task.tag] = task.seq
    }
}
