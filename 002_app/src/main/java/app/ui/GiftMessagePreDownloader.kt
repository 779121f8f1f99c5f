/*
 * Pre-downloads effects for gift messages one at a time. handleGift passes each message,
 * pendingMessages and whether the current user owns the bound room to GiftDispatcher, and
 * downloadNext works from the head of that list. While isDownloading is set, downloadNext does
 * nothing; it is set when a message is dequeued into enqueueGiftMessage and cleared by reset.
 * reset also drops every main-handler callback, including pending delayed checks, and both reset
 * and bind empty the list.
 */
package app.ui

import runnables.DownloadCheckRunnable
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.gift.GiftDownloadEffectBeforeMsgEnqueueSettings
import com.bytedance.android.livesdk.model.message.GiftMessage
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.ies.sdk.datachannel.DataChannel
import java.util.LinkedList

class GiftMessagePreDownloader : GiftMessageDispatcher() {

    val pendingMessages = LinkedList<GiftMessage>()

    override fun getTag() = "SpecialGiftEffectNonSelfPreDownloader"

    override fun reset() {
        mainHandler.removeCallbacksAndMessages(null)
        isDownloading = false
        pendingMessages.clear()
    }

    override fun bind(
        channel: DataChannel?,
        params: GiftEffectPreDownloadManager?,
        owner: LifecycleOwner?
    ) {
        super.bind(channel, params, owner)
        pendingMessages.clear()
    }

    override fun isEligible(message: GiftMessage): Boolean {
        if (!ComboGiftPolicy.isComboEligible(message.mGift)) {
            return false
        }

        return !message.isHandled
    }

    override fun handleGift(message: GiftMessage) {
        val room = dataChannel?.get(RoomChannel::class.java)
        val isSelfHotRoom = (room != null
                && UserService.getInstance().user().currentUserId == room.ownerUserId)

        GiftDispatcher.dispatchMessage(message, pendingMessages, isSelfHotRoom)
    }

    override fun downloadNext() {
        if (isDownloading) {
            return
        }
        val currentMessage = if (pendingMessages.isNotEmpty()) pendingMessages[0] else return
        var queueFull = false

        if (!currentMessage.isPreDownloaded) {
            val priority = GiftMessageHelper.getPriority(currentMessage)
            // queueFull is read right after request returns, so only a callback invoked before
            // then can delay the download. Messages already pre-downloaded skip this check
            // entirely.
            listener?.request(GiftType3.SPECIAL_GIFT) { isFull ->
                queueFull = isFull
            }
        }

        if (queueFull) {
            infoLog("queue size reach max limit, delay download")
            // A new DownloadCheckRunnable is posted each time, so earlier delayed checks are not
            // replaced; only reset's removeCallbacksAndMessages(null) clears them.
            ViewUtils.postDelayed(
                GiftDownloadEffectBeforeMsgEnqueueSettings.hotRoomDownloadLoopCheckDelay,
                mainHandler,
                DownloadCheckRunnable(this, 133)
            )
            return
        }

        if (pendingMessages.isNotEmpty()) {
            val message = pendingMessages.removeAt(0)
            isDownloading = true
            enqueueGiftMessage(message)
        }
    }
}
