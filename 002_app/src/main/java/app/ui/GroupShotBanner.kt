/*
 * Decides whether a server-triggered group shot banner may show, and resets the counters it
 * depends on. canShowServerTriggerBanner runs its checks in order and returns false at the first
 * one that fails: recent group create or join, unread messages, days since the last display
 * against a per-chat-type interval, then a stepped interval chosen by display count. As a final
 * step it returns true only if some group-chat panel resource is missing from the downloaded
 * activity panel ids. The timestamps and count come from GroupShotFrequencyController's Keva
 * store, which resetBannerShowCount writes directly.
 */
package app.ui

import android.content.Context
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.exp.groupshot.AIGroupShotConfig

object GroupShotBanner {

    /**
     * 86,400,000 ms is 24 hours. Keeping it as a Float keeps day fractions, e.g. 43,200,000 ms
     * gives 0.5 days.
     */
    private const val MILLIS_PER_DAY = 86400000f

    /**
     * Always resolves to GroupShotConfigs.defaultConfig, not the settings-backed
     * GroupShotConfigs.config.
     */
    private val lazyConfig = lazy<AIGroupShotConfig> {
        return@lazy GroupShotConfigs.defaultConfig
    }
    val config by lazyConfig

    fun clearGroupNewCreationShowCount(convId: String) {
        "clearGroupNewCreationShowCount for convId = $convId"
        reportCall()
        // The stored count of 0 carries the stable conversation id, while the entry itself is
        // keyed by the raw convId passed in.
        val stableConversationId =
            ConversationIdResolver.getStableConversationIdAndOtherUserUID(convId).stableConversationId
        val showCount = GroupShowCount(stableConversationId, 0)
        ConversationIdResolver.saveShowCount(GroupShowCountEntry(convId, showCount, null))
    }

    fun reportCall() {
        ClassTags.of(GroupShotBanner::class.java)
    }

    fun resetBannerShowCount() {
        "resetBannerShowCount. before: ${GroupShotFrequencyController.getBannerDisplayCount()}"
        reportCall()
        // Writes 0 straight into the Keva key BANNER_DISPLAY_COUNT.
        GroupShotFrequencyController.keva.storeLong("BANNER_DISPLAY_COUNT", 0L)
        "resetBannerShowCount. after: ${GroupShotFrequencyController.getBannerDisplayCount()}"
        reportCall()
    }

    suspend fun canShowServerTriggerBanner(
        context: Context,
        conversationId: String,
        isGroup: Boolean,
    ): Boolean {
        "canShowServerTriggerBanner conversationId=$conversationId, isGroup=$isGroup"
        reportCall()
        val config = config
        val keva: Keva = GroupShotFrequencyController.keva
        /**
         * 1. No group chat was created or joined within the configured number of days.
         */
        run {
            // A missing key reads as 0, giving a huge day count that passes this check. For
            // example, with an inactive-days threshold of 5, a join 2 days ago returns false.
            val daysSinceLastOperation =
                (System.currentTimeMillis() - keva.getLong("LAST_GROUP_SHOT_CREATE_OR_JOIN", 0L)).toFloat() / MILLIS_PER_DAY
            "canShowServerTriggerBanner check 1: i did not create or join any group chats in the past 5 days (days since=$daysSinceLastOperation)"
            reportCall()
            if (daysSinceLastOperation < config.showBottomBannerAfterInactiveDays) {
                return false
            }
        }

        /**
         * 2. The conversation has no unread messages.
         */
        reportCall()
        // A missing message store or a missing message for the conversation makes the banner
        // ineligible.
        val messageStore = ServiceLocator.locateOptional(ImMessageStore)
            .takeIf { it != null } ?: return false
        val message = messageStore.findMessage(conversationId)
            .takeIf { it != null } ?: return false
        if (message.unreadCount > 0) {
            return false
        }

        /**
         * 3. Enough days have passed since the banner was last displayed.
         * 4. The required interval grows with the number of times the banner was shown.
         */
        run {
            // A banner that was never displayed reads 0 as its time, so the interval checks below
            // pass.
            val daysSinceLastDisplayed =
                (System.currentTimeMillis() - keva.getLong("LAST_DISPLAY_TIME_MILLISECONDS", 0L)).toFloat() / MILLIS_PER_DAY
            if (isGroup) {
                "canShowServerTriggerBanner check 3: the last displayed time was > 7 days ago (days since = $daysSinceLastDisplayed)"
            } else {
                "canShowServerTriggerBanner check 3: the last displayed time was > 7 days ago (days since =$daysSinceLastDisplayed)"
            }
            reportCall()
            if (isGroup) {
                if (daysSinceLastDisplayed < config.groupChatBottomBannerDisplayInterval.toFloat()) {
                    return false
                }
            } else {
                if (daysSinceLastDisplayed < config.singleChatBottomBannerDisplayInterval.toFloat()) {
                    return false
                }
            }
            "canShowServerTriggerBanner check 4: based off the \"banner show count\" (${GroupShotFrequencyController.getBannerDisplayCount()}, days since=$daysSinceLastDisplayed), it is at least 7/14/30 days"
            reportCall()
            val bannerDisplayCount = GroupShotFrequencyController.getBannerDisplayCount()
            // Counts 0, 1 and 2 pick the first, second and third unclicked interval for the chat
            // type. For example, count 1 in a group needs at least
            // groupChatSecondUnclickedInterval days.
            when (bannerDisplayCount) {
                0L -> {
                    val interval = if (isGroup) config.groupChatFirstUnclickedInterval else config.singleChatFirstUnclickedInterval
                    if (daysSinceLastDisplayed < interval.toFloat()) {
                        return false
                    }
                }

                1L -> {
                    val interval = if (isGroup) config.groupChatSecondUnclickedInterval else config.singleChatSecondUnclickedInterval
                    if (daysSinceLastDisplayed < interval.toFloat()) {
                        return false
                    }
                }

                2L -> {
                    val interval = if (isGroup) config.groupChatThirdUnclickedInterval else config.singleChatThirdUnclickedInterval
                    if (daysSinceLastDisplayed < interval.toFloat()) {
                        return false
                    }
                }

                else -> {
                    val disableCount =
                        if (isGroup) config.groupChatPermanentUnclickDisableCount else config.singleChatPermanentUnclickDisableCount
                    // The upper bound always holds, so this reduces to disableCount <= count. With
                    // a disable count of 5, a count of 5 returns false, while a count of 4 falls
                    // through to the third interval.
                    if (disableCount <= bannerDisplayCount && bannerDisplayCount <= Long.MAX_VALUE) {
                        return false
                    }
                    val interval = if (isGroup) config.groupChatThirdUnclickedInterval else config.singleChatThirdUnclickedInterval
                    // Counts from 3 up to just below the disable count reuse the third interval.
                    if (3L <= bannerDisplayCount && bannerDisplayCount < disableCount &&
                        daysSinceLastDisplayed < interval.toFloat()
                    ) {
                        return false
                    }
                }
            }
        }

        reportCall()
        val effectRepository = ChatRuntime.imEffectRepository()
        // An empty resource list returns false.
        val resources = effectRepository.queryPanels(context, ChatType2.GROUP_CHAT)
        val downloadedEmojiIds = GroupShotServiceProxy.getActivityPanelResourceIds()
        val resourceIds = resources.map { it.effect.resourceId }
        if (resourceIds.isEmpty()) return false
        // For example, resources [r1, r2] with downloaded [r1] return true at r2. If every id is
        // already downloaded, the result is false.
        for (resourceId in resourceIds) {
            if (!downloadedEmojiIds.contains(resourceId)) {
                reportCall()
                return true
            }
        }
        return false
    }
}
