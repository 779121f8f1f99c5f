/*
 * Serialises tasks per workflow id. The public enqueue variants wrap their input as a task and
 * pass it to enqueue. enqueue finds or creates a PendingTaskEntry in pendingTasks and offers the
 * task to that entry's queue. All entries run in one scope built from a supervisor job on the IO
 * dispatcher. Entries that are inactive, or that lose a creation race, are shut down and their
 * coroutines cancelled, and the task is retried on a fresh entry until it is accepted or the scope
 * is no longer active.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.graph.api.AIGCWorkflowManagementApi;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import kotlin.Unit;

import kotlinx.coroutines.JobSupport;

public final class WorkflowTaskQueue implements WorkflowQueue {

    public final AIGCWorkflowManagementApi api;
    public final CoroutineScope2 scope;
    /**
     * Holds one live entry per workflow id; a discarded entry is removed only while it is still
     * the mapped value.
     */
    public final ConcurrentMap<String, PendingTaskEntry> pendingTasks;

    public WorkflowTaskQueue(AIGCWorkflowManagementApi api) {
        this.api = api;
        // Because the job is a supervisor, one workflow's failing coroutine does not cancel the
        // others in this scope.
        this.scope = CoroutineScopeFactory.createScope(
                ContextCombiner.combine(SupervisorJobFactory.create(), AppDispatchers.IO));
        this.pendingTasks = new ConcurrentHashMap<>();
    }

    @Override
    public final void enqueueText(String workflowId, String text) {
        enqueue(workflowId, new TextPayload(text));
    }

    @Override
    public final void enqueueList(String workflowId, List<String> values) {
        enqueue(workflowId, new ListPayload(values));
    }

    @Override
    public final void enqueueFlagged(String workflowId, String text, boolean flag) {
        enqueue(workflowId, new FlaggedPayload(text, flag));
    }

    @Override
    public final SearchSubject enqueueWithResult(String workflowId, ResultCallback8 callback) {
        // The caller gets the subject at once; if the scope is already inactive, enqueue completes
        // it with Unit so waiters do not hang.
        SearchSubject subject = SubjectFactory.create();
        enqueue(workflowId, new WorkflowResultTask(callback, subject));
        return subject;
    }

    public final void enqueue(String workflowId, WorkflowTask task) {
        // Once the scope is inactive, tasks are dropped without being queued; only result tasks
        // get a completion signal.
        if (!CoroutineScopeFactory.isScopeActive(scope)) {
            if (task instanceof WorkflowResultTask) {
                ((WorkflowResultTask) task).subject.complete(Unit.INSTANCE);
            }
            return;
        }

        while (true) {
            PendingTaskEntry entry = pendingTasks.get(workflowId);
            if (entry == null) {
                // Example: two threads enqueue for the same id at once, both see null and build
                // entries; putIfAbsent keeps one, and the other thread closes its own entry and
                // loops to reuse the winner.
                entry = new PendingTaskEntry(this, workflowId);
                PendingTaskEntry previous = pendingTasks.putIfAbsent(workflowId, entry);
                if (previous != null) {
                    // another entry won the race; shut down the one created here and retry
                    ChannelCloser.close(entry.queue);
                    // The losing entry already has a scope job, and may have worker and timeout
                    // jobs, so all of them are cancelled here.
                    entry.scopeJob.cancel(null);
                    JobSupport workerJob = entry.workerJob;
                    if (workerJob != null) {
                        workerJob.cancel(null);
                    }
                    JobSupport timeoutJob = entry.timeoutJob;
                    if (timeoutJob != null) {
                        timeoutJob.cancel(null);
                    }
                    continue;
                }
            }

            boolean enqueued;
            // Holding entry.lock makes the active check, the offer and the count update a single
            // step for any code that takes the same lock.
            synchronized (entry.lock) {
                if (!entry.active) {
                    enqueued = false;
                } else {
                    // A FailureResult from offer means the queue refused the task, and that is
                    // handled like an inactive entry.
                    enqueued = !(entry.queue.offer(task) instanceof FailureResult);
                    if (enqueued) {
                        entry.pendingCount++;
                    }
                }
            }
            if (enqueued) {
                return;
            }

            // entry no longer accepts tasks; drop it and retry with a fresh one
            pendingTasks.remove(workflowId, entry);
            ChannelCloser.close(entry.queue);
            entry.scopeJob.cancel(null);
            JobSupport workerJob = entry.workerJob;
            if (workerJob != null) {
                workerJob.cancel(null);
            }
            JobSupport timeoutJob = entry.timeoutJob;
            if (timeoutJob != null) {
                timeoutJob.cancel(null);
            }
        }
    }
}
