/*
 * Takes gift requests, keeps only type-4 sticker gifts with gift info, and wraps each in a
 * StickerGiftRunnable that carries this host. The runnable is run at once or passed to
 * GiftConfigHolder2 when the gift's crossScreenRole is 2. Playback state lives in a
 * StickerGiftQueueRenderer, exposed through getStickerSource and subscribed to
 * RtcSeiReceivedChannel when the data channel is set. start registers this instance under
 * STICKER_GIFT; destroy unregisters it, resets GiftConfigHolder2 and empties the shared
 * EffectConfigHolder cache.
 */
package app.ui

import adapters.StickerGiftRunnable
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.liveinteract.multiguestv3.RtcSeiReceivedChannel
import com.bytedance.android.livesdk.model.message.GiftMessage
import com.bytedance.ies.sdk.datachannel.DataChannel

/**
 * 贴纸礼物动画消息队列管理器，负责贴纸礼物动画的播放和队列管理
 */
class GiftStickerMessageQueueManager(dataChannel: DataChannel) : GiftStickerHost {

    private var lifeCycleOwner: LifecycleOwner? = null
    /**
     * Owns the queue, player, current message and renderTask used for the channel subscription.
     */
    private val giftQueue: StickerGiftQueueRenderer = StickerGiftQueueRenderer()
    protected var stopped = false

    init {
        // The subscription is made during construction, so SEI data can reach the renderer before
        // start is called.
        setDataChannel(dataChannel)
    }

    override fun iterateQueue(ifMatch: (EffectMessage) -> Boolean) {
        if (!giftQueue.messageQueue.isEmpty()) {
            giftQueue.messageQueue.iterate(ifMatch)
        }
    }

    override fun handleGiftMessage(message: Any?, callback: StickerPlayerCallback?, effectMessage: EffectMessage?) {
        // Unlike the music manager, stopped is checked before the payload type.
        if (stopped) {
            AppLogger3.error(TAG, "handleGiftMessage return due to stop", null)
            return
        }

        if (message !is FlowRequest) {
            AppLogger3.error(TAG, "handleGiftMessage return due to stop, isNewMessage = " + true, null)
            return
        }

        val giftInfo: FlowRequest = message
        // A type-22 music request, for example, fails this check and is logged and dropped.
        if (giftInfo.getGiftInfo() == null || 4 != GiftInteractiveHelper.getGiftType(giftInfo)) {
            AppLogger3.error(TAG, "handleGiftMessage return due to wrong gift type", null)
            return
        }

        // effectMessage may be null here; it is passed to the runnable unchanged.
        val curMsg = StickerGiftRunnable(effectMessage, message, callback, this, 0)

        // 跨屏礼物（crossScreenRole == 2）交给跨屏分发处理
        val interactiveGiftInfo = giftInfo.getInteractiveGiftInfo()
        // The role is compared as a Long. A null interactive info goes to the local path.
        if (interactiveGiftInfo != null && interactiveGiftInfo.crossScreenRole == 2L) {
            GiftConfigHolder2.dispatchCrossScreen(giftInfo.getInteractiveGiftInfo(), giftInfo.getRoomId(), curMsg)
        } else {
            // Runs on the calling thread, so handleGiftMessage returns only after the runnable
            // finishes.
            curMsg.run()
        }
    }

    override fun onGiftMessage(giftInfo: GiftMessage, callback: StickerPlayerCallback?, effectMessage: EffectMessage?) {// 暂无实现
    }

    override fun getCurrentGift(): EffectMessage? {
        return giftQueue.currentGift
    }

    /**
     * Blocks new messages, stops the current player and asks the renderer to finish with
     * scheduleStop(200).
     */
    override fun stop() {
        stopped = true
        giftQueue.logEvent("stopAnimation", null)
        giftQueue.isStopped = true
        giftQueue.player?.stop()
        giftQueue.scheduleStop(200)
    }

    override fun getStickerSource(): StickerGiftQueueRenderer {
        return giftQueue
    }

    /**
     * GiftConfigHolder2.reset and EffectConfigHolder.cache.clear act on shared objects, so they
     * affect any other code that uses them, not only this manager.
     */
    override fun destroy() {
        stopped = true
        lifeCycleOwner = null

        // 注销已注册的自定义引擎
        GiftEngineRegistry.unregister(GiftType3.STICKER_GIFT)

        // 注销互动包相关的依赖 及 通道
        GiftConfigHolder2.reset()
        giftQueue.isStopped = true
        giftQueue.scheduleStop(200)
        giftQueue.messageQueue.clear()
        giftQueue.dataChannel?.s53(giftQueue)

        // Cleared after the queue is emptied, so getCurrentGift no longer reports a stale sticker.
        giftQueue.currentMessage = null
        EffectConfigHolder.cache.clear()
    }

    override fun getLifecycleOwner(): LifecycleOwner? {
        return lifeCycleOwner
    }

    override fun onMessageReceived(type: Int, payload: Int, decoder: Int, debugMsg: String?) {
    }

    override fun release() {
    }

    /**
     * Each call makes another v53 subscription on the new channel; the previous channel is not
     * detached here.
     */
    override fun setDataChannel(dataChannel: DataChannel?) {
        giftQueue.dataChannel = dataChannel
        dataChannel?.v53(RtcSeiReceivedChannel::class.java, giftQueue, giftQueue.renderTask)
    }

    override fun setLifecycleOwner(lifeCycleOwner: LifecycleOwner?) {
        this.lifeCycleOwner = lifeCycleOwner
        giftQueue.lifecycleOwner = lifeCycleOwner
    }

    // 注册为贴纸礼物的自定义引擎
    override fun start() {
        // A conflicting STICKER_GIFT registration throws inside register; it is logged and start
        // returns normally.
        try {
            GiftEngineRegistry.register(GiftType3.STICKER_GIFT, this)
        } catch (t: Throwable) {
            AppLogger3.error(TAG, "setGiftAnimEngine error", t)
        }
    }

    companion object {
        private const val TAG = "GiftStickerMessageQueueManager"
    }

}
