/*
 * Reacts to an incoming commerce message by syncing one cached billboard item with the message's
 * flash sale atmosphere data. Work only goes ahead when a room session exists, the room id is real
 * and billboard config is enabled. It then needs an active snapshot for this room, its first item
 * of type 8, and an atmosphere entry for that item's product. The entry's status is mapped and, if
 * it changed, a copied item goes to BillboardUpdater. Every return closes the trace section opened
 * at entry.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.ext.ECommerceMessage
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.BaseTemplateItem
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.BillboardActivityInfo
import com.ss.ugc.live.sdk.message.data.IMessage

private suspend fun ECDuringLiveBroadcasterWidget.updateDuringLiveFlashSale(message: IMessage) {
    TraceLogger.beginSection("ECDuringLiveBroadcasterWidget@b309.onMessage\$4")
    if (roomSession == null) {
        TraceLogger.endSection("ECDuringLiveBroadcasterWidget@b309.onMessage\$4")
        return
    }
    val context = this.context
    // A missing room gives "0", which the check below treats like an empty id and skips all
    // billboard work.
    val sessionId = this.room?.idStr ?: "0"
    val sessionKey = getSessionKey()
    // Read before any check, so the cast requires every message routed here to be an
    // ECommerceMessage.
    val atmosphereInfoList = (message as ECommerceMessage).flashSaleAtmosphereInfo
    if (sessionId.isNotEmpty() && sessionId != "0" &&
        BillboardConfig2.isEnabled()
    ) {
        val snapshot = BillboardRepository.getSnapshot(sessionKey)
        // The snapshot must exist, belong to this same room id and be active; a stale snapshot
        // from another room is ignored.
        if (snapshot == null ||
            snapshot.roomId != sessionId ||
            !snapshot.active
        ) {
            TraceLogger.endSection("ECDuringLiveBroadcasterWidget@b309.onMessage\$4")
            return
        }
        val items = snapshot.items
        if (items == null) {
            TraceLogger.endSection("ECDuringLiveBroadcasterWidget@b309.onMessage\$4")
            return
        }
        val item = items.firstOrNull<BaseTemplateItem> { it.type == 8 }
        if (item == null) {
            TraceLogger.endSection("ECDuringLiveBroadcasterWidget@b309.onMessage\$4")
            return
        }
        // The product id comes from the product data of the item's first field, with a null at any
        // step ending the update below.
        val productId = ListUtils3.getOrNull(0, item.fieldList)?.fieldData?.fieldProduct?.productId
        val activityInfo = item.activityInfo
        val activityId = activityInfo?.activityId
        if (productId == null ||
            activityInfo == null ||
            activityId == null
        ) {
            TraceLogger.endSection("ECDuringLiveBroadcasterWidget@b309.onMessage\$4")
            return
        }
        if (atmosphereInfoList == null) {
            TraceLogger.endSection("ECDuringLiveBroadcasterWidget@b309.onMessage\$4")
            return
        }
        // Entries in the list may be null; the safe call just skips them rather than failing.
        val atmosphereItem = atmosphereInfoList.firstOrNull { it?.productId == productId }
        if (atmosphereItem == null) {
            TraceLogger.endSection("ECDuringLiveBroadcasterWidget@b309.onMessage\$4")
            return
        }
        // Maps the flash sale atmosphere status onto the billboard activity status
        val status = when (atmosphereItem.flashSaleAtmosphere?.status ?: 0) {
            // Worked example: status 2 maps to 1, 3 to 2, 5 to 3, and a null atmosphere or an
            // unlisted status such as 6 maps to 0.
            1, 2 -> 1
            3 -> 2
            4, 5 -> 3
            else -> 0
        }
        // The entry's activity id must also match the item's, and an unchanged status, for example
        // mapped 2 against current 2, skips the update.
        if (productId != atmosphereItem.productId ||
            activityId != atmosphereItem.activityId ||
            status == activityInfo.activityStatus
        ) {
            TraceLogger.endSection("ECDuringLiveBroadcasterWidget@b309.onMessage\$4")
            return
        }
        // Only the status is new; activity number, id, begin and end times are carried over, and
        // the rest of the item is kept by copy.
        BillboardUpdater.updateItem(
            item.copy(
                activityInfo = BillboardActivityInfo(
                    status,
                    activityInfo.activityNum,
                    activityId,
                    activityInfo.beginTime,
                    activityInfo.endTime
                )
            ),
            snapshot.items,
            context,
            sessionKey,
            sessionId
        )
    }
    TraceLogger.endSection("ECDuringLiveBroadcasterWidget@b309.onMessage\$4")
}
