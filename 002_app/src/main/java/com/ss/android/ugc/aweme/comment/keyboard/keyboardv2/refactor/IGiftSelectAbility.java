/*
 * Gift selection contract under LimitRootAbility: read or clear the selected gift and its boxed
 * id, look up a name by id, report a sent gift and toggle the gift panel.
 */
package com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor;

import com.ss.android.ugc.aweme.comment.api.LimitRootAbility;
import com.ss.android.ugc.aweme.comment.gift.model.GiftStruct;

public interface IGiftSelectAbility extends LimitRootAbility {
    void clearGiftSelection();

    GiftStruct getSelectedGift();

    Long getSelectedGiftId();

    String getGiftName(Long giftId);

    boolean isGiftSelected();

    void onGiftSent(String str, String str2);

    void setGiftPanelVisible(boolean visible);
}
