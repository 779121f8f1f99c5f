/*
 * Decides whether a recommended-user popup may be shown, using a close counter and timestamps kept
 * in Keva. recordDialogShown stamps the show time, and isCooldownPassed measures cooldownDays from
 * it. onDialogDismissed counts quick closes that had no negative feedback; once the count reaches
 * the configured threshold, it writes a minimum and a maximum timestamp that bound a block window.
 * While the counter is at or above the threshold, canShowDialog blocks before the minimum and
 * allows after the maximum. Between the two, it asks the smart model or the rule model, which
 * compares follow and dislike counts read from a string store. Every path that allows the dialog
 * resets the counter to 0, and all config values come through getSmartConfig, either lazily or
 * from a cache.
 */
package com.ss.android.ugc.aweme.frequency

import app.ui.ActivityRelationHost
import app.ui.DefaultFriendWindowDays
import common.DefaultShowDurationSeconds
import app.ui.DialogDismissEvent
import common.DismissEvent
import common.IntParser
import app.ui.KevaProvider
import common.LazyFactory
import common.LazyInitConfig
import common.LazyValue
import common.Logger
import app.ui.ModelInput
import app.ui.ModelManagerProvider
import common.RuleModelConfigProvider
import common.ServiceLocator
import app.ui.SmartConfigHolder
import app.ui.SmartSocialRecConfig
import app.ui.StringStoreProvider

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.relation.frequencycenter.service.IRecUserPopFrequencyService

import java.util.concurrent.TimeUnit

class RecUserPopFrequencyService : IRecUserPopFrequencyService {

    // A negative mode reads the config through a lazy value instead of the cache below.
    @JvmField
    val sdkFlag = LazyInitConfig.mode
    /**
     * Shared store for the counter and all timestamps read and written below.
     */
    @JvmField
    val keva: Keva = KevaProvider.getInstance().keva
    /**
     * Non-null only in negative mode; getSmartConfig relies on this with !!.
     */
    @JvmField
    val lazyConfig: LazyValue<SmartSocialRecConfig>? =
        if (sdkFlag < 0) LazyFactory.lazyOf { SmartSocialRecConfig() } else null
    @JvmField
    var cachedConfig: SmartSocialRecConfig? = null

    companion object {
        /**
         * Counts consecutive quick dismissals. Several methods write the same key as an inline
         * literal instead of this constant, so both spellings must stay identical.
         */
        private const val DIALOG_CLOSE_WITHOUT_ACTION_IN_TIMES = "dialog_close_without_action_in_times"

        /**
         * These two keys hold the block window that onDialogDismissed opens. Before the minimum
         * the dialog is always blocked; at or after the maximum it is allowed again.
         */
        private const val DIALOG_CLOSE_WITHOUT_ACTION_IN_TIMES_MINIMUM_TIMESTAMP =
            "dialog_close_without_action_in_times_minimum_timestamp"
        private const val DIALOG_CLOSE_WITHOUT_ACTION_IN_TIMES_MAXIMUM_TIMESTAMP =
            "dialog_close_without_action_in_times_maximum_timestamp"
        private const val LAST_SHOWN_TIMESTAMP = "dialog_last_shown_timestamp"
        private const val LAST_NEGATIVE_FEEDBACK_TIMESTAMP = "dialog_last_negative_feedback_timestamp"
        private const val TAG = "RecPopFrequencyService"

        @JvmStatic
        fun getInstance(): IRecUserPopFrequencyService {
            val target = ServiceLocator.getService(
                IRecUserPopFrequencyService::class.java,
                false
            )
            if (target != null) {
                return target as IRecUserPopFrequencyService
            }
            if (ServiceLocator.recUserPopFrequencyService == null) {
                synchronized(IRecUserPopFrequencyService::class.java) {
                    if (ServiceLocator.recUserPopFrequencyService == null) {
                        ServiceLocator.recUserPopFrequencyService = RecUserPopFrequencyService()
                    }
                }
            }
            return ServiceLocator.recUserPopFrequencyService
        }
    }

    override fun recordDialogShown() {
        // Stores wall-clock milliseconds, which isCooldownPassed compares against
        // System.currentTimeMillis.
        keva.storeLong(LAST_SHOWN_TIMESTAMP, System.currentTimeMillis())
    }

    override fun isCooldownPassed(): Boolean {
        // The next allowed time is the last shown time plus cooldownDays in milliseconds. Example:
        // cooldownDays 7 and a show at T give T + 604,800,000. With no stored show time the base
        // is 0, so the check passes on any ordinary clock.
        return getSmartConfig().cooldownDays.toLong().let { blockDays ->
            java.util.concurrent.TimeUnit.DAYS.toMillis(blockDays)
        }.plus(
            keva.getLong(LAST_SHOWN_TIMESTAMP, 0L)
        ).let { nextAllowedTime ->
            if (System.currentTimeMillis() >= nextAllowedTime) {
                true
            } else {
                false
            }
        }
    }

    /**
     * Checks if the dialog can be shown again after a negative feedback period
     * based on how many times it has been closed in the past.
     */
    override fun canShowDialog(): Boolean {

        // Below the threshold, the method goes straight to return true at the end without
        // consulting any model.
        val closeInTimes = keva.getInt(DIALOG_CLOSE_WITHOUT_ACTION_IN_TIMES, 0)
        if (closeInTimes >= getSmartConfig().getCloseTimesThreshold()) {
            // When the close_in_times reach the threshold, the dialog will be blocked
            // for a period of time (adjustable).
            val maxTime = keva.getLong(DIALOG_CLOSE_WITHOUT_ACTION_IN_TIMES_MAXIMUM_TIMESTAMP, 0L)
            val minTime = keva.getLong(DIALOG_CLOSE_WITHOUT_ACTION_IN_TIMES_MINIMUM_TIMESTAMP, 0L)
            val currentTime = System.currentTimeMillis()
            val blocked: Boolean
            // The smart branch repeats the window checks inline because it returns early, and only
            // falls back to the rule model when the model is missing, not ready or fails.
            if (getSmartConfig().isSmartModelEnabled()) {
                val modelManager = ModelManagerProvider.getManager()
                val config = getSmartConfig()
                // In non-negative mode the name is resolved once and cached on the config object,
                // with a fixed default name when unset.
                val modelName = if (config.initMode < 0) {
                    config.modelNameLazy.getValue() as String
                } else {
                    config.modelName ?: "social_smart_rec_popup_freq_control".also {
                        config.modelName = it
                    }
                }
                val model = modelManager.getModel(modelName)
                if (model != null && model.isEnvReady()) {
                    if (currentTime < minTime) {
                        return false
                    }
                    if (currentTime >= maxTime) {
                        this.keva.storeInt("dialog_close_without_action_in_times", 0)
                        return true
                    }
                    // Only a successful result is used. A null or failed result drops to the log
                    // line and the rule-model fallback below.
                    val result = model?.runSync(ModelInput())
                    if (result != null && result.isSuccess()) {
                        val resLabel = result.label
                        val probabilities = result.scores
                        // Looks up the score for the predicted label. prob is null when either the
                        // label or the score map is missing, or when the map has no entry for that
                        // label.
                        val prob = if (resLabel != null && probabilities != null) {
                            probabilities[resLabel]
                        } else {
                            null
                        }
                        if (prob != null) {
                            val scoreConfig = getSmartConfig()
                            // The bound comes from SmartConfigHolder, or 0.5 when that holder is
                            // absent, and is cached on the config. Example: a prob of 0.42 against
                            // 0.5 blocks; 0.61 allows and resets the counter.
                            val lowerBound = if (scoreConfig.initMode < 0) {
                                scoreConfig.scoreLowerBoundLazy.getValue() as Float
                            } else {
                                scoreConfig.scoreLowerBound
                                    ?: (SmartConfigHolder.config?.gt4sScoreLowerBound ?: 0.5f).also {
                                        scoreConfig.scoreLowerBound = it
                                    }
                            }
                            if (prob < lowerBound) {
                                return false
                            }
                        } else if ("lt_4s".equals(resLabel, ignoreCase = true)) {
                            return false
                        }
                        // Resetting to 0 means later calls return true immediately until enough
                        // quick dismissals accumulate again.
                        this.keva.storeInt("dialog_close_without_action_in_times", 0)
                        return true
                    }
                    Logger.log(TAG, "Error running smart model, errorCode ${result?.errorCode}. FALL BACK to rule models")
                    blocked = shouldShowByRuleModel(currentTime, minTime, maxTime)
                } else {
                    Logger.log(TAG, "Smart Service env is not ready, fallback to other models")
                    // read keva and rule model
                    blocked = shouldShowByRuleModel(currentTime, minTime, maxTime)
                }
            } else {
                val config = getSmartConfig()
                // Without the smart model, a flag decides whether the rule model runs at all; in
                // non-negative mode the flag is read once and cached.
                val ruleBasedModelEnabled = if (config.initMode < 0) {
                    config.ruleBasedModelEnabledLazy.getValue() as Boolean
                } else {
                    config.ruleBasedModelEnabled
                        ?: RuleModelConfigProvider.getConfig().enableRuleBasedModel.also {
                            config.ruleBasedModelEnabled = it
                        }
                }
                if (!ruleBasedModelEnabled) {
                    // With rules disabled, the minimum timestamp is ignored and the whole span up
                    // to the maximum stays blocked.
                    if (currentTime >= maxTime) {
                        this.keva.storeInt("dialog_close_without_action_in_times", 0)
                        return true
                    }
                    return false
                }
                // read keva and rule model
                blocked = shouldShowByRuleModel(currentTime, minTime, maxTime)
            }
            // shouldShowByRuleModel returns true for blocked, so its result is inverted here.
            return !blocked
        }

        return true
    }

    override fun hasNoRecentSocialActivity(): Boolean {
        // Any recent friend event of type 1 or type 2 counts as social activity; type 2 is checked
        // only when type 1 finds none.
        return when {
            hasRecentFriendEvent(1) -> false

            hasRecentFriendEvent(2) -> false

            else -> true
        }
    }

    override fun onDialogDismissed(event: DismissEvent) {
        // The cast throws ClassCastException for any DismissEvent that is not a
        // DialogDismissEvent.
        val e  = event as DialogDismissEvent
        val triggerByNegativeFeedback = e.triggeredByNegativeFeedback
        val lastShownDurationMills = e.lastShownDurationMills
        if (triggerByNegativeFeedback) {
            // A dismissal through negative feedback clears the counter instead of counting toward
            // the block.
            keva.storeInt(DIALOG_CLOSE_WITHOUT_ACTION_IN_TIMES, 0)
        } else {
            val config = getSmartConfig()
            // Resolves the minimum display time in seconds. Example: 5 seconds becomes 5000 ms, so
            // a dialog shown for 8000 ms resets the counter, while one shown for 3000 ms adds one
            // to it.
            val thresholdSeconds = if (config.initMode < 0) {
                config.showDurationThresholdSecondsLazy.getValue() as Int
            } else {
                config.showDurationThresholdSeconds
                    ?: (DefaultShowDurationSeconds.lazyValue.getValue() as Number).toInt().also {
                        config.showDurationThresholdSeconds = it
                    }
            }
            val threshold = TimeUnit.SECONDS.toMillis(thresholdSeconds.toLong())
            if (lastShownDurationMills > threshold) {
                keva.storeInt(DIALOG_CLOSE_WITHOUT_ACTION_IN_TIMES, 0)
            } else {
                // Each quick close adds one. Every quick close at or past the threshold also moves
                // the window forward from the current time.
                val closeInTimes = keva.getInt(DIALOG_CLOSE_WITHOUT_ACTION_IN_TIMES, 0).plus(1)
                keva.storeInt(DIALOG_CLOSE_WITHOUT_ACTION_IN_TIMES, closeInTimes)

                // 达到上限触发屏蔽期
                if (closeInTimes >= getSmartConfig().getCloseTimesThreshold()) {
                    val currentTime = System.currentTimeMillis()
                    // Example: if getMaxWindowDays returns 60 and smartBlockDays resolves to 30,
                    // the minimum becomes now + 30 days and the maximum now + 60 days. The smart
                    // block days default to 30 when the holder config is absent.
                    if (getSmartConfig().isSmartModelEnabled()) {
                        val smartConfig = getSmartConfig()
                        val modelMinDaysInWindow = if (smartConfig.initMode < 0) {
                            smartConfig.smartBlockDaysLazy.getValue() as Int
                        } else {
                            smartConfig.smartBlockDays
                                ?: (SmartConfigHolder.config?.blockDays ?: 30).also {
                                    smartConfig.smartBlockDays = it
                                }
                        }
                        keva.storeLong(
                            DIALOG_CLOSE_WITHOUT_ACTION_IN_TIMES_MAXIMUM_TIMESTAMP,
                            currentTime + TimeUnit.DAYS.toMillis(
                                getSmartConfig().getMaxWindowDays().toLong()
                            )
                        )
                        keva.storeLong(
                            DIALOG_CLOSE_WITHOUT_ACTION_IN_TIMES_MINIMUM_TIMESTAMP,
                            currentTime + TimeUnit.DAYS.toMillis(modelMinDaysInWindow.toLong())
                        )
                    } else {
                        // The rule path uses the same maximum, but takes the minimum from
                        // ruleMinWindowDays.
                        keva.storeLong(
                            DIALOG_CLOSE_WITHOUT_ACTION_IN_TIMES_MAXIMUM_TIMESTAMP,
                            currentTime + TimeUnit.DAYS.toMillis(getSmartConfig().getMaxWindowDays().toLong())
                        )
                        keva.storeLong(
                            DIALOG_CLOSE_WITHOUT_ACTION_IN_TIMES_MINIMUM_TIMESTAMP,
                            currentTime + TimeUnit.DAYS.toMillis(getSmartConfig().ruleMinWindowDays.toLong())
                        )
                    }
                    // Written together with the window, using the same current time.
                    keva.storeLong(LAST_NEGATIVE_FEEDBACK_TIMESTAMP, currentTime)
                }
            }
        }
    }

    fun hasRecentFriendEvent(type: Int): Boolean {
        // Returns false when the social service is missing, when there is no event, or when the
        // event's flag is false. Otherwise the event time plus the window days must still lie in
        // the future. Example: an event at T with a 7-day window counts until T + 604,800,000 ms.
        // The multiply is done in Long, so the day count cannot overflow Int.
        return (ActivityRelationHost.instance.getSocialFriendsService()
            ?.getRecentFriendEvent(type)
            ?.takeIf { it.first }
            ?.let { (_, time) ->
                val config = getSmartConfig()
                val windowDays = if (config.initMode < 0) {
                    config.friendEventWindowDaysLazy.getValue() as Int
                } else {
                    config.friendEventWindowDays
                        ?: (DefaultFriendWindowDays.lazyValue.getValue() as Number).toInt().also {
                            config.friendEventWindowDays = it
                        }
                }
                // Within the configured window of days
                time + windowDays * 86400000L
            }
            ?.takeIf { System.currentTimeMillis() < it }) != null
    }

    /**
     * Returns true when the rule model blocks showing the dialog.
     */
    fun shouldShowByRuleModel(
        currentTime: Long,
        minTimestamp: Long,
        maxTimestamp: Long
    ): Boolean {
        // Before min time
        if (currentTime < minTimestamp) {
            return true
        }
        // After max time
        if (currentTime >= maxTimestamp) {
            // Past the window the counter is cleared and control reaches return false, meaning
            // allowed.
            keva.storeInt("dialog_close_without_action_in_times", 0)
        } else {
            // Inside the window, counts are read from stored strings. A missing string or one that
            // IntParser cannot parse counts as 0.
            StringStoreProvider.getStore().run {
                val followTotalCount3daysAggStr =
                    this.getString("follow_total_count_3days")
                val followTotalCount7daysAggStr =
                    this.getString("follow_total_count_7days")
                val followTotalCount30daysAggStr =
                    this.getString("follow_total_count_30days")
                val dislikeTotalCount3daysAggStr =
                    this.getString("dislike_total_count_3days")
                val dislikeTotalCount7daysAggStr =
                    this.getString("dislike_total_count_7days")
                val dislikeTotalCount30daysAggStr =
                    this.getString("dislike_total_count_30days")

                // Follows count as activity once any window reaches its lower bound.
                val followTotalCount3days =
                    followTotalCount3daysAggStr?.let { IntParser.parseOrNull(it) } ?: 0
                // Follow activity is present when any window meets its lower bound, checked from 3
                // to 30 days. Example: bounds 3/5/10 and counts 1/2/12 fail at 3 and 7 days but
                // pass at 30, so activity is true. Longer windows are read only when a shorter one
                // falls short.
                val followConfig3days = getSmartConfig()
                val followLowerBound3days = if (followConfig3days.initMode < 0) {
                    followConfig3days.followCount3daysLowerBoundLazy.getValue() as Int
                } else {
                    followConfig3days.followCount3daysLowerBound
                        ?: RuleModelConfigProvider.getConfig().followTotalCount3daysEnumLowerBound.also {
                            followConfig3days.followCount3daysLowerBound = it
                        }
                }
                val hasFollowActivity = if (followTotalCount3days < followLowerBound3days) {
                    val followTotalCount7days =
                        followTotalCount7daysAggStr?.let { IntParser.parseOrNull(it) } ?: 0
                    val followConfig7days = getSmartConfig()
                    val followLowerBound7days = if (followConfig7days.initMode < 0) {
                        followConfig7days.followCount7daysLowerBoundLazy.getValue() as Int
                    } else {
                        followConfig7days.followCount7daysLowerBound
                            ?: RuleModelConfigProvider.getConfig().followTotalCount7daysEnumLowerBound.also {
                                followConfig7days.followCount7daysLowerBound = it
                            }
                    }
                    if (followTotalCount7days < followLowerBound7days) {
                        val followTotalCount30days =
                            followTotalCount30daysAggStr?.let { IntParser.parseOrNull(it) } ?: 0
                        val followConfig30days = getSmartConfig()
                        val followLowerBound30days = if (followConfig30days.initMode < 0) {
                            followConfig30days.followCount30daysLowerBoundLazy.getValue() as Int
                        } else {
                            followConfig30days.followCount30daysLowerBound
                                ?: RuleModelConfigProvider.getConfig().followTotalCount30daysEnumLowerBound.also {
                                    followConfig30days.followCount30daysLowerBound = it
                                }
                        }
                        followTotalCount30days >= followLowerBound30days
                    } else {
                        true
                    }
                } else {
                    true
                }

                // Dislikes must stay below the upper bound of every window.
                val dislikeTotalCount3days =
                    dislikeTotalCount3daysAggStr?.let { IntParser.parseOrNull(it) } ?: 0
                // The reverse of the follow cascade: the 3-, 7- and 30-day dislike counts must
                // each be strictly below their bound, and the first one at or above its bound
                // makes the result false.
                val dislikeConfig3days = getSmartConfig()
                val dislikeUpperBound3days = if (dislikeConfig3days.initMode < 0) {
                    dislikeConfig3days.dislikeCount3daysUpperBoundLazy.getValue() as Int
                } else {
                    dislikeConfig3days.dislikeCount3daysUpperBound
                        ?: RuleModelConfigProvider.getConfig().dislikeTotalCount3daysRealUpperBound.also {
                            dislikeConfig3days.dislikeCount3daysUpperBound = it
                        }
                }
                val dislikeBelowBounds = if (dislikeTotalCount3days < dislikeUpperBound3days) {
                    val dislikeTotalCount7days =
                        dislikeTotalCount7daysAggStr?.let { IntParser.parseOrNull(it) } ?: 0
                    val dislikeConfig7days = getSmartConfig()
                    val dislikeUpperBound7days = if (dislikeConfig7days.initMode < 0) {
                        dislikeConfig7days.dislikeCount7daysUpperBoundLazy.getValue() as Int
                    } else {
                        dislikeConfig7days.dislikeCount7daysUpperBound
                            ?: RuleModelConfigProvider.getConfig().dislikeTotalCount7daysRealUpperBound.also {
                                dislikeConfig7days.dislikeCount7daysUpperBound = it
                            }
                    }
                    if (dislikeTotalCount7days < dislikeUpperBound7days) {
                        val dislikeTotalCount30days =
                            dislikeTotalCount30daysAggStr?.let { IntParser.parseOrNull(it) } ?: 0
                        val dislikeConfig30days = getSmartConfig()
                        val dislikeUpperBound30days = if (dislikeConfig30days.initMode < 0) {
                            dislikeConfig30days.dislikeCount30daysUpperBoundLazy.getValue() as Int
                        } else {
                            dislikeConfig30days.dislikeCount30daysUpperBound
                                ?: RuleModelConfigProvider.getConfig().dislikeTotalCount30daysRealUpperBound.also {
                                    dislikeConfig30days.dislikeCount30daysUpperBound = it
                                }
                        }
                        dislikeTotalCount30days < dislikeUpperBound30days
                    } else {
                        false
                    }
                } else {
                    false
                }

                // Either failing condition blocks. Passing both falls through to the counter reset
                // and the allowed result.
                if (!hasFollowActivity || !dislikeBelowBounds) {
                    return true
                }
            }
            keva.storeInt("dialog_close_without_action_in_times", 0)
        }
        return false
    }

    /**
     * In non-negative mode the first call creates the config and keeps it, so the lazily filled
     * fields cached on it persist for this instance.
     */
    fun getSmartConfig(): SmartSocialRecConfig {
        if (sdkFlag < 0) {
            return lazyConfig!!.getValue()
        }
        var config = cachedConfig
        if (config == null) {
            config = SmartSocialRecConfig()
            cachedConfig = config
        }
        return config
    }

}
