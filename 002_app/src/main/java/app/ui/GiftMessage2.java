/*
 * Contract for a gift message. It covers sender, gift id, price, count, timestamp and a blocked
 * flag, plus combo data: combo id and key, repeat count and duration.
 */
package app.ui;

import java.util.Map;

public interface GiftMessage2 {
    long getComboId();

    void setComboId(long comboId);

    void setComboKey(String str);

    long getGiftId();

    void setGiftId(long giftId);

    void setRepeatCount(int repeatCount);

    void setMsgId(long msgId);

    long getFromUserId();

    void setSenderId(long senderId);

    long getMsgId();

    String getSenderName();

    void setSenderName(String str);

    int getRepeatCount();

    void setGiftCount(long giftCount);

    /**
     * Repeat counts per Long key are kept as a map, alongside the single repeat count.
     */
    void setRepeatCounts(Map<Long, Integer> map);

    Map<Long, Integer> getRepeatCounts();

    String getComboKey();

    void setTimestamp(long timestamp);

    long getTimestamp();

    int getPrice();

    void setPrice(int price);

    void setCombo(boolean z);

    boolean isCombo();

    long getDuration();

    void setDuration(long duration);

    void setBlocked(boolean z);

    boolean isBlocked();
}
