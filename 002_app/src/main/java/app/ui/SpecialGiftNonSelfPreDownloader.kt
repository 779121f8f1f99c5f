/*
 * Queues special gifts for effect pre-download and feeds them one at a time to enqueueGiftMessage.
 * handleGift first checks isResourceReady and, when all assets are present, reports the gift to
 * the listener straight away; otherwise GiftDispatcher places it into pendingGifts, told whether
 * the current user owns the bound room. downloadNext then takes the head, again short-circuiting
 * ready resources through handlePrepareSuccess. It either backs off while the listener reports a
 * full queue, or dequeues the gift and sets isDownloadInFlight. reset and bind clear pendingGifts
 * after their super calls.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.gift.assets.AssetsModel
import com.bytedance.android.livesdk.livesetting.gift.GiftDownloadEffectBeforeMsgEnqueueSettings
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.ies.sdk.datachannel.DataChannel
import java.util.LinkedList

class SpecialGiftNonSelfPreDownloader : GiftMessageScheduler() {

    val pendingGifts = LinkedList<FlowRequest>()

    override fun reset() {
        super.reset()
        pendingGifts.clear()
    }

    override fun getTag() = "SpecialGiftEffectNonSelfPreDownloader"

    override fun isEligible(item: FlowRequest): Boolean {
        if (!GiftIdHelper.isSpecialGift(item)) return false
        return !item.isHandled
    }

    override fun handleGift(item: FlowRequest) {
        val room = dataChannel?.get(RoomChannel::class.java)
        val owner = room?.owner
        val effectMessage = EffectMessageFactory2.create(item, owner)
        if (effectMessage != null && isResourceReady(item, effectMessage)) {
            AppLogger3.warn(
                "SpecialGiftEffectNonSelfPreDownloader",
                "video resource already downloaded, dispatch directly and skip hot room check"
            )
            // The message gets status 1002 and an empty statusMessage before the listener sees it,
            // and the gift never enters pendingGifts.
            effectMessage.status = 1002
            effectMessage.statusMessage = ""
            listener?.onDownloaded(item, effectMessage, null)
            return
        }
        val currentRoom = dataChannel?.get(RoomChannel::class.java)
        val isSelfHotRoom = currentRoom != null &&
                UserService.getInstance().user()
                    .currentUserId == currentRoom.ownerUserId
        GiftDispatcher.dispatchFlow(item, pendingGifts, isSelfHotRoom)
    }

    override fun bind(
        channel: DataChannel?,
        manager: GiftEffectPreDownloadManager2?,
        owner: LifecycleOwner?
    ) {
        super.bind(channel, manager, owner)
        pendingGifts.clear()
    }

    override fun downloadNext() {
        // Nothing is dequeued while a previous enqueue is still marked in flight.
        if (isDownloadInFlight) {
            return
        }

        val dataChannel = dataChannel
        val item = if (pendingGifts.isNotEmpty()) pendingGifts[0] else return
        val effectMessage = EffectMessageFactory2.create(
            item,
            dataChannel?.get(RoomChannel::class.java)?.owner
        )
        if (effectMessage != null && isResourceReady(item, effectMessage)) {
            AppLogger3.warn(
                "SpecialGiftEffectNonSelfPreDownloader",
                "resource already downloaded, dequeue directly and skip hot room check"
            )
            // A ready head is removed and passed to handlePrepareSuccess with the current listener
            // hash without touching isDownloadInFlight. This call then returns, so the next gift
            // waits for another downloadNext.
            if (pendingGifts.isNotEmpty()) {
                val gift = pendingGifts.removeAt(0)
                handlePrepareSuccess(getListenerHash(), gift, effectMessage, "dequeue_skip_download", null)
            }
            return
        }
        var queueFull = false
        if (!item.needsDownload()) {
            val priority = GiftIdHelper.getBucketIndex(item)
            listener?.request(GiftType3.SPECIAL_GIFT) { isFull ->
                queueFull = isFull
            }
        }

        if (queueFull) {
            logInfo("queue size reach max limit, delay download")
            // Removing checkRunnable before posting it keeps at most one delayed check of this
            // instance pending, however often the queue is found full.
            mainHandler.removeCallbacks(checkRunnable)
            ViewUtils.postDelayed(
                GiftDownloadEffectBeforeMsgEnqueueSettings.hotRoomDownloadLoopCheckDelay,
                mainHandler,
                checkRunnable
            )
            return
        }

        if (pendingGifts.isNotEmpty()) {
            val gift = pendingGifts.removeAt(0)
            isDownloadInFlight = true
            // effectMessage is null here when EffectMessageFactory2.create returned null, and it
            // is passed on as is.
            enqueueGiftMessage(gift, effectMessage)
        }
    }

    /**
     * Ready means no required asset ids remain, an asset model exists for assetKey, and no
     * downloadable asset ids remain. Lynx gifts also need LynxGiftDownloader.isLynxReady.
     */
    fun isResourceReady(item: FlowRequest, effectMessage: CompositionRequest): Boolean {
        dataChannel?.get(RoomChannel::class.java)
        val requiredAssetIds = GiftAssetIds.getRequiredAssetIds(item, effectMessage)
        if (requiredAssetIds.isNotEmpty()) {
            return false
        }
        val model = GiftRepository2.findAssetModel(effectMessage.assetKey) ?: return false
        val isLynxGift = model.resourceType == AssetsModel.RESOURCE_TYPE_LYNX
        val downloadableAssetIds =
            GiftAssetIds.getDownloadableAssetIds(item, effectMessage).toMutableSet()
        if (isLynxGift) {
            val effectId = GiftEffectIds.getEffectId(item)
            // The Lynx effect's own id is not counted as a pending download. With effectId 0 and
            // assetKey 42, a downloadable set {42} becomes empty, and the answer rests on
            // isLynxReady.
            val effectIdKey = if (effectId > 0L) effectId else effectMessage.assetKey
            downloadableAssetIds.remove(effectIdKey)
        }
        if (downloadableAssetIds.isNotEmpty()) {
            return false
        }
        return !isLynxGift || LynxGiftDownloader.isLynxReady(model)
    }
}
