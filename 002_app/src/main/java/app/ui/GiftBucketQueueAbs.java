/*
 * Keeps items in per-priority linked lists inside a TreeMap ordered highest priority first;
 * subclasses choose the bucket in insertItem. An AtomicLong counter tracks the item count apart
 * from the lists, and isEmpty and size read only that counter. Every add or remove path therefore
 * adjusts it, and several paths reset it to zero when the map turns out empty. Polling, peeking
 * and condition removal walk from the highest priority and each list's head, pruning empty buckets
 * as they go. pollUpTo and discard trim from the lowest priority and the tail. pollMatching,
 * pollFirst and moveAllTo do not lock themselves and are called under the lock by poll and
 * drainTo.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.functions.Function1;

public abstract class GiftBucketQueueAbs<DATA> {
    /**
     * Item count kept apart from the buckets; the insert, poll and removal paths adjust it, and
     * isEmpty trusts it over the map.
     */
    public final AtomicLong totalSize = new AtomicLong(0L);
    // buckets keyed by priority, highest priority first
    public final TreeMap<Integer, LinkedList<DATA>> priorityBucket = new TreeMap<>(Collections.reverseOrder());

    /**
     * Counts only accepted items, so an insertItem that returns false leaves the size unchanged.
     */
    public final synchronized boolean insertAndCount(DATA obj) {
        boolean insertItem = insertItem(obj);
        if (insertItem) {
            this.totalSize.incrementAndGet();
        }
        return insertItem;
    }

    /**
     * Places the item in its bucket; returning false signals rejection and keeps the counter
     * untouched.
     */
    public abstract boolean insertItem(DATA obj);

    /**
     * Hook run after moveAllTo or reset empties the queue; it does nothing by default.
     */
    public void onCleared() {
    }

    /**
     * Per-item removal hook; the removal paths here call it only when this instance is a
     * GiftBucketQueue3.
     */
    public void onItemRemoved(DATA data) {
    }

    /**
     * Inserts the item and discards the acceptance result.
     */
    public final synchronized void offer(DATA data) {
        insertAndCount(data);
    }

    /**
     * A null condition takes the head of the highest-priority bucket; otherwise the condition
     * picks the item. A zero counter returns null before the buckets are examined.
     */
    public final synchronized DATA poll(Function1<? super DATA, ConditionResult> function1) {
        if (isEmpty()) {
            return null;
        }
        return function1 == null ? pollFirst() : pollMatching(function1);
    }

    /**
     * Scans buckets from the highest priority and each list from head to tail, applying the
     * callback's decision to each item. The scan ends at the first result whose isContinueLoop is
     * false and returns that item only if isTargetItem is set, so an item can be returned without
     * being removed. Example: a callback answering remove=true, continue=false, target=true on the
     * first item behaves like pollFirst. A finished scan returns null.
     */
    public final DATA pollMatching(Function1<? super DATA, ConditionResult> function1) {
        if (this.priorityBucket.isEmpty()) {
            // An empty map means the counter has drifted, so it is brought back to zero.
            this.totalSize.set(0L);
            return null;
        }
        Iterator<Map.Entry<Integer, LinkedList<DATA>>> it = this.priorityBucket.entrySet().iterator();
        while (it.hasNext()) {
            LinkedList<DATA> value = it.next().getValue();
            if (value.isEmpty()) {
                it.remove();
            } else {
                Iterator<DATA> it2 = value.iterator();
                while (it2.hasNext()) {
                    DATA next = it2.next();
                    ConditionResult invoke = function1.invoke(next);
                    if (CrossScreenLogger.isEnabled()) {
                        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
                        newBuilder.append("pollByCondition, conditionResult = ");
                        newBuilder.append(invoke);
                        AppLogger3.log("GiftBucketQueueAbs", StringBuilderUtils.build(newBuilder));
                    }
                    if (invoke.isRemoveItem) {
                        it2.remove();
                        this.totalSize.decrementAndGet();
                        if (this instanceof GiftBucketQueue3) {
                            ((GiftBucketQueue3) this).onItemRemoved(next);
                        }
                    }
                    if (!invoke.isContinueLoop) {
                        // Prunes the bucket before the early exit so no empty list is left behind.
                        if (value.isEmpty()) {
                            it.remove();
                        }
                        if (invoke.isTargetItem) {
                            return next;
                        }
                        return null;
                    }
                }
                if (value.isEmpty()) {
                    it.remove();
                }
            }
        }
        return null;
    }

    /**
     * Takes the head of the highest non-empty bucket, dropping the empty buckets met before it and
     * the bucket it empties.
     */
    public final DATA pollFirst() {
        Iterator<Map.Entry<Integer, LinkedList<DATA>>> it = this.priorityBucket.entrySet().iterator();
        while (it.hasNext()) {
            LinkedList<DATA> value = it.next().getValue();
            if (value.isEmpty()) {
                it.remove();
            } else {
                DATA data = (DATA) ListUtils2.removeFirst(value);
                if (value.isEmpty()) {
                    it.remove();
                }
                if (CrossScreenLogger.isEnabled()) {
                    StringBuilder newBuilder = StringBuilderUtils.newBuilder();
                    newBuilder.append("pollFirst, item = ");
                    newBuilder.append(data);
                    AppLogger3.log("GiftBucketQueueAbs", StringBuilderUtils.build(newBuilder));
                }
                this.totalSize.decrementAndGet();
                if (!(data == null || !(this instanceof GiftBucketQueue3))) {
                    ((GiftBucketQueue3) this).onItemRemoved(data);
                }
                return data;
            }
        }
        // No item was found anywhere, so the counter is resynced to zero.
        this.totalSize.set(0L);
        return null;
    }

    public final synchronized void drainTo(Collection<? super DATA> collection) {
        moveAllTo(collection);
    }

    /**
     * Copies every item in priority order, highest first, then empties the map, zeroes the counter
     * and runs onCleared; per-item removal hooks are not called.
     */
    public final void moveAllTo(Collection<? super DATA> collection) {
        for (LinkedList<DATA> list : this.priorityBucket.values()) {
            collection.addAll(list);
        }
        this.priorityBucket.clear();
        this.totalSize.set(0L);
        onCleared();
    }

    /**
     * Drops everything without calling onItemRemoved; only onCleared runs.
     */
    public final synchronized void reset() {
        this.priorityBucket.clear();
        this.totalSize.set(0L);
        onCleared();
    }

    /**
     * Discards up to i lowest-priority items the same way pollUpTo does, ignoring the returned
     * list.
     */
    public final synchronized void discard(int i) {
        pollUpTo(i);
    }

    /**
     * Removes up to i items from the lowest-priority end. A whole bucket goes when the remaining
     * quota covers it; otherwise the quota is cut from the bucket's tail through a subList view,
     * whose clear removes those items from the list. Example: with buckets 10:[a,b] and 5:[c,d,e]
     * and i=4, it takes c, d and e whole, then b from the tail of bucket 10. It returns [c,d,e,b]
     * and leaves 10:[a].
     */
    public final synchronized List<DATA> pollUpTo(int i) {
        if (isEmpty()) {
            return EmptyList.INSTANCE;
        }
        // A zero or negative count removes nothing.
        if (i <= 0) {
            return EmptyList.INSTANCE;
        }
        if (this.priorityBucket.isEmpty()) {
            this.totalSize.set(0L);
            return EmptyList.INSTANCE;
        }
        ArrayList arrayList = new ArrayList(i);
        int i2 = 0;
        // takes from the lowest-priority buckets first, from the tail of each bucket
        Iterator<Map.Entry<Integer, LinkedList<DATA>>> it = this.priorityBucket.descendingMap().entrySet().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            int i3 = i - i2;
            if (i3 <= 0) {
                break;
            }
            LinkedList<DATA> value = it.next().getValue();
            if (value.isEmpty()) {
                it.remove();
            } else if (i3 >= value.size()) {
                arrayList.addAll(value);
                i2 += value.size();
                this.totalSize.addAndGet((long) (-value.size()));
                it.remove();
            } else {
                List<DATA> arrayList2 = value.subList(value.size() - i3, value.size());
                arrayList.addAll(arrayList2);
                arrayList2.clear();
                this.totalSize.addAndGet((long) (-i3));
                i2 += i3;
            }
        }
        // Removal hooks fire after all items are taken, and only for a GiftBucketQueue3 with a
        // non-empty result.
        if (!((this instanceof GiftBucketQueue3) && !arrayList.isEmpty())) {
            return arrayList;
        }
        GiftBucketQueue3 giftBucketQueue3 = (GiftBucketQueue3) this;
        Iterator iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            giftBucketQueue3.onItemRemoved(iterator.next());
        }
        return arrayList;
    }

    /**
     * Returns the highest bucket key, or 0 for an empty queue, so a result of 0 alone does not
     * tell an empty queue from a top priority of 0.
     */
    public final synchronized int getTopPriority() {
        if (isEmpty()) {
            return 0;
        }
        if (this.priorityBucket.isEmpty()) {
            this.totalSize.set(0L);
            return 0;
        }
        Integer firstKey = this.priorityBucket.firstKey();
        if (firstKey == null) {
            this.totalSize.set(0L);
            return 0;
        }
        return firstKey.intValue();
    }

    /**
     * Returns, without removing it, the first item in priority order that the predicate accepts,
     * or the very first item when the predicate is null. Empty buckets passed over are still
     * pruned.
     */
    public final synchronized DATA peek(Function1<? super DATA, Boolean> function1) {
        if (isEmpty()) {
            return null;
        }
        if (this.priorityBucket.isEmpty()) {
            this.totalSize.set(0L);
            return null;
        }
        Iterator<Map.Entry<Integer, LinkedList<DATA>>> it = this.priorityBucket.entrySet().iterator();
        while (it.hasNext()) {
            LinkedList<DATA> value = it.next().getValue();
            if (value.isEmpty()) {
                it.remove();
            } else {
                for (DATA data : value) {
                    if (function1 == null) {
                        return data;
                    }
                    if (((Boolean) function1.invoke(data)).booleanValue()) {
                        return data;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Reads only the counter, without locking; a value of zero or below counts as empty.
     */
    public final boolean isEmpty() {
        return this.totalSize.get() <= 0;
    }

    /**
     * Uses the same walk and per-item decisions as pollMatching but returns nothing. A callback
     * answering remove=true and continue=true for every item empties the queue, decrementing the
     * counter once per item.
     */
    public final synchronized void removeByCondition(Function1<? super DATA, ConditionResult> function1) {
        if (this.priorityBucket.isEmpty()) {
            this.totalSize.set(0L);
            return;
        }
        Iterator<Map.Entry<Integer, LinkedList<DATA>>> it2 = this.priorityBucket.entrySet().iterator();
        while (it2.hasNext()) {
            LinkedList<DATA> value = it2.next().getValue();
            if (value.isEmpty()) {
                it2.remove();
            } else {
                Iterator<DATA> it = value.iterator();
                while (it.hasNext()) {
                    DATA next = it.next();
                    ConditionResult invoke = function1.invoke(next);
                    if (invoke.isRemoveItem) {
                        it.remove();
                        this.totalSize.decrementAndGet();
                        if (this instanceof GiftBucketQueue3) {
                            ((GiftBucketQueue3) this).onItemRemoved(next);
                        }
                    }
                    if (!invoke.isContinueLoop) {
                        if (value.isEmpty()) {
                            it2.remove();
                        }
                        return;
                    }
                }
                if (value.isEmpty()) {
                    it2.remove();
                }
            }
        }
    }

    public final long size() {
        return this.totalSize.get();
    }

    /**
     * Reports the number of priority buckets, not items; the item count is totalSize.
     */
    @Override
    public final synchronized String toString() {
        StringBuilder newBuilder;
        newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("GiftBucketQueue(isAnchor=");
        newBuilder.append(this.isAnchor);
        newBuilder.append(", totalSize=");
        newBuilder.append(this.totalSize);
        newBuilder.append(", priorityBucket.size=");
        newBuilder.append(this.priorityBucket.size());
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }

    /**
     * Within this class, only toString reads it.
     */
    public boolean isAnchor;
}
