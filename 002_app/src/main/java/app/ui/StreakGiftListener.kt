package app.ui

import com.bytedance.android.livesdk.livesetting.broadcast.LiveMusicGiftAudioToggleSetting
import com.bytedance.android.livesdk.model.message.GiftMessage
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.ugc.live.sdk.message.data.IMessage
import com.ss.ugc.live.sdk.message.interfaces.OnMessageListener

/**
 * Watches music gift messages sent by the current user. Once the streak count
 * reaches the threshold, the callback is invoked once.
 */
class StreakGiftListener(
    val onStreakReached: () -> Unit
) : OnMessageListener {
    var streakCount = 0
    var triggered = false
    var dataChannel: DataChannel? = null

    override fun onMessage(msg: IMessage) {
        // Once triggered, every later message is ignored, so the callback fires at most once per
        // instance. streakCount is never reset here.
        if (triggered) return

        (msg as? GiftMessage)?.let { gift ->
            if (gift.isHistoryMessage) return

            // Only count gifts sent by the current user.
            if (GiftMessageHelper.getSenderId(gift) != UserService.getInstance().user().getCurrentUserId()) return

            val giftResult = gift.mGift ?: return
            if (giftResult.type != 22) return

            // For combo gifts, only count the message that ends the combo.
            if (giftResult.combo && gift.repeatEnd == 0) return

            // Each counted message adds at least 1, even when the count is zero or negative. For
            // example, comboCount 0 adds 1 and repeatCount 5 adds 5.
            streakCount += when {
                ComboGiftPolicy.isComboMessage(gift) -> gift.repeatCount
                else -> gift.comboCount
            }.coerceAtLeast(1)

            // The check is >=, so a jump past the threshold still triggers.
            if (streakCount >= LiveMusicGiftAudioToggleSetting.streakThreshold()) {
                triggered = true
                onStreakReached()
            }
        }
    }
}
