/*
 * Tests one queued flow request against a tray query and reports the outcome through a shared
 * ConditionResult. The outcome is three flags: handled, continue searching and claimed. The first
 * acceptable request is stored in resultHolder, which ends the search. A matching request whose
 * count is at or below the callback's drop threshold is consumed and reported as absorbed to the
 * trace controller, and the search goes on. The same result instance is returned on every call, so
 * callers must read it before the next call.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class GiftTrayFilterAction extends LambdaBase implements Function1 {
    public final ValueRef<FlowRequest> resultHolder;
    public final ConditionResult resultCallback;
    public final GiftTrayMessageQueue messageQueue;
    public final boolean isAnchor;
    public final GiftTrayQuery request;

    public GiftTrayFilterAction(GiftTrayQuery request, GiftTrayMessageQueue queue, boolean anchor, ValueRef<FlowRequest> holder, ConditionResult result) {
        super(1);
        this.request = request;
        this.messageQueue = queue;
        this.isAnchor = anchor;
        this.resultHolder = holder;
        this.resultCallback = result;
    }

    @Override
    public final Object invoke(Object obj) {
        FlowRequest item = (FlowRequest) obj;
        boolean isStrict = this.request.isStrict;
        boolean handled = false;
        boolean continueSearch = true;
        // Non-transient requests are always eligible. Transient ones are eligible only when the
        // query is not strict and the item type is not 1001.
        boolean eligible = !isStrict && item.getItem().type != 1001 || !GiftIdHelper.isTransient(item);

        if (CrossScreenLogger.isEnabled()) {
            AppLogger3.log("GiftTrayMessageQueue", StringBuilderUtils.toText(StringBuilderUtils.create().append("isInExcludeList=").append(!this.request.excludeList.contains(item.getItem().signature)).append(", item.signature=").append(item.getItem().signature).append(", request.excludeList=").append(this.request.excludeList).append(", isClaimBlocked=").append(this.messageQueue.isClaimBlocked(this.request, item)).append(", pendingClaimedSignatures=").append(this.messageQueue.pendingClaimedSignatures)));
        }

        boolean claimed;
        // A request is considered only when its signature is not in the query's exclude list and
        // the queue does not block the claim.
        if (!this.request.excludeList.contains(item.getItem().signature) && eligible && !this.messageQueue.isClaimBlocked(this.request, item)) {
            FlowCallback flowRequest = this.request.callback;
            // A query without a callback matches any request that got this far.
            if (flowRequest != null && GiftIdHelper.matchesCallback(item, flowRequest) || this.request.callback == null) {
                // Dequeue statistics, the signature-set entry and the depth count are all updated
                // before the threshold check, so absorbed requests leave the queue in the same way
                // as claimed ones.
                QueueStatHelper.recordDequeue(item, this.isAnchor);

                if (this.messageQueue.signatureSet.contains(item.getItem().signature)) {
                    this.messageQueue.signatureSet.remove(item.getItem().signature);
                }

                this.messageQueue.decrementDepth(item);
                int count = item.getItem().getCount();
                FlowCallback callback = this.request.callback;
                // With no callback the threshold is 0, so only counts of 0 or less are absorbed.
                // Example: a drop threshold of 3 absorbs a count of 2 and claims a count of 4.
                if (count <= (callback != null ? callback.dropThreshold : 0)) {
                    AppLogger3.log("GiftTrayMessageQueue", "!!!!!!!! ignore !!!!!!!!!");
                    GiftTrayMessageQueue queue = this.messageQueue;
                    GiftQueueItem queueItem = item.getProcessState().queueItem;
                    if (queueItem != null) {
                        GiftTraceListener trayController = queue.getTrayController();
                        if (trayController != null) {
                            DequeueReason reason = DequeueReason.ABSORBED;
                            ((GiftReceiveTraceCoordinator) trayController).onGiftStateUpdated(item, queueItem, reason);
                        }
                    }
                    // The absorbed request counts as handled but not claimed, and the search
                    // continues to the next request.
                    claimed = false;
                    handled = true;
                } else {
                    this.resultHolder.element = item;
                    claimed = true;
                    continueSearch = false;
                    handled = true;
                }
            } else {
                // A callback mismatch leaves all three flags at their defaults: not handled,
                // continue searching, not claimed.
                claimed = false;
            }
        } else {
            claimed = false;
        }
        ConditionResult result = this.resultCallback;
        result.assign(handled, continueSearch, claimed);
        return result;
    }
}
