/*
 * Chooses where a new sticker message goes in a pending list, inserts it, and returns that index.
 * With cross-screen priority insertion on, it walks the list and inserts before the first queued
 * message the new one outranks, appending when none is outranked; otherwise insertAtHead messages
 * go to index 0 and the rest are appended.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.gift.LiveGiftCrossScreenSetting;
import com.bytedance.android.livesdk.livesetting.gift.LiveStickerQueueReOrderSetting;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.Iterator;
import java.util.List;

public final class StickerGiftQueueInserter {

    /**
     * Returns 0 and changes nothing when the list or message is null; comparePriority only matters
     * for equal prices under the reorder setting.
     */
    public static int insertMessage(List messageList, EffectMessage incomingMessage, boolean comparePriority) {
        int index = 0;
        if (messageList != null && incomingMessage != null) {
            if (LiveGiftCrossScreenSetting.INSTANCE.shouldInsertByPriority()) {
                // 找到第一个应排在新消息之后的已排队消息，找不到时为 -1
                Iterator iterator = messageList.iterator();
                int position = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        position = -1;
                        break;
                    }
                    EffectMessage queued = (EffectMessage) iterator.next();
                    CrossScreenLog.info("CROSS_SEI", "incoming queue message; role: " + incomingMessage.role + "; price: " + incomingMessage.price);
                    boolean insertBefore;
                    // A queued message with a non-zero role is never overtaken, and a
                    // non-zero-role newcomer goes before the first zero-role entry. Example: queue
                    // [role 1, role 0], incoming role 1 lands at index 1.
                    if (queued.role != 0L) {
                        insertBefore = false;
                    } else if (incomingMessage.role != 0L) {
                        insertBefore = true;
                    } else if (LiveStickerQueueReOrderSetting.INSTANCE.getValue()) {
                        int incomingPrice = incomingMessage.price;
                        int queuedPrice = queued.price;
                        insertBefore = incomingPrice == queuedPrice && comparePriority
                                ? EffectMessageFactory.hasHigherPriority(incomingMessage, queued)
                                : incomingPrice > queuedPrice;
                    } else {
                        // Without reordering, price still decides, but an equal-priced replayable
                        // newcomer goes right before a queued message with the same effectId.
                        LiveEffect.StickerSDKExtra extra = incomingMessage.stickerSdkExtra;
                        insertBefore = extra != null && extra.enableReplay && incomingMessage.price == queued.price
                                ? incomingMessage.effectId == queued.effectId
                                : incomingMessage.price > queued.price;
                    }
                    if (insertBefore) {
                        break;
                    }
                    position++;
                }
                int insertIndex;
                // -1 means nothing was outranked, so the message is appended at the end.
                if (position >= 0) {
                    insertIndex = position;
                } else {
                    insertIndex = messageList.size();
                }
                ListProtector.add(messageList, insertIndex, incomingMessage);
                return insertIndex;
            }
            // Used only when priority insertion is off.
            if (incomingMessage.insertAtHead) {
                ListProtector.add(messageList, 0, incomingMessage);
                return 0;
            }
            index = messageList.size();
            messageList.add(incomingMessage);
        }
        return index;
    }
}
