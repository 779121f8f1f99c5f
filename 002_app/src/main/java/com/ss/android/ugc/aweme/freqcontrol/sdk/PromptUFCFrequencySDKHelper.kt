/*
 * Builds and hands out frequency-control objects that throttle chatroom prompts at two tiers, P2
 * and P3. Each tier has a recent-interval control, which allows a count of one per configured
 * number of seconds, and a daily count control; both are keyed by user id at app scope. The
 * companion factories return null when FrequencyControlServiceFactory has no service, so every
 * caller treats a controller as optional. LazyInitConfig.mode decides how the instance holds
 * controllers: negative wraps the factories in lazy values, anything else builds on first getter
 * access and caches the result in fields. resetControllers clears the two recent controllers and
 * re-seeds them with one timestamp.
 */
package com.ss.android.ugc.aweme.freqcontrol.sdk

import common.AccountService
import app.ui.ChatRoomSwitchConfig
import app.ui.ChatroomScene
import app.ui.CountLimitStrategy
import app.ui.DailyLimitStrategy
import app.ui.DefaultLimitPolicy
import app.ui.ExitDurationRule
import common.FrequencyControl
import app.ui.FrequencyControlKey
import common.FrequencyControlQuery
import app.ui.FrequencyControlServiceFactory
import app.ui.FrequencyTimeUnit
import app.ui.KeyType
import common.LazyFactory
import common.LazyInitConfig
import common.LazyValue
import app.ui.LightInteractionPlatform
import app.ui.PromptLimitKey
import app.ui.PromptReportManager
import common.PromptSource
import app.ui.ScopeType

import com.ss.android.ugc.aweme.im.prompts.api.freqcontrol.IPromptUFCFrequencySDKHelper

class PromptUFCFrequencySDKHelper : IPromptUFCFrequencySDKHelper {

    // A negative mode builds the controllers through lazy values instead of the caches below.
    @JvmField
    val sdkFlag = LazyInitConfig.mode
    /**
     * Non-null only when sdkFlag is negative; the getter dereferences it with !! on exactly that
     * condition, so the two checks must stay in step.
     */
    @JvmField
    val lazyP2RecentController: LazyValue<FrequencyControl?>? =
        if (sdkFlag < 0) LazyFactory.lazyOf { createRecentLimitController(true) } else null
    @JvmField
    val lazyP3RecentController: LazyValue<FrequencyControl?>? =
        if (sdkFlag < 0) LazyFactory.lazyOf { createRecentLimitController(false) } else null
    @JvmField
    val lazyP2DailyController: LazyValue<FrequencyControl?>? =
        if (sdkFlag < 0) LazyFactory.lazyOf { createDailyLimitController(true) } else null
    @JvmField
    val lazyP3DailyController: LazyValue<FrequencyControl?>? =
        if (sdkFlag < 0) LazyFactory.lazyOf { createDailyLimitController(false) } else null

    /**
     * Filled by the p2RecentController getter in non-negative mode. A null from the factory is
     * stored as null, so the next access tries to create the controller again.
     */
    @JvmField
    var p2RecentCache: FrequencyControl? = null
    @JvmField
    var p3RecentCache: FrequencyControl? = null
    @JvmField
    var p2DailyController: FrequencyControl? = null
    @JvmField
    var p3DailyController: FrequencyControl? = null

    companion object {

        @JvmStatic
        fun createRecentLimitController(isP2: Boolean): FrequencyControl? {
            val service = FrequencyControlServiceFactory.getService()
            if (service != null) {
                val frequencyControlKey = if (isP2) {
                    PromptLimitKey.UNIFY_CHATROOM_PROMPTS_RECENT_LIMIT_P2.key
                } else {
                    PromptLimitKey.UNIFY_CHATROOM_PROMPTS_RECENT_LIMIT_P3.key
                }
                val key = FrequencyControlKey(
                    null, KeyType.UID, ChatroomScene.CHATROOM_PROMPTS, ScopeType.APP, 1
                )
                val requestCountQuota = CountLimitStrategy(1)
                val intervalTime = if (isP2) {
                    ChatRoomSwitchConfig.getConfig().p2IntervalTime
                } else {
                    ChatRoomSwitchConfig.getConfig().p3IntervalTime
                }
                val timeQuota = ExitDurationRule(intervalTime.toLong(), FrequencyTimeUnit.SECOND)
                return service.createControl(
                    FrequencyControlQuery(frequencyControlKey, key, requestCountQuota, timeQuota)
                )
            }
            return null
        }

        @JvmStatic
        fun createDailyLimitController(isP2: Boolean): FrequencyControl? {
            val service = FrequencyControlServiceFactory.getService()
            if (service != null) {
                val frequencyControlKey = if (isP2) {
                    PromptLimitKey.UNIFY_CHATROOM_PROMPTS_DAILY_LIMIT_P2.key
                } else {
                    PromptLimitKey.UNIFY_CHATROOM_PROMPTS_DAILY_LIMIT_P3.key
                }
                val key = FrequencyControlKey(
                    null, KeyType.UID, ChatroomScene.CHATROOM_PROMPTS, ScopeType.APP, 1
                )
                val dailyLimit = if (isP2) {
                    ChatRoomSwitchConfig.getConfig().p2DailyLimit
                } else {
                    ChatRoomSwitchConfig.getConfig().p3DailyLimit
                }
                return service.createControl(
                    FrequencyControlQuery(
                        frequencyControlKey, key, DailyLimitStrategy(dailyLimit), DefaultLimitPolicy()
                    )
                )
            }
            return null
        }

        @JvmStatic
        fun currentTime(): Long {
            val service = LightInteractionPlatform.getService()
            return if (service != null && service.isLocalTimeEnabled()) {
                System.currentTimeMillis()
            } else {
                AccountService.getInstance().serverTimeMills
            }
        }

        @JvmStatic
        fun reportPromptShared(promptInfo: String) {
            // Reports under the SDK source with the fixed "Shared" tag and false as the last
            // argument.
            PromptReportManager.getInstance().report(PromptSource.SDK, promptInfo, "Shared", false)
        }

    }

    val p2RecentController: FrequencyControl?
        get() = if (sdkFlag < 0) {
            lazyP2RecentController!!.getValue()
        } else {
            // The null-coalescing call creates the controller only while the cache is empty and
            // writes the result back in the same expression.
            p2RecentCache ?: createRecentLimitController(isP2 = true).also {
                p2RecentCache = it
            }
        }
    val p3RecentController: FrequencyControl?
        get() = if (sdkFlag < 0) {
            lazyP3RecentController!!.getValue()
        } else {
            p3RecentCache ?: createRecentLimitController(isP2 = false).also {
                p3RecentCache = it
            }
        }

    /**
     * Clears first and then records, so each recent controller ends holding a single entry at the
     * given timestamp. A controller that cannot be created is skipped silently. The daily
     * controllers are not touched.
     */
    fun resetControllers(timestamp: Long) {
        p2RecentController?.clear("")
        p3RecentController?.clear("")
        p2RecentController?.record(timestamp, timestamp, "")
        p3RecentController?.record(timestamp, timestamp, "")
    }

}
