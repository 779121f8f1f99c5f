/*
 * Handles a click on a recharge backpack bubble: it always reports the click, and for the
 * first-recharge backpack notice bubble opens the gift dialog on the first available bag item of
 * type 100.
 */
package app.ui

import android.view.View
import com.bytedance.android.live.gift.GiftService
import com.bytedance.android.live.gift.RechargeBackpackBubbleEvent
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import webcast.data.BagItem

class RechargeBubbleClickListener(
    val controller: GiftController,
    val event: RechargeBackpackBubbleEvent
) : View.OnClickListener {
    override fun onClick(v: View) {
        controller.reportClick(2, event.guideTypeTooltipTypePair.first, event.giftId.toString(), "")
        if (event.guideTypeTooltipTypePair.first == GuideType3.GIFT_GUIDE_FIRST_RECHARGE_BACKPACK_GIFT_NOTICE_BUBBLE.value) {
            RechargeHolder.instance
            val items = DataChannelGlobal.channel.get(BagItemsDataKey::class.java) as List<BagItem>?
            val firstAvailable =
                items?.firstOrNull { it.itemType == 100 && it.available }
            if (firstAvailable != null) {
                GiftService.service.openGiftDialog("match", 100L, firstAvailable.itemId, null)
            }
        }
    }
}
