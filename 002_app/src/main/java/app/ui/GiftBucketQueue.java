/*
 * Inserts sticker EffectMessages into price buckets: a TreeMap from diamond count to a LinkedList
 * of messages. A negative diamond count is rejected, and a new price gets a one-element bucket.
 * With priority insertion on, a message with a non-zero role goes in front of the first role-0
 * entry, and a role-0 message goes in front of a matching role-0 entry; otherwise it goes at the
 * tail. With priority insertion off, prepend puts the message at the head.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.gift.LiveGiftCrossScreenSetting;
import com.bytedance.android.livesdk.livesetting.gift.LiveStickerQueueReOrderSetting;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

import java.util.LinkedList;
import java.util.ListIterator;
import java.util.TreeMap;

public final class GiftBucketQueue extends GiftBucketQueueAbs {
    @Override
    public final boolean insertItem(Object obj) {
        EffectMessage effectMessage = (EffectMessage) obj;
        if (effectMessage.diamondCount < 0) {
            AppLogger3.info("GiftBucketQueueSticker", "offer, gift == null || gift.diamondCount < 0");
            return false;
        }
        LinkedList<EffectMessage> bucket = this.priceBuckets.get(effectMessage.diamondCount);
        if (bucket == null) {
            TreeMap<Integer, LinkedList<EffectMessage>> treeMap = this.priceBuckets;
            LinkedList<EffectMessage> linkedList = new LinkedList<>();
            linkedList.add(effectMessage);
            treeMap.put(Integer.valueOf(effectMessage.diamondCount), linkedList);
        } else {
            AppLogger3.info("GiftBucketQueueSticker", StringBuilderUtils.release(StringBuilderUtils.obtain().append("incoming queue message; role: ").append(effectMessage.role).append("; price: ").append(effectMessage.diamondCount)));
            if (LiveGiftCrossScreenSetting.INSTANCE.shouldInsertByPriority()) {
                ListIterator<EffectMessage> listIterator = bucket.listIterator();
                while (listIterator.hasNext()) {
                    EffectMessage next = listIterator.next();
                    // Example with bucket [role 1, role 0 A, role 0 B]: a role 2 message skips the
                    // role 1 entry and lands before A. A role-0 message that is allowed to scan
                    // and matches only B lands before B.
                    if (effectMessage.role != 0) {
                        if (next.role == 0) {
                            // previous() steps back over the element just returned, so add()
                            // places the new message in front of it.
                            listIterator.previous();
                            listIterator.add(effectMessage);
                            return true;
                        }
                    } else if (next.role == 0) {
                        LiveStickerQueueReOrderSetting liveStickerQueueReOrderSetting = LiveStickerQueueReOrderSetting.INSTANCE;
                        // With reordering off, a role-0 message without enableReplay stops
                        // scanning at the first role-0 entry and is appended at the tail.
                        if (!liveStickerQueueReOrderSetting.getValue()) {
                            LiveEffect.StickerSDKExtra stickerSDKExtra = effectMessage.sdkExtra;
                            if (stickerSDKExtra == null || !stickerSDKExtra.enableReplay) {
                                break;
                            }
                        }
                        // Matching uses isReorderMatch when reordering is on; otherwise it
                        // requires equal effect ids.
                        boolean z = liveStickerQueueReOrderSetting.getValue() ? EffectMessageFactory.isReorderMatch(effectMessage, next) : effectMessage.effectId == next.effectId;
                        if (z) {
                            listIterator.previous();
                            listIterator.add(effectMessage);
                            return true;
                        }
                    }
                }
                // Reached when no insertion point was found or the scan broke off early.
                bucket.add(effectMessage);
            } else if (effectMessage.prepend) {
                bucket.add(0, effectMessage);
            } else {
                bucket.add(effectMessage);
            }
        }
        return true;
    }
}
