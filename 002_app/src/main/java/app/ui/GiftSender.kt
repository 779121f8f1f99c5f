/*
 * Stages combo gift messages so their effect assets can be prepared before playback, one message
 * at a time. Messages accepted by shouldHandle are placed in queue by enqueue, and processQueue
 * takes the head once the listener's pending count for that gift type is below its limit. Each
 * message then goes through effect creation, asset-model sync and prefab download. The processing
 * flag keeps only one message in flight, and dropMessage and onPrepareFail clear it and call
 * processQueue again to move the queue forward. The handler only carries delayed retries, and
 * clear removes them.
 */
package app.ui

import android.util.Log

import androidx.lifecycle.LifecycleOwner

import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.livesetting.gift.GiftDownloadEffectBeforeMsgEnqueueMockFailSettings
import com.bytedance.android.livesdk.livesetting.gift.GiftDownloadEffectBeforeMsgEnqueueSettings
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftCrossScreenSetting
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftEffectLayerEnabledSetting
import com.bytedance.android.livesdk.model.message.GiftMessage
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.collections.ListProtector

import java.util.LinkedList

/**
 * Relies on the base class for handler, listener, processing, shouldDrop, isInvalidRoom, logDrop
 * and dispatchDownloadSuccess.
 */
class GiftSender : BaseGiftPreDownloader() {

    /**
     * Held in delivery order, with the head at index 0. Only processQueue removes items, and
     * always from the head.
     */
    @JvmField
    val queue = LinkedList<GiftMessage>()

    companion object {
        @JvmStatic
        fun canCreateEffect(message: GiftMessage): Boolean {
            val manager = GiftManager.getInstance()
            val gift = message.mGift
            return EffectCreatorProvider.getCreator(message, manager.getGiftType(gift?.type)) != null
        }
    }

    override val tag: String
        get() = "StickerGiftEffectPreDownloader"

    /**
     * Clears queue after the base bind, so messages from an earlier binding never carry over.
     */
    override fun bind(dataChannel: DataChannel?, channelParams: ChannelParams, owner: LifecycleOwner) {
        super.bind(dataChannel, channelParams, owner)
        queue.clear()
    }

    /**
     * Also cancels any delayed processQueue retry still posted on handler and resets processing,
     * so the next enqueue starts fresh.
     */
    override fun clear() {
        queue.clear()
        handler.removeCallbacksAndMessages(null)
        processing = false
    }

    override fun shouldHandle(gift: GiftMessage): Boolean {
        // Non-combo gifts are never staged here.
        if (!ComboGiftPolicy.isComboGift(gift.mGift)) {
            return false
        }

        val info = gift.interactiveGiftInfo
        // Messages whose cross-screen role is 2 are rejected, while other roles can still be
        // accepted.
        if (info != null && info.crossScreenRole == 2L) {
            return false
        }

        return canCreateEffect(gift)
    }

    override fun enqueue(message: GiftMessage) {
        // Priority insertion skips every queued message with a nonzero cross-screen role. It stops
        // at the first other message that this one outranks. A message outranks it if it has a
        // role of its own, costs more diamonds, or has equal diamonds and the same resolved effect
        // id. For example, in queue [500 role, 300, 100] a new 200 without a role skips 500, loses
        // to 300 and goes in at index 2, giving [500, 300, 200, 100].
        if (LiveGiftCrossScreenSetting.shouldInsertByPriority()) {
            val diamondCount = message.mGift?.diamondCount ?: 0
            val messageHasRole = message.interactiveGiftInfo?.let { it.crossScreenRole != 0L } ?: false
            var insertIndex = -1
            for ((index, item) in queue.withIndex()) {
                val resident = item.interactiveGiftInfo?.crossScreenRole?.let { it != 0L } ?: false
                // Never insert in front of a message that already has a cross-screen role
                if (resident) {
                    continue
                }
                val itemDiamond = item.mGift?.diamondCount ?: 0
                val priorByEffect = diamondCount == itemDiamond &&
                    GiftEffectIds.resolveId(message) == GiftEffectIds.resolveId(item)
                if (messageHasRole || priorByEffect || diamondCount > itemDiamond) {
                    insertIndex = index
                    break
                }
            }
            if (insertIndex < 0) {
                insertIndex = queue.size
            }
            ListProtector.add(queue, insertIndex, message)
            return
        }

        // Without priority insertion, highPriority jumps to the front and everything else is FIFO.
        if (message.highPriority) {
            ListProtector.add(queue, 0, message)
        } else {
            queue.add(message)
        }
    }

    override fun processQueue() {
        // Returns at once while a message is in flight or nothing is waiting.
        if (processing) return
        if (queue.isEmpty()) return

        var gift: GiftMessage = queue[0]
        var reachMaxLimit = false
        val giftType = GiftManager.getInstance().getGiftType(gift.mGift?.type)
        val engine = GiftEngineRegistry.getEngine(giftType)
        val request = engine?.getRequest()
        // The pending limit is only checked when the type's engine is not already working on this
        // gift id. Only callbacks that run before prepare returns count toward reachMaxLimit. For
        // example, with a limit of 3, a third pending message sets the flag.
        if (engine == null || request == null || request.giftId != gift.giftId) {
            val maxPendingCount = PendingGiftLimit.resolve(gift)
            var pendingCount = 0
            // The listener reports its pending messages of this gift type
            listener?.prepare(giftType) { pending: GiftMessage ->
                pendingCount++
                if (pendingCount >= maxPendingCount) {
                    reachMaxLimit = true
                }
            }
        }

        if (reachMaxLimit) {
            logDrop("queue size reach max limit, delay download")
            // The head stays in the queue, and processQueue is retried after the hot-room delay on
            // handler.
            ViewUtils.postDelayed(
                GiftDownloadEffectBeforeMsgEnqueueSettings.getHotRoomDownloadLoopCheckDelay(),
                handler,
                Runnable { processQueue() }
            )
            return
        }

        // Removal happens only after the limit check, so a delayed retry finds the same head.
        gift = queue.removeAt(0)
        processing = true
        // This value is passed to every later shouldDrop, dropMessage and onPrepareFail call,
        // including those made from callbacks.
        val roomId = listener?.hashCode() ?: 0
        if (shouldDrop(roomId)) {
            dropMessage(roomId, gift)
            return
        }

        // In the background, or when no effect creator exists, the gift skips preparation and goes
        // to dispatchDirect.
        if (ServiceLocator7.get(IHostAppContext::class.java).isAppBackground() || !canCreateEffect(gift)) {
            dispatchDirect(gift)
            return
        }

        if (GiftDownloadEffectBeforeMsgEnqueueMockFailSettings.mockCreateEffectFail()) {
            onPrepareFail(roomId, gift, null, "mock create effect fail")
            return
        }

        val config = EffectConfigHolder.getConfig(gift)
        val effectMessage = EffectMessageFactory.create(gift, EffectRequestParams(config))
        // A null result ends this message as a failure that names its messageId.
        if (effectMessage == null) {
            onPrepareFail(
                roomId,
                gift,
                null,
                StringBuilderUtils.build(StringBuilderUtils.create().append("create StickerEffectMessage fail ,messageId:").append(gift.messageId))
            )
            return
        }

        effectMessage.status = 1001
        // The drop check repeats after the effect message is built.
        if (shouldDrop(roomId)) {
            dropMessage(roomId, gift)
            return
        }

        effectMessage.monitor.start()
        val assetModel = GiftRepository2.getAssetModel(effectMessage.effectId)
        if (GiftDownloadEffectBeforeMsgEnqueueMockFailSettings.mockAssetModelFail()) {
            effectMessage.monitor.finishSync(false, null, false, true, false)
            onPrepareFail(roomId, gift, effectMessage, "mock sync asset model fail")
            return
        }

        // Asynchronous asset callbacks can arrive after the room has changed, so shouldDrop is
        // checked again before finishing the sync and starting the download.
        val prepareAssetsRunnable = Runnable {
            if (shouldDrop(roomId)) {
                dropMessage(roomId, gift)
            } else {
                effectMessage.monitor.finishSync(true, assetModel, true, true, false)
                downloadAssets(roomId, gift, effectMessage)
            }
        }
        val syncEffectIds = GiftPreloadUtils.collectDownloadableAssetIds(gift, effectMessage)
        // When no assets need syncing, the runnable runs inline on this call.
        if (syncEffectIds.isEmpty()) {
            if (CrossScreenLogger.isEnabled()) {
                AppLogger.error("StickerGiftEffectPreDownloader", StringBuilderUtils.build(StringBuilderUtils.create().append("prepareAssetsModel, all assets ready, syncEffectIds is empty").append(" , ").append(Log.getStackTraceString(null))))
            }
            prepareAssetsRunnable.run()
        } else {
            logDrop(
                StringBuilderUtils.build(StringBuilderUtils.create().append("prepareAssetsModel, all assets not ready, syncEffectIds = ").append(syncEffectIds))
            )
            // The runnable runs on success, and onPrepareFail runs on failure.
            GiftPreloadUtils.ensureAssetsReady(
                syncEffectIds,
                { prepareAssetsRunnable.run() },
                { onPrepareFail(roomId, gift, effectMessage, "sync all effects fail") }
            )
        }
    }

    /**
     * The second preparation stage. It downloads the effect id plus any prefab effects, then hands
     * off to dispatchDownloadSuccess or onPrepareFail.
     */
    fun downloadAssets(roomId: Int, gift: GiftMessage, effectMessage: EffectMessage) {
        if (shouldDrop(roomId)) {
            dropMessage(roomId, gift)
            return
        }

        effectMessage.monitor.markDownloadStart()
        if (GiftDownloadEffectBeforeMsgEnqueueMockFailSettings.mockDownloadAlgorithmFail()) {
            effectMessage.monitor.finishDownload(false, false, false)
            onPrepareFail(roomId, gift, effectMessage, "mock download algorithm fail")
            return
        }

        // LinkedHashSet keeps insertion order and ignores duplicate ids.
        val resourceIds = LinkedHashSet<Long>()
        resourceIds.add(effectMessage.effectId)

        val prefabEffectIds = mutableMapOf<Long, Int?>()
        // The layer setting picks the prefab id source. Ids from giftEffect are mapped to null,
        // and ids from assetBundle are mapped to 2.
        if (LiveGiftEffectLayerEnabledSetting.isEnabled()) {
            gift.giftEffect?.specs?.prefab?.prefabAssetIds?.forEach { prefabEffectIds[it] = null }
        } else {
            gift.assetBundle?.prefabBundle?.prefabEffectIds?.forEach { prefabEffectIds[it] = 2 }
        }
        GiftPreloadUtils.preloadPrefabEffects(
            resourceIds,
            prefabEffectIds,
            { dispatchDownloadSuccess(roomId, gift, effectMessage) },
            { onPrepareFail(roomId, gift, effectMessage, "download asset model fail") }
        )
    }

    /**
     * Logs why the message was dropped, reports it to the listener, frees the in-flight slot and
     * continues with the next queued message.
     */
    fun dropMessage(roomId: Int, gift: GiftMessage) {
        if (isInvalidRoom(roomId)) {
            Logger.warn("StickerGiftEffectPreDownloader", "drop msg due to invalid room", null)
        } else {
            logDrop("drop msg due to clear screen mode")
        }
        listener?.onDrop(gift)
        processing = false
        processQueue()
    }

    fun onPrepareFail(roomId: Int, gift: GiftMessage, effectMessage: EffectMessage?, failMsg: String) {
        if (shouldDrop(roomId)) {
            dropMessage(roomId, gift)
            return
        }
        Logger.warn(
            "StickerGiftEffectPreDownloader",
            StringBuilderUtils.build(
                StringBuilderUtils.create()
                    .append("onPrepareFail, giftId:")
                    .append(gift.giftId)
                    .append(", messageId:")
                    .append(gift.messageId)
                    .append(", failMsg:")
                    .append(failMsg)
            ),
            null
        )

        // With a null effectMessage, status and failReason are left untouched, but the listener is
        // still notified.
        effectMessage?.apply {
            status = 1003
            failReason = failMsg
        }
        listener?.onPrepareFailed(gift, effectMessage, null)
        // Resetting processing before processQueue lets the next head start. Without it, the queue
        // stalls.
        processing = false
        processQueue()
    }
}
