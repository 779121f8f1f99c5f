/*
 * Preloads SKU data per color value in the background while capping how many requests run at once.
 * configure resets all state and seeds tasks from the color option without queueing them. enqueue
 * adds IDLE tasks to a FIFO queue, with duplicates filtered through queuedIds. start turns
 * draining on and launches a periodic job. drainQueue launches queued tasks until the in-flight
 * count reaches maxConcurrentRequests. scheduleRetry allows up to three delayed retries before
 * GIVEN_UP, and cancelAll clears everything.
 */
package app.ui;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.text.v;

import kotlinx.coroutines.JobSupport;

public final class PdpPreloadScheduler {
    /**
     * Mode 1 disables preloading, as does any mode for which PdpProxyPolicy.isServerProxyRequired
     * returns true.
     */
    public int mode;
    public Job pendingJob;
    /**
     * Set by start and cleared by cancelAll. enqueue and scheduleRetry drain only while this is
     * true.
     */
    public boolean isDraining;
    public FunctionBase onPreloaded;
    public final UcpDataRepository repository;
    public final CoroutineScope scope;
    public final ConcurrentHashMap<String, SkuTask> tasks;
    public final ArrayDeque<String> queue;
    /**
     * Mirrors the ids waiting in queue so enqueue can skip an id already queued. drainQueue
     * removes an id from both together.
     */
    public final HashSet<String> queuedIds;
    public String productId;
    public String sourceId;
    /**
     * Stays 5 until start replaces it with the configured limit.
     */
    public int maxConcurrentRequests;

    public PdpPreloadScheduler(UcpDataRepository repo, CoroutineScope scope) {
        this.repository = repo;
        this.scope = scope;
        this.tasks = new ConcurrentHashMap();
        this.queue = new ArrayDeque<String>();
        this.queuedIds = new HashSet();
        this.productId = "";
        this.sourceId = "";
        this.maxConcurrentRequests = 5;
    }

    /**
     * Records the transition time in updatedAt together with the new state.
     */
    public static void setState(SkuTask task, PreloadState state) {
        task.state = state;
        task.updatedAt = System.currentTimeMillis();
    }

    public final boolean isDisabled() {
        int i = this.mode;
        return i == 1 || PdpProxyPolicy.isServerProxyRequired(i);
    }

    /**
     * Does nothing for an empty list, while disabled, or when PdpSkuSettings.shouldPreload rejects
     * the list size. Existing tasks are reused. Only tasks that are IDLE and not already waiting
     * get appended, so an id repeated in ids is queued once.
     */
    public final void enqueue(String reason, List<String> ids) {
        if (!ids.isEmpty() && !isDisabled()) {
            if (!PdpSkuSettings.shouldPreload(ids.size())) {
                return;
            }
            for (String id : ids) {
                ConcurrentHashMap<String, SkuTask> map = this.tasks;
                SkuTask task = map.get(id);
                if (task == null) {
                    SkuTask task2 = new SkuTask(id, reason);
                    // If another entry appeared for this id between get and putIfAbsent, that
                    // entry wins and the new task is dropped.
                    SkuTask prev = map.putIfAbsent(id, task2);
                    task = prev != null ? prev : task2;
                }
                if (task.state == PreloadState.IDLE && this.queuedIds.add(id)) {
                    this.queue.addLast(id);
                }
            }
            // Before start, ids only wait in the queue.
            if (isDraining) {
                drainQueue();
            }
        }
    }

    /**
     * isDraining is cleared first, so a later enqueue cannot start draining. Each task's job is
     * then cancelled, and the queue and task map are emptied.
     */
    public final void cancelAll() {
        this.isDraining = false;
        JobSupport pendingJob = this.pendingJob;
        if (pendingJob != null) {
            pendingJob.LIZ(null);
        }
        this.pendingJob = null;
        for (Map.Entry<String, SkuTask> entry : this.tasks.entrySet()) {
            SkuTask task = entry.getValue();
            CancellableJob job = task.job;
            if (job != null) {
                job.cancel(null);
            }
            task.job = null;
        }
        this.queue.clear();
        this.queuedIds.clear();
        this.tasks.clear();
    }

    /**
     * Each pass pops the oldest id. Ids whose task is gone or no longer IDLE are discarded without
     * using a slot. launchTask sets UCP_IN_FLIGHT before it returns, so the next countInFlight
     * already includes that task. Example: with a limit of 5 and 3 in flight, at most 2 tasks
     * launch.
     */
    public final void drainQueue() {
        while (countInFlight() < this.maxConcurrentRequests && !this.queue.isEmpty()) {
            String key = this.queue.removeFirst();
            this.queuedIds.remove(key);
            SkuTask task = this.tasks.get(key);
            if (task != null && task.state == PreloadState.IDLE) {
                launchTask(task);
            }
        }
    }

    /**
     * The ids and mode are stored before the disabled check, so a disabled configure still leaves
     * an empty scheduler carrying the new ids.
     */
    public final void configure(int mode2, String productId, String sourceId, List options) {
        this.tasks.clear();
        this.queue.clear();
        this.queuedIds.clear();
        this.productId = productId;
        this.sourceId = sourceId;
        this.mode = mode2;
        if (isDisabled()) {
            return;
        }
        SkuOption colorOption = null;
        for (Object next2 : options) {
            SkuOption next = (SkuOption) next2;
            // Takes the first option whose type passes the v.LJIJJLI check against color or
            // colour.
            if (v.LJIJJLI(next.type, "color", true) || v.LJIJJLI(next.type, "colour", true)) {
                colorOption = next;
                break;
            }
        }
        // Color values become tasks only if shouldPreload accepts their count. A repeated value
        // replaces the earlier task under the same key.
        if (colorOption != null && PdpSkuSettings.shouldPreload(colorOption.options.size())) {
            final String type = colorOption.type;
            for (SkuOptionValue optionValue : colorOption.options) {
                final String str2 = optionValue.value;
                this.tasks.put(str2, new SkuTask(str2, type));
            }
        }
    }

    // Failed tasks still hold a slot while their retry is pending.
    public final int countInFlight() {
        // Counts tasks in UCP_IN_FLIGHT or UCP_FAILED. ++inFlight can be negative only after
        // wrapping past Integer.MAX_VALUE, and that case throws.
        int inFlight = 0;
        for (SkuTask task : this.tasks.values()) {
            if ((task.state == PreloadState.UCP_IN_FLIGHT || task.state == PreloadState.UCP_FAILED) && ++inFlight < 0) {
                ListFactory.throwCountOverflow();
                throw null;
            }
        }
        return inFlight;
    }

    /**
     * Cancels any earlier job of this task so that the task keeps at most one job. It then marks
     * the task in flight before launching, so slot counting sees it at once.
     */
    public final void launchTask(SkuTask task) {
        if (isDisabled()) {
            return;
        }
        CancellableJob job = task.job;
        if (job != null) {
            job.cancel(null);
        }
        setState(task, PreloadState.UCP_IN_FLIGHT);
        task.job = BuildersKt.launch(this.scope, Dispatchers.BACKGROUND, null, new SkuTaskLaunch(task, this, null), 2);
    }

    public final void scheduleRetry(SkuTask task) {
        // A task arriving with retryCount 3 is marked GIVEN_UP. That state is not counted by
        // countInFlight, so its slot frees up and the queue is drained again if draining is on.
        if (task.retryCount >= 3) {
            setState(task, PreloadState.GIVEN_UP);
            if (this.isDraining) {
                drainQueue();
            }
        } else {
            task.retryCount = task.retryCount + 1;
            // The count is raised before the delay is computed. Retries 1, 2 and 3 therefore wait
            // 1000, 2000 and 3000 ms.
            final long delayMs = task.retryCount * 1000L;
            final CancellableJob job = task.job;
            if (job != null) {
                job.cancel(null);
            }
            task.job = BuildersKt.launch(this.scope, Dispatchers.BACKGROUND, null, new RetryScheduleJob(delayMs, this, task, null), 2);
        }
    }

    /**
     * Takes effect only once until cancelAll clears isDraining, and never while disabled.
     */
    public final void start() {
        if (!this.isDraining && !isDisabled()) {
            this.isDraining = true;
            int n = PdpSkuSettings.getSettings().maxConcurrentSkuRequests;
            // A setting of zero or below falls back to the default model's limit. For example, 0
            // yields defaultModel.maxConcurrentSkuRequests.
            this.maxConcurrentRequests = n <= 0 ? PdpSkuSettings.defaultModel.maxConcurrentSkuRequests : n;
            drainQueue();
            final JobSupport pendingJob = this.pendingJob;
            if (pendingJob != null) {
                pendingJob.LIZ(null);
            }
            // Any earlier pendingJob is passed to LIZ(null) before a new PeriodicCheckJob replaces
            // it.
            this.pendingJob = BuildersKt.launch(this.scope, Dispatchers.BACKGROUND, null, new PeriodicCheckJob(this, null), 2);
        }
    }
}
