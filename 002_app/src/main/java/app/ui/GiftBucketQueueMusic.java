/*
 * Orders composition requests by diamond count, polling the highest count first; ties stay in
 * insertion order within their bucket unless a request asks for the head.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.gift.LiveGiftCrossScreenSetting;

import java.util.LinkedList;

public final class GiftBucketQueueMusic extends GiftBucketQueueAbs<CompositionRequest> {
    @Override
    public final boolean insertItem(CompositionRequest gift) {
        // Negative counts are rejected, so the counter is not incremented.
        if (gift.diamondCount < 0) {
            AppLogger3.log("GiftBucketQueueMusic", "offer, gift == null || gift.diamondCount < 0");
            return false;
        }
        LinkedList<CompositionRequest> cLinkedList = this.priorityBucket.get(gift.diamondCount);
        if (cLinkedList == null) {
            LinkedList<CompositionRequest> newList = new LinkedList<>();
            newList.add(gift);
            this.priorityBucket.put(gift.diamondCount, newList);
        } else if (LiveGiftCrossScreenSetting.INSTANCE.shouldInsertByPriority()) {
            cLinkedList.add(gift);
        } else if (gift.insertAtHead) {
            cLinkedList.add(0, gift);
        } else {
            cLinkedList.add(gift);
        }
        return true;
    }
}
