/*
 * Files incoming gift requests into indexed buckets of the inherited queue, creating a LinkedList
 * the first time a slot is used. Special gifts with reorder enabled are slotted by reorder
 * priority and others by bucket index. Within an existing bucket, the current user's gifts go
 * ahead of the first gift from another sender, reordered special gifts go next to one sharing
 * their asset id, and the rest are appended.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.gift.LiveGiftVideoPlayerPerfOptSetting
import com.bytedance.android.livesdk.userservice.UserService
import java.util.LinkedList

class GiftBucketQueue2 : GiftBucketQueueAbs() {

    override fun insertItem(item: Any?): Boolean {
        val gift = item as FlowRequest
        val giftInfo = gift.giftInfo
        val isSpecialGift = GiftIdHelper.isSpecialGift(gift)
        val bucketIndex = if (isSpecialGift && LiveGiftVideoPlayerPerfOptSetting.isEnableReorder) {
            GiftIdHelper.getReorderPriority(gift)
        } else {
            GiftIdHelper.getBucketIndex(gift)
        }
        // A missing giftInfo or a negative index rejects the gift with false, and nothing is
        // stored.
        if (giftInfo != null && bucketIndex >= 0) {
            val rawBucket = buckets[bucketIndex]

            //桶中没有已存在的，新建相应的桶集合
            if (rawBucket == null) {
                val newBucketList = LinkedList<FlowRequest>().apply { add(gift) }
                buckets[bucketIndex] = newBucketList
            //桶中有已存在的，先找找看有无插队机会
            } else {
                // The return inside this inline run block exits insertItem itself. If every queued
                // gift is from the current user, the loop ends and the gift falls through to the
                // paths below.
                run {
                    if (!disableSameUserGrouping) {
                        val selfUserId = UserService.getInstance().user().currentUserId
                        if (GiftIdHelper.getSenderId(gift) == selfUserId) {
                            val rawBucketIterator = rawBucket.listIterator()

                            while (rawBucketIterator.hasNext()) {
                                val next = rawBucketIterator.next()
                                val nextUserId = GiftIdHelper.getSenderId(next)
                                if (nextUserId == selfUserId) {
                                    continue
                                }
                                // Stepping back puts the cursor before the other sender's gift, so
                                // add places the new one there: [self, self, other] becomes [self,
                                // self, new, other].
                                rawBucketIterator.previous()
                                rawBucketIterator.add(gift)
                                return true
                            }
                        }
                    }
                }

                //无插队机会，走常规存储路线
                if (isSpecialGift && LiveGiftVideoPlayerPerfOptSetting.isEnableReorder) {
                    val isDuplicate = rawBucket.listIterator().let {
                        var result = false
                        while (it.hasNext()) {
                            val next = it.next()
                            if (GiftIdHelper.hasAsset(gift) && GiftIdHelper.hasAsset(next)) {
                                // Two gifts whose asset models are both null also compare equal
                                // here. On a match the gift is inserted before the match, not
                                // dropped, e.g. [A(9), B(7)] plus C(7) gives [A, C, B].
                                if (GiftIdHelper.getAssetModel(gift)?.id == GiftIdHelper.getAssetModel(
                                        next
                                    )?.id
                                    ) {
                                    it.previous()
                                    it.add(gift)
                                    result = true
                                    break
                                }
                            }
                        }
                        result
                    }
                    if (isDuplicate) {
                        return true
                    }
                }

                rawBucket.add(gift)
            }
            return true
        } else {
            AppLogger3.warn("GiftBucketQueue", "offer, gift == null || gift.diamondCount < 0")
            return false
        }
    }
}
