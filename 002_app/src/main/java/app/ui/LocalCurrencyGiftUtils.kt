/*
 * Gathers local currency gift helpers: a gate on the gift setting that refreshes revenue strategy
 * state before reading the current gift info, an id check built on that gate, a builder for a
 * timed bubble and price animation, and a task launcher. It holds no mutable state of its own.
 */
package app.ui

import app.adapter.AnimatorAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import com.bytedance.android.livesdk.guide.model.LocalCurrencyGiftInfo
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftLocalCurrencyGiftSetting

/**
 * 本地货币礼物工具类，封装配置检查与状态获取。
 */
object LocalCurrencyGiftUtils {

    fun getGiftInfo(): LocalCurrencyGiftInfo? {
        // When the setting is disabled, the method returns null before any refresh happens.
        if (!LiveGiftLocalCurrencyGiftSetting.isEnabled()) {
            return null
        }
        // The refresh runs before every read, so each call, including each isLocalCurrencyGift
        // check, triggers it.
        RevenueStrategyHolder.instance.refresh()
        return FirstRechargeState.getGiftInfo()
    }

    fun isLocalCurrencyGift(giftId: Long?): Boolean {
        if (giftId == null) return false
        val giftInfo = getGiftInfo()
        // A null giftInfo makes the right side null, and Long == null is false, so missing info
        // never matches.
        return giftId == giftInfo?.giftId
    }

    fun createBubbleAnimator(bubble: View, priceText: StyledTextView): AnimatorSet {
        // The 0-to-0 ValueAnimators change nothing and serve only as timed pauses.
        val show1 = ValueAnimator.ofInt(0, 0).apply { duration = 1500 }
        val show2 = ObjectAnimator.ofFloat(bubble, View.ALPHA, 0f, 1f).apply { duration = 500 }
        val show3 = ObjectAnimator.ofFloat(bubble, View.ALPHA, 1f, 0f).apply { duration = 500 }
        val show4 = ValueAnimator.ofInt(0, 0).apply {
            duration = 2500
            addListener(AnimatorAdapter(priceText, 37))
        }
        val show5 = ObjectAnimator.ofFloat(priceText, View.ALPHA, 0f, 1f).apply { duration = 500 }
        val show6 = ObjectAnimator.ofFloat(priceText, View.ALPHA, 1f, 0f).apply { duration = 500 }
        return AnimatorSet().apply {
            // The play order follows this call, not the names: a 1500 ms pause, the bubble fades
            // out, the price fades in, a 2500 ms pause, the price fades out, then the bubble fades
            // back in. The total is 1500+500+500+2500+500+500 = 6000 ms, and the set is returned
            // unstarted.
            playSequentially(show1, show3, show5, show4, show6, show2)
            // The listener receives the set itself as well as both views.
            addListener(BubbleAnimatorListener(bubble, priceText, this))
        }
    }

    const val ZERO = 0

    fun launchTask(value: Int, listener: Function1<*, *>) {
        // A new scope is built on Dispatchers2.io for each call, and value and listener are handed
        // to LocalCurrencyGiftTask.
        CoroutineLauncher.launch(
            CoroutineScopeFactory.create(Dispatchers2.io),
            null, null,
            LocalCurrencyGiftTask(value, null, listener),
            3
        )
    }
}
