/*
 * Holds the trace record of one queued gift: fixed identity fields, a pipeline state, a dequeue
 * reason and a set of timestamps. The status can change only once, from NONE, through
 * tryTransition. The state can only move forward through raiseState. updateElapsed and
 * setClaimValue take effect only while the status is still NONE. toSnapshot turns the collected
 * timestamps into pairwise differences using MathUtil.safeDiff.
 */
package app.ui;

import java.util.HashSet;
import java.util.Iterator;

public final class GiftQueueItem {
    public final long id;
    public final TraceRole traceRole;
    public final long sourceId;
    public final boolean isLocal;
    public final int priority;
    public final Clock6 clock;
    public final long sequence;
    public final Integer slotIndex;
    public NodeState2 state;
    public DequeueReason status;
    public long enqueuedAt;
    public long messageTime;
    public long queuedAt;
    public long dataReadyAt;
    public long dequeuedAt;
    public long prepareStart;
    public long prepareEnd;
    public long abortedAt;
    public long readyAt;
    public boolean isObserved;
    public boolean isAborted;
    public Checkpoint checkpoint;
    public boolean isDequeued;
    public boolean isAbsorbed;
    public SeiStatus seiStatus;
    public boolean isStarted;
    public long pausedAt;
    public DownloadResult4 downloadResult;
    public long sortKey;
    public DequeueOrder claimType;
    public boolean isPreloaded;
    public HashSet<Long> excludedIds;
    public final boolean hasOwner;
    public QueueDepthSnapshot depthSnapshot;
    public long startTick;

    /**
     * ownerId is not stored; only whether it is positive is kept, as hasOwner.
     */
    public GiftQueueItem(long id, TraceRole role, long sourceId, boolean local,
                         int priority, Clock6 clock, long enqueuedAt, long msgTime,
                         long ownerId, long sequence, Integer slotIndex) {
        this.id = id;
        this.traceRole = role;
        this.sourceId = sourceId;
        this.isLocal = local;
        this.priority = priority;
        this.clock = clock;
        this.sequence = sequence;
        this.slotIndex = slotIndex;
        this.state = NodeState2.MESSAGE_RECEIVED;
        this.status = DequeueReason.NONE;
        this.enqueuedAt = enqueuedAt;
        this.messageTime = msgTime;
        this.sortKey = -1L;
        this.claimType = DequeueOrder.NONE;
        this.hasOwner = ownerId > 0L;
    }

    /**
     * When hasOwner is set, the item's own id is skipped here because excludedCount already counts
     * the owner as one. The set is created lazily with capacity 4.
     */
    public final void addExcludedId(long id) {
        if (hasOwner && id == this.id) return;
        HashSet<Long> set = excludedIds;
        if (set != null) {
            set.add(id);
        } else {
            HashSet<Long> newSet = new HashSet<>(4);
            newSet.add(id);
            excludedIds = newSet;
        }
    }

    public final boolean isUnresolved() {
        return status == DequeueReason.NONE;
    }

    /**
     * Counts the owner plus the distinct excluded ids. Example: an item with an owner and ids {5,
     * 7} gives 3, and an item with no owner and no set gives 0.
     */
    public final long excludedCount() {
        int owner = hasOwner ? 1 : 0;
        HashSet<Long> set = excludedIds;
        return owner + (set != null ? set.size() : 0);
    }

    /**
     * The clock is read before the status check, but the reading is used only while the item is
     * unresolved. The first call records the start tick and resets pausedAt. Later calls combine
     * the stored tick with now through MathUtil.safeSum.
     */
    public final void updateElapsed() {
        long now = clock.now();
        if (!isUnresolved()) return;
        if (!isStarted) {
            startTick = now;
            pausedAt = 0L;
            isStarted = true;
        } else {
            startTick = MathUtil.safeSum(startTick, now);
        }
    }

    /**
     * Searches the DequeueOrder entries for one whose value matches. An unknown value gives NONE,
     * and the call is ignored once the item is resolved.
     */
    public final void setClaimValue(int value) {
        if (!isUnresolved()) return;
        DequeueOrder result = null;
        java.util.List<DequeueOrder> entries = DequeueOrder.getEntries();
        Iterator<DequeueOrder> it = entries.iterator();
        while (it.hasNext()) {
            DequeueOrder e = it.next();
            if (e.getValue() == value) {
                result = e;
                break;
            }
        }
        claimType = result != null ? result : DequeueOrder.NONE;
    }

    public final TraceSummary toSnapshot() {
        QueueDepthSnapshot depthSnapshot = this.depthSnapshot;

        // When no SEI status was recorded, anchors report NOT_APPLICABLE and other roles report
        // NONE.
        SeiStatus sei = seiStatus != null ? seiStatus : (traceRole == TraceRole.ANCHOR ? SeiStatus.NOT_APPLICABLE : SeiStatus.NONE);

        // The start time is -1 when the item never started. Otherwise it is the difference between
        // the start tick and the pause time.
        long startAt = startTick > 0L
                ? MathUtil.safeDiff(startTick, pausedAt)
                : -1L;

        // With no depth snapshot, depth 0 is used in the depth-based differences.
        long depthAt = depthSnapshot != null ? depthSnapshot.depth : 0L;
        return new TraceSummary(status, state, excludedCount(), downloadResult,
                startTick > 0L, depthSnapshot, checkpoint, sei, claimType,
                MathUtil.safeDiff(depthAt, dequeuedAt),
                MathUtil.safeDiff(queuedAt, depthAt),
                MathUtil.safeDiff(queuedAt, dequeuedAt),
                MathUtil.safeDiff(messageTime, enqueuedAt),
                MathUtil.safeDiff(messageTime, dequeuedAt),
                MathUtil.safeDiff(readyAt, dequeuedAt),
                MathUtil.safeDiff(queuedAt, dataReadyAt),
                startAt, sortKey,
                MathUtil.safeDiff(prepareStart, prepareEnd),
                MathUtil.safeDiff(prepareEnd, dequeuedAt));
    }

    /**
     * Only the first transition away from NONE succeeds, and later calls return false without
     * changing anything. Direct play and dequeue record the dequeue time. An abort while started
     * records the pause time and clears isStarted.
     */
    public final boolean tryTransition(DequeueReason to, long now) {
        if (status != DequeueReason.NONE) return false;
        status = to;
        if (to == DequeueReason.DIRECT_PLAY || to == DequeueReason.DEQUEUED) {
            dequeuedAt = now;
        }
        if (to == DequeueReason.ABORTED && isStarted) {
            pausedAt = now;
            isStarted = false;
        }
        return true;
    }

    /**
     * The state changes only to a later enum constant, so a late or repeated update cannot move it
     * back.
     */
    public final void raiseState(NodeState2 next) {
        if (next.ordinal() > state.ordinal()) {
            state = next;
        }
    }
}
