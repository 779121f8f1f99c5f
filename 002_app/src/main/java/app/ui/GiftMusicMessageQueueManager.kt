/*
 * Takes gift requests, keeps only type-22 music gifts, wraps each in an EffectMessage tagged
 * "effect_gift_music", and queues it on a GiftQueue that plays them in turn. start registers this
 * instance in GiftEngineRegistry under MUSIC_GIFT, and destroy removes it again. The local stopped
 * flag and giftQueue.isStopped are set together by stop and destroy and are never cleared here, so
 * both calls end message handling for good.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.livesdk.model.message.GiftMessage
import com.bytedance.ies.sdk.datachannel.DataChannel

/**
 * For gift animation in Music Gift playing
 * Similar as [app.ui.GiftStickerMessageQueueManager]
 */
class GiftMusicMessageQueueManager(dataChannel: DataChannel) : GiftMessageQueueManager {

    /**
     * Holds the message queue, player, current gift, data channel and lifecycle owner; every
     * method here works through it.
     */
    private val giftQueue: GiftQueue = GiftQueue()
    private var lifeCycleOwner: LifecycleOwner? = null
    protected var stopped = false

    init {
        giftQueue.dataChannel = dataChannel
    }

    override fun iterateQueue(ifMatch: (EffectMessage) -> Boolean) {
        if (!giftQueue.messageQueue.isEmpty()) {
            giftQueue.messageQueue.iterate(ifMatch)
        }
    }

    override fun handleGiftMessage(message: Any?, callback: StickerPlayerCallback?, effectMessage: EffectMessage?) {
        // Only FlowRequest payloads are handled; anything else, including null, is logged and
        // dropped.
        if (message !is FlowRequest) {
            AppLogger3.error(TAG, "handleGiftMessage return due to stop, isNewMessage = " + true, null)
            return
        }

        if (stopped) {
            Logger13.info(TAG, "handleGiftMessage return due to stop")
            return
        }

        val giftInfo = message

        if (GiftInteractiveHelper.getGiftType(giftInfo) != 22) {
            Logger13.info(TAG, "handleGiftMessage return due to non-Music-gift message")
            return
        }

        // A caller-supplied effectMessage is used first, then EffectMessageFactory; if both are
        // null the request is reported through EffectErrorReporter and nothing is queued.
        val curMsg = effectMessage ?: EffectMessageFactory.create(giftInfo, callback) ?: kotlin.run {
            Logger13.info(TAG, "handleGiftMessage error - effectMessage is null")
            EffectErrorReporter.report(giftInfo)
            return
        }

        // Checked again after the message is built, so a stop that ran in between drops the
        // message instead of queueing it.
        if (stopped) {
            Logger13.info(TAG, "handleGiftMessage ignore msg due to stop")
            return
        }
        curMsg.category = "effect_gift_music"
        // The tracker records the enqueue before add, and playNext starts playback if the queue is
        // idle.
        if (!giftQueue.isStopped) {
            curMsg.tracker().onEnqueue()
            giftQueue.messageQueue.add(curMsg)
            giftQueue.playNext()
        }
    }


    override fun onGiftMessage(giftInfo: GiftMessage, callback: StickerPlayerCallback?, effectMessage: EffectMessage?) {}

    override fun getCurrentGift(): EffectMessage? {
        return giftQueue.currentGift
    }

    /**
     * Blocks new messages, stops the current player and asks the queue to finish with
     * scheduleStop(200).
     */
    override fun stop() {
        stopped = true
        giftQueue.logEvent("stopAnimation", null)
        giftQueue.isStopped = true
        giftQueue.player?.stop()
        giftQueue.scheduleStop(200)
    }

    override fun getGiftQueue(): GiftQueue? {
        return giftQueue
    }

    /**
     * If this instance is registered, unregister calls its stop and release, so stop runs inside
     * destroy before the queue is cleared and s53 is called on the data channel with the queue.
     */
    override fun destroy() {
        stopped = true
        lifeCycleOwner = null

        // 注销自定义引擎
        GiftEngineRegistry.unregister(GiftType3.MUSIC_GIFT)
        giftQueue.isStopped = true
        giftQueue.scheduleStop(200)
        giftQueue.messageQueue.clear()
        giftQueue.dataChannel?.s53(giftQueue)
    }

    override fun getLifecycleOwner(): LifecycleOwner? {
        return lifeCycleOwner
    }

    override fun onMessageReceived(type: Int, payload: Int, decoder: Int, debugMsg: String?) {

    }

    override fun release() {
    }

    /**
     * Only replaces the queue's reference; no channel subscription is made here.
     */
    override fun setDataChannel(dataChannel: DataChannel?) {
        giftQueue.dataChannel = dataChannel
    }

    override fun setLifecycleOwner(lifeCycleOwner: LifecycleOwner?) {
        this.lifeCycleOwner = lifeCycleOwner
        giftQueue.lifecycleOwner = lifeCycleOwner
    }


    /**
     * register throws if a different handler already holds MUSIC_GIFT; that error is logged, not
     * rethrown. Registering the same instance again does nothing because putIfAbsent keeps it.
     */
    override fun start() {
        // 注册为音乐礼物的自定义引擎
        try {
            GiftEngineRegistry.register(GiftType3.MUSIC_GIFT, this)
        } catch (t: Throwable) {
            Logger13.error(TAG, "setGiftAnimEngine error for Music Gift", t)
        }
    }

    companion object {
        private const val TAG = "GiftMusicMessageQueueManager"
    }

}
