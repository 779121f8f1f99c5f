/*
 * Keeps gift flow requests in priority buckets and merges repeated combo sends, so a queued combo
 * is updated in place rather than queued twice. insertItem sorts each request into a LinkedList in
 * the inherited buckets map, keyed by getBucketKey of its priority. comboGroups indexes queued
 * combo requests by group id and then by item signature, which is how a later send finds the
 * request it merges into. onItemRemoved and onCleared keep that index in step with the buckets, so
 * they must be called whenever the base class drops items.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.gift.LiveGiftReceivingRefactorSetting;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

public final class GiftBucketQueue3 extends GiftBucketQueueAbs {
    /**
     * Group id to (signature to queued request) for combo requests that may still be merged into.
     * Both levels are LinkedHashMaps, so entries keep insertion order.
     */
    public final Map<Long, Map<String, FlowRequest>> comboGroups = new LinkedHashMap();

    @Override
    public final void onCleared() {
        this.comboGroups.clear();
    }

    @Override
    public final void onItemRemoved(Object o) {
        FlowRequest item = (FlowRequest) o;
        Map<String, FlowRequest> group = this.comboGroups.get(Long.valueOf(item.getGroupId()));
        if (group != null && group.get(item.getItem().signature) == item) {
            group.remove(item.getItem().signature);
            if (group.isEmpty()) {
                this.comboGroups.remove(Long.valueOf(item.getGroupId()));
            }
        }
    }

    @Override
    public final boolean insertItem(Object o) {
        FlowRequest item = (FlowRequest) o;
        GiftInfo giftInfo = item.getGiftInfo();
        int priority = GiftIdHelper.getPriority(item);
        // Requests with no gift info or a negative priority are never queued.
        if (giftInfo == null || priority < 0) {
            AppLogger3.log("GiftBucketQueueBuffer", "offer, gift == null || gift.diamondCount < 0");
            return false;
        }
        // Only requests with no prepared asset, a positive group id and none of the special,
        // transient or system flags can join a combo group. Any other request clears its group
        // below, so a later combo send with that id starts a new group.
        if (item.getPreparedAsset() == null && item.getGroupId() > 0 && !GiftIdHelper.isSpecialGift(item) && !GiftIdHelper.isTransient(item) && !GiftIdHelper.isSystemGift(item)) {
            if (item.getGiftInfo() != null) {
                ComboInfo comboInfo = item.getComboInfo();
                boolean isCombo;
                if (comboInfo != null) {
                    isCombo = comboInfo.getCombo();
                } else {
                    GiftInfo currentInfo = item.getGiftInfo();
                    // Without gift info the item is not grouped and its group is dropped below
                    isCombo = currentInfo != null && currentInfo.getCombo();
                }
                // The request's own combo info takes precedence, and the gift info's combo flag is
                // used only when combo info is absent.
                if (isCombo) {
                    Map<Long, Map<String, FlowRequest>> map = this.comboGroups;
                    Long valueOf = Long.valueOf(item.getGroupId());
                    Object obj = map.get(valueOf);
                    if (obj == null) {
                        obj = new LinkedHashMap();
                        map.put(valueOf, (Map<String, FlowRequest>) obj);
                    }
                    Map map2 = (Map) obj;
                    String signature = item.getItem().signature;
                    FlowRequest existing = (FlowRequest) map2.get(signature);
                    if (existing != null) {
                        // Merge the combo into the queued item and move it if its bucket changed
                        int oldKey = getBucketKey(GiftIdHelper.getPriority(existing));
                        existing.setRepeatCount(Math.max(item.getRepeatCount(), existing.getRepeatCount()));
                        existing.getItem().count = Math.max(existing.getItem().getCount(), existing.getRepeatCount());
                        int newKey = getBucketKey(GiftIdHelper.getPriority(existing));
                        // When the bucket changed, the request is found by identity in its old
                        // bucket and moved to the tail of the new one. An old bucket left empty is
                        // deleted so that no empty lists stay in the map.
                        if (oldKey != newKey) {
                            LinkedList<FlowRequest> oldBucket = (LinkedList) this.buckets.get(Integer.valueOf(oldKey));
                            if (oldBucket != null) {
                                Iterator it = oldBucket.iterator();
                                while (true) {
                                    if (it.hasNext()) {
                                        if (it.next() == existing) {
                                            it.remove();
                                            if (oldBucket.isEmpty()) {
                                                this.buckets.remove(Integer.valueOf(oldKey));
                                            }
                                            Map map3 = buckets;
                                            Object obj2 = map3.get(Integer.valueOf(newKey));
                                            if (obj2 == null) {
                                                obj2 = new LinkedList();
                                                map3.put(Integer.valueOf(newKey), obj2);
                                            }
                                            ((LinkedList) obj2).addLast(existing);
                                            break;
                                        }
                                    } else {
                                        break;
                                    }
                                }
                            }
                        }
                        // The merged request takes the incoming sequence and has the incoming
                        // process-state entries copied into it. The incoming request is then
                        // discarded.
                        existing.setSequence(item.getSequence());
                        CollectionUtils.copyInto(existing.getProcessState().entries, item.getProcessState().entries);
                        return false;
                    }
                    // This is the first request with this signature in the group, so it becomes
                    // the one later sends merge into.
                    map2.put(signature, item);
                } else {
                    // A non-combo send ends the group, so later sends in that group cannot merge
                    // into earlier requests.
                    this.comboGroups.remove(Long.valueOf(item.getGroupId()));
                }
            } else {
                this.comboGroups.remove(Long.valueOf(item.getGroupId()));
            }
        } else {
            this.comboGroups.remove(Long.valueOf(item.getGroupId()));
        }

        Map map4 = buckets;
        // The bucket key is based on the priority checked at the top of the method. A request
        // added here is placed at the tail of its bucket, after the requests already there.
        int bucketKey = getBucketKey(priority);
        Object obj3 = map4.get(Integer.valueOf(bucketKey));
        if (obj3 == null) {
            obj3 = new LinkedList();
            map4.put(Integer.valueOf(bucketKey), obj3);
        }
        ((LinkedList) obj3).addLast(item);
        return true;
    }

    /**
     * Priorities below the threshold share bucket 1, and higher priorities are rounded down to the
     * threshold times a power of two. With a threshold of 100: 50 gives 1, 100 gives 100, 350
     * gives 200 (3 becomes 2), and 799 gives 400 (7 becomes 4).
     */
    public static int getBucketKey(int value) {
        int threshold = LiveGiftReceivingRefactorSetting.INSTANCE.lowPriceThreshold();
        // A threshold of zero or less turns off grouping, so each priority value is its own bucket
        // key.
        if (threshold <= 0) {
            return value;
        }
        if (value < threshold) {
            return 1;
        }
        int quotient = value / threshold;
        return Integer.highestOneBit(quotient) * threshold;
    }
}
