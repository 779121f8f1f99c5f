/*
 * Decides whether drama insert cards may show, using timestamps and a counter kept in
 * DramaInsertStore together with the live insert config. dismissLynxCard records each show and
 * raises the no-click count. bindLynxCard resets that count on a click, or stores a not-interest
 * time. getLynxCardUrl and getCompletionBlockReason read these values back and give a reason code
 * such as "not_interest", "no_click" or "reach_limit", or null when nothing blocks.
 * pruneExpiredShows trims old show times and clears an expired no-click count between those calls.
 */
package com.ss.android.ugc.aweme.series.innerfeed.lynxcard.pinedrama

import helpers.CardEventParams
import helpers.ConfigHolder
import helpers.DramaInsertStore
import helpers.FeatureToggle

import com.ss.android.ugc.aweme.service.IPineDramaLynxCardService

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal class PineDramaInsertLynxCardService : IPineDramaLynxCardService {
    /**
     * Holds the show timestamp list and the prefs keys that the methods below read and write; it
     * is created once per service instance.
     */
    private val store = DramaInsertStore()

    /**
     * True exactly when getCompletionBlockReason gives null or an empty string; since that method
     * returns only null, "disabled" or "not_interest", true means no reason was found.
     */
    override fun isCompletionBlocked(): Boolean = getCompletionBlockReason().isNullOrEmpty()

    /**
     * Checks only the completion card's not-interest time, not the no-click or window limits; with
     * a threshold of 3,600,000 ms and a saved time 10 minutes ago it returns "not_interest", and
     * with one 2 hours ago it returns null.
     */
    override fun getCompletionBlockReason(): String? {
        if (!FeatureToggle.isEnabled()) return "disabled"
        val threshold = getInsertConfig().notInterestCooldownThresholdMs
        // A zero or negative threshold turns the completion cooldown off entirely.
        if (threshold <= 0) return null
        val last = store.prefs().getLong("drama_mid_insert_last_completion_not_interest_ts", 0L)
        // 0 is the default for a missing key, so no stored not-interest time means no block.
        if (last <= 0L) return null
        val now = System.currentTimeMillis()
        return if (now - last <= threshold) "not_interest" else null
    }

    override fun pruneExpiredShows() {
        val config = getInsertConfig()
        if (!config.enable) return
        val now = System.currentTimeMillis()

        // 格式化结果未被使用
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("GMT+8")
        }.format(Date(now))

        // 清理过期的窗口展示时间戳，避免列表持续累积
        val current = store.getShowTimestamps()
        // Keeps only times no older than timeWindowMs; with a window of 60,000 ms, times 10 s, 30
        // s and 90 s old leave a list of two.
        val pruned = current.filter { now - it <= getInsertConfig().timeWindowMs }.toMutableList()
        store.setShowTimestamps(pruned)

        // 无点过期：若已触发连续无点但距上次卡片已超过 noClickCooldownMs，则解禁 noClickCount
        val noClickCount = store.prefs().getInt("drama_mid_insert_show_no_click_count", 0)
        val lastShownAt = store.prefs().getLong("drama_mid_insert_last_card_shown_ts", 0L)
        // The range test needs a trigger count of at least 1 and a stored count at or above it, so
        // a trigger of 0 never fires; the > comparison is the complement of the <= test in
        // getLynxCardUrl, so the count is cleared just when that block no longer applies.
        if (config.noClickCooldownTriggerCount in 1..noClickCount &&
            lastShownAt > 0L &&
            now - lastShownAt > getInsertConfig().noClickCooldownMs
        ) {
            store.prefs().storeInt("drama_mid_insert_show_no_click_count", 0)
        }
    }

    /**
     * Returns a reason code: "disabled", "not_interest", "no_click" and "reach_limit" are checked
     * in that order and the first match wins; null means the card may show.
     */
    override fun getLynxCardUrl(): String? {
        val config = getInsertConfig()
        if (!config.enable) return "disabled"
        // 非完播不感兴趣：冷却时间内返回 not_interest
        val nonCompletionNotInterestCooldownMs = config.notInterestCooldownThresholdMs
        // The non-completion cooldown shares notInterestCooldownThresholdMs with the completion
        // check, but reads the timestamp key written for mid-insert cards.
        if (nonCompletionNotInterestCooldownMs > 0L) {
            val lastNonCompletionNotInterestTs =
                store.prefs().getLong(
                    "drama_mid_insert_last_non_completion_not_interest_ts",
                    0L
                )
            if (lastNonCompletionNotInterestTs > 0L &&
                System.currentTimeMillis() - lastNonCompletionNotInterestTs <= nonCompletionNotInterestCooldownMs
            ) {
                return "not_interest"
            }
        }

        val now = System.currentTimeMillis()

        // 无点冷却：连续无点达到阈值后，在指定时间内返回 no_click
        val noClickCount = store.prefs().getInt("drama_mid_insert_show_no_click_count", 0)
        val lastShownAt = store.prefs().getLong("drama_mid_insert_last_card_shown_ts", 0L)
        // With a trigger count of 3, a stored count of 3, a card last shown 5 minutes ago and
        // noClickCooldownMs of 600,000, this is true and the method returns "no_click"; a
        // lastShownAt of 0, as a click sets it, disables the block.
        val shouldBlockNoClick =
            config.noClickCooldownTriggerCount in 1..noClickCount &&
                lastShownAt > 0L &&
                now - lastShownAt <= config.noClickCooldownMs
        if (shouldBlockNoClick) return "no_click"

        val limit = config.timeWindowShowLimit
        // A limit of 0 or less means no window cap.
        if (limit <= 0) return null

        val list = store.getShowTimestamps()
        // Counts shows inside the window without trimming the list; with a limit of 2 and two
        // shows in the window this returns "reach_limit".
        val validCount = list.count { now - it <= getInsertConfig().timeWindowMs }
        if (validCount >= limit) return "reach_limit"
        return null
    }

    /**
     * True when getLynxCardUrl gives no reason code.
     */
    override fun isLynxCardVisible(): Boolean = getLynxCardUrl().isNullOrEmpty()

    /**
     * Counts every call as a shown card with no click; only a click handled in bindLynxCard brings
     * the count back to 0.
     */
    override fun dismissLynxCard() {
        val config = getInsertConfig()
        if (!config.enable) return
        val now = System.currentTimeMillis()
        // 记录一次展示，并累加无点次数
        store.setShowTimestamps(store.getShowTimestamps().toMutableList().apply { add(now) })
        val noClickCount = store.prefs().getInt("drama_mid_insert_show_no_click_count", 0) + 1
        store.prefs().storeInt("drama_mid_insert_show_no_click_count", noClickCount)
        store.prefs().storeLong("drama_mid_insert_last_card_shown_ts", now)
    }

    override fun bindLynxCard(params: CardEventParams?) {
        if (!getInsertConfig().enable && !FeatureToggle.isEnabled()) return
        // 参数形如：{"card_type":"xxx","action":"click|not_interest"}
        val action = params?.getString("action")
        val cardType = params?.getString("card_type")

        // Any other action, including a null action from null params, leaves the stored state
        // unchanged.
        when (action) {
            "click" -> {
                when (cardType) {
                    // 中插不阻断卡片
                    "mid_insert_non_blocking_card" -> {
                        // Zeroing both the count and the last shown time ends any active no-click
                        // block at once.
                        store.prefs().storeInt("drama_mid_insert_show_no_click_count", 0)
                        store.prefs().storeLong("drama_mid_insert_last_card_shown_ts", 0L)
                        buildString {
                            append("[handleClick] reset noClickCount cardType=")
                            append(cardType)
                        }
                    }
                    // 中插阻断卡片
                    "mid_insert_blocking_card" -> {
                        store.prefs().storeInt("drama_mid_insert_show_no_click_count", 0)
                        store.prefs().storeLong("drama_mid_insert_last_card_shown_ts", 0L)
                        buildString {
                            append("[handleClick] reset noClickCount cardType=")
                            append(cardType)
                        }
                    }
                    // 完播卡片：点击不处理
                    "end_of_episode_completion_card" -> {}
                    else -> {
                        buildString {
                            append("[handleClick] ignore unknown cardType=")
                            append(cardType)
                        }
                    }
                }
            }
            "not_interest" -> {
                when (cardType) {
                    "mid_insert_non_blocking_card", "mid_insert_blocking_card" -> {
                        // Mid-insert cards store their not-interest time under the non-completion
                        // key, which only getLynxCardUrl reads.
                        val now = System.currentTimeMillis()
                        // 非完播插卡：不感兴趣 -> 固定时间内不再出现
                        store.prefs().storeLong(
                            "drama_mid_insert_last_non_completion_not_interest_ts",
                            now
                        )
                        buildString {
                            append("[handleNotInterest] saved non-completion cardType=")
                            append(cardType)
                        }
                    }
                    "end_of_episode_completion_card" -> {
                        // This timestamp is read only by getCompletionBlockReason.
                        val now = System.currentTimeMillis()
                        // 记录完播卡片“不感兴趣”时间戳
                        store.prefs().storeLong("drama_mid_insert_last_completion_not_interest_ts", now)
                        // 不记录无点冷却/窗口次数
                        buildString {
                            append("[handleNotInterest] saved completion cardType=")
                            append(cardType)
                        }
                    }
                    else -> {
                        buildString {
                            append("[handleNotInterest] ignore unknown cardType=")
                            append(cardType)
                        }
                    }
                }
            }
        }
    }

    private companion object {
        /**
         * Reads ConfigHolder.config.value on every call, so each method sees the config as it is
         * at that moment; nothing is cached here.
         */
        fun getInsertConfig(): PineDramaLynxCardInsertConfig {
            return ConfigHolder.config.value
        }
    }
}
