/*
 * Keeps an in-memory allow list of draft entries up to date by turning draft change callbacks into
 * operations. Each operation is queued in a deque, and a drain task is scheduled on a
 * one-at-a-time executor. applyOperation runs each operation against the shared set: a full reload
 * replaces it, an update adds the entries collected from the changed draft, and a deferred
 * operation attaches an observer. getWhiteList hooks the newest queued operation, reports the
 * set's size and the cost, and returns that same live set.
 */
package app.ui;

import com.ss.android.ugc.aweme.draft.model.AwemeDraft;
import com.ss.android.ugc.aweme.services.draft.IDraftListener;
import com.ss.android.ugc.aweme.storage.allowlist.provider.OperationReadAll;

import java.util.Set;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.ExecutorService;

public final class IncrementalDraftAllowList implements IncrementalAllowListListener {
    public final Set<String> allowList;
    public final ExecutorService executor;
    public final DraftAllowListCollector draftFilter = new DraftAllowListCollector();
    /**
     * Once set to true it stays true, and from then on postOperation stops dropping operations.
     */
    public boolean incrementalApplied = false;
    /**
     * Callbacks offer to this deque from their own threads and getWhiteList peeks it from its
     * caller's thread; it is a concurrent deque.
     */
    public final ConcurrentLinkedDeque<AllowListOperation> operations = new ConcurrentLinkedDeque<>();

    public IncrementalDraftAllowList() {
        this.allowList = TwoRefListSets.newSet();
        // With combined threads enabled, the shared background executor is wrapped in a
        // LimitedExecutor with limit 1. Otherwise a dedicated serial executor is created.
        this.executor = CombineThreadsSwitch.isCombineThreadsEnabled() ? new LimitedExecutor(BackgroundExecutor.getDefault(), 1) : ViewUtils.newSerialExecutor();
        // The first queued operation loads the whole allow list.
        this.operations.offer(new OperationReadAll());
    }

    @Override
    public final Set<String> getWhiteList() {
        long startMillis = System.currentTimeMillis();
        // Only the newest queued operation is inspected. A deferred one gets a
        // PendingOperationObserver on its result, anything else gets a fresh OperationResult
        // observed at once, and an empty deque skips both.
        AllowListOperation lastOperation = this.operations.peekLast();
        if (lastOperation != null) {
            if (lastOperation instanceof DeferredOperation) {
                ((DeferredOperation) lastOperation).result.observe(new PendingOperationObserver(this));
            } else {
                OperationResult result = new OperationResult();
                result.observe(new OperationResultObserver(this, result));
            }
        }
        long costMillis = System.currentTimeMillis() - startMillis;
        DraftAllowListReporterHolder.get();
        int size = this.allowList.size();
        DraftAllowListReporter.reportGetCost(size, costMillis, "DraftAllowListWithIncrementOpt");
        // Returns the live field itself, so later operations keep changing the set the caller
        // holds.
        return this.allowList;
    }

    /**
     * Returns on null before anything is logged. A read-all clears the set and adds every stored
     * entry, and an update adds the collected entries without removing any. A delete leaves the
     * set unchanged, and any other type throws UnknownStateException.
     */
    public final void applyOperation(AllowListOperation operation) {
        if (operation == null) {
            return;
        }
        if (operation instanceof OperationReadAll) {
            Set<String> loaded = DraftAllowListStorage.readAll("DraftAllowListWithIncrementOpt");
            this.allowList.clear();
            this.allowList.addAll(loaded);
        } else if (operation instanceof OperationUpdate) {
            // The collector is reused across updates, so its draft field is overwritten before
            // each collect call.
            this.draftFilter.draft = ((OperationUpdate) operation).draft;
            this.allowList.addAll(this.draftFilter.collect());
        } else if (operation instanceof DeferredOperation) {
            ((DeferredOperation) operation).result.observe(new DeferredResultObserver());
        } else if (!(operation instanceof OperationDelete)) {
            throw new UnknownStateException();
        }
        DraftAllowListReporterHolder.get();
        int size = this.allowList.size();
        LogHelper.logAtLevel(LogLevel.DEFAULT, "DraftAllowListWithIncrementOpt", StringBuilderUtils.release(StringBuilderUtils.acquire().append("handleOperation: thread: ").append(ViewUtils.currentThreadName()).append(", allowListSize: ").append(size).append(", operation: ").append(operation.getClass().getName())));
    }

    /**
     * With the filter switch on, exceptions from postOperation reach the caller. With it off, they
     * are wrapped and sent to ExceptionMonitor instead.
     */
    public final void submitOperation(final AllowListOperation operation) {
        if (DraftAllowListFilterSwitch.isEnabled()) {
            postOperation(operation);
            return;
        }
        try {
            postOperation(operation);
        } catch (Exception e) {
            ExceptionMonitor.report(new Throwable(e), "DraftAllowListWithIncrementOpt");
        }
    }

    public final void postOperation(AllowListOperation operation) {
        // Example with the switch on: an update that arrives before any deferred operation is
        // logged and dropped. A deferred operation sets incrementalApplied, and any later update
        // is then queued.
        if (DraftAllowListFilterSwitch.isEnabled()) {
            // Until the first deferred operation arrives, other operations are only logged and dropped.
            if (!this.incrementalApplied && !(operation instanceof DeferredOperation)) {
                DraftAllowListReporterHolder.get();
                LogHelper.logDefault("DraftAllowListWithIncrementOpt", StringBuilderUtils.release(StringBuilderUtils.acquire().append("filterOperation: thread: ").append(ViewUtils.currentThreadName()).append(", operation: ").append(operation.getClass().getName())));
                return;
            }
            this.incrementalApplied = true;
        }
        DraftAllowListReporterHolder.get();
        LogHelper.logAtLevel(LogLevel.DEFAULT, "DraftAllowListWithIncrementOpt", StringBuilderUtils.release(StringBuilderUtils.acquire().append("postOperation: thread: ").append(ViewUtils.currentThreadName()).append(", operation: ").append(operation.getClass().getName())));
        // Each queued operation schedules its own OperationDrainTask on the executor.
        this.operations.offer(operation);
        this.executor.execute(new OperationDrainTask(this));
    }

    @Override
    public final boolean isIncrementalEnabled() {
        return true;
    }

    @Override
    public final void onDeleted(final AwemeDraft awemeDraft) {
        submitOperation(new OperationDelete(awemeDraft));
    }

    @Override
    public final void onUpdated(final IDraftListener.UpdateParams updateParams) {
        submitOperation(new OperationUpdate(updateParams.draft));
    }
}
