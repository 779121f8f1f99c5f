/*
 * Tracks shows, clicks, leaves and dislikes of a feed card, sends each as a tracking event with
 * scenario and card fields, and keeps per-user counters and dates in a Keva repo that decide when
 * the card is blocked. onShow records a show and resets per-show state, onLeave and recordDislike
 * count fast skips and dislikes and call startBlock once a cap is reached, and reportExit sends at
 * most one exit event per show. The fields tempBlock, exitValue, backswipe and dislikePending
 * carry state from onShow and recordDislike into the next onLeave.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.commercialize.compliance.subscription.AdFreeSubscriptionSettingsSettings
import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.JSONArrayProtectorUtils

class FeedCardStats() {
    /**
     * Sent as scenario_type on every event and set by beginScenario.
     */
    var scenarioType: Int = 0
    /**
     * Set by startBlock; once true, an onLeave that does not follow a dislike or back-swipe and
     * does not hit the fast-skip cap sends no exit event.
     */
    var blocked: Boolean = false
    /**
     * Raised by beginScenario and cleared by each non-back-swipe onShow.
     */
    var refreshNeeded: Boolean = false
    /**
     * Set by recordDislike and cleared by the next non-back-swipe onShow; while set, onLeave only
     * sends the exit event, with no slide data and no fast-skip counting.
     */
    var dislikePending: Boolean = false

    /**
     * Text form of the card style from the last non-back-swipe show; a null style is stored as the
     * text null.
     */
    var lastShowType: String = ""

    var pendingReport: Boolean = true
    /**
     * Lets reportExit send once; onShow sets it again for each new show.
     */
    var exitReportable: Boolean = true

    /**
     * Sent as exit_value: 0 for a fast leave, 2 for a slower one, 1 after a dislike.
     */
    var exitValue: Int = 0
    /**
     * Sent as temp_block: 1 when the fast-skip cap starts a block, 2 when the dislike cap does, 3
     * when the stored show count equals cardFrequencyCap, otherwise 0.
     */
    var tempBlock: Int = 0

    /**
     * True when the current show repeats the last style; such shows skip date storage in onShow
     * and fast-skip counting in onLeave.
     */
    var backswipe: Boolean = false

    /**
     * Only one of kevaRepo and kevaRepoLazy serves repo(), chosen by the sign of kevaRepoMode read
     * once at construction.
     */
    var kevaRepo: Keva? = null
    val kevaRepoMode: Int
    val kevaRepoLazy: Lazy<Keva>?

    val cardReqGapMax: Int
    /**
     * Compared in seconds against stayTime divided by 1000.
     */
    val cardStayTimeCap: Int
    /**
     * Compared for equality with the number of stored show dates.
     */
    val cardFrequencyCap: Int
    val cardFrequencyTimeInterval: Int
    val cardBlockTimeInterval: Int
    /**
     * Dislike count, including the current dislike, at which a block starts.
     */
    val dislikeCountCap: Int
    /**
     * Fast-skip count, including the current skip, at which a block starts.
     */
    val fastSkipCountCap: Int
    val cardReqGapMin: Int

    init {
        kevaRepoMode = FeatureFlags52.flag
        // A negative flag opens the repo lazily on the first repo() call; otherwise repo() opens
        // it and caches it in kevaRepo.
        kevaRepoLazy = if (kevaRepoMode < 0) {
            lazy { Keva.getRepo("repo_ttplus_date") }
        } else null

        val personality = AdPersonalityManager.getSettings()
        val feedConfig = personality?.subscription?.feedCardConfig

        // Per-user feed card config overrides the global settings where present.
        cardReqGapMax = feedConfig?.cardReqGapMax ?: AdFreeSubscriptionSettingsSettings.getSettings().cardReqGapMax
        // This and the next four limits come only from the global settings; just cardReqGapMax,
        // cardFrequencyCap and cardReqGapMin take the per-user value.
        cardStayTimeCap = AdFreeSubscriptionSettingsSettings.getSettings().cardStayTimeCap
        cardFrequencyCap = feedConfig?.cardFrequencyCap ?: AdFreeSubscriptionSettingsSettings.getSettings().cardFrequencyCap
        cardFrequencyTimeInterval = AdFreeSubscriptionSettingsSettings.getSettings().cardFrequencyTimeInterval
        cardBlockTimeInterval = AdFreeSubscriptionSettingsSettings.getSettings().cardBlockTimeInterval
        dislikeCountCap = AdFreeSubscriptionSettingsSettings.getSettings().frequencyCardDislikeCount
        fastSkipCountCap = AdFreeSubscriptionSettingsSettings.getSettings().frequencyCardFastSkippedCount
        cardReqGapMin = feedConfig?.cardReqGapMin ?: AdFreeSubscriptionSettingsSettings.getSettings().cardReqGapMin
    }

    /**
     * Both branches open the same repo name; the non-lazy branch opens it on the first call and
     * returns the cached instance afterwards.
     */
    fun repo(): Keva {
        if (kevaRepoMode < 0) {
            return kevaRepoLazy!!.value
        }
        var repo = kevaRepo
        if (repo == null) {
            repo = Keva.getRepo("repo_ttplus_date")
            kevaRepo = repo
        }
        return repo!!
    }

    fun beginScenario(type: Int) {
        // With FeatureFlags2 enabled the line goes to Logger30 only in debug or when the tag is
        // enabled; otherwise it always goes to EventLogger4, and the same pattern repeats in the
        // methods below.
        if (FeatureFlags2.isEnabled()) {
            val tagEnabled = FeatureFlags2.isTagEnabled("TTPlusKevaHelper")
            if (Logger30.isDebug() || tagEnabled) {
                Logger30.print(4, "TTPlusKevaHelper", "INTERACT REQUEST", tagEnabled)
            }
        } else {
            EventLogger4.log("TTPlusKevaHelper", "INTERACT REQUEST")
        }
        // Turns enable_ad_record off for the current user until the next non-back-swipe onShow
        // turns it on again.
        repo().storeBoolean(userScopedKey("enable_ad_record"), false)
        scenarioType = type
        refreshNeeded = true
        pendingReport = true
    }

    fun reportShowFail(cardType: Int, failReason: String?, cardStyle: String?) {
        val params = ParamBuilder()
        params.putInt(cardType, "card_type")
        params.putInt(scenarioType, "scenario_type")
        params.putEncoded("fail_reason", failReason)
        // card_style is left out when null, while click and exit events send an empty string
        // instead.
        if (cardStyle != null) {
            params.putString("card_style", cardStyle)
        }
        EventTracker2.track("ttplus_feedcard_show_fail", params.map)
    }

    fun reportClick(value: Int, cardType: Int, slideIndex: Int, cardStyle: String?) {
        // The back-swipe flag is sent as 1 or 0.
        val bs = if (backswipe) 1 else 0
        val params = ParamBuilder()
        params.putInt(scenarioType, "scenario_type")
        params.putInt(value, "click_value")
        params.putInt(bs, "backswipe")
        params.putInt(cardType, "card_type")
        params.putEncoded("card_style", cardStyle ?: "")
        // A negative slideIndex leaves slide_index out of the event.
        if (slideIndex >= 0) {
            params.putInt(slideIndex, "slide_index")
        }
        EventTracker2.track("ttplus_feedcard_click", params.map)
    }

    fun reportExit(stayTime: Long, cardType: Int, cardStyle: String?, videoBlackTime: Long?, slideIndex: Int, slideStayTime: org.json.JSONArray?) {
        // Only the first exit after each onShow is sent; later calls return until onShow sets
        // exitReportable again.
        if (!exitReportable) return
        exitReportable = false

        val bs = if (backswipe) 1 else 0
        val params = ParamBuilder()
        params.putLong(stayTime, "stay_time")
        params.putInt(exitValue, "exit_value")
        params.putInt(tempBlock, "temp_block")
        params.putInt(scenarioType, "scenario_type")
        params.putInt(bs, "backswipe")
        params.putInt(cardType, "card_type")
        params.putEncoded("card_style", cardStyle ?: "")
        if (videoBlackTime != null) {
            params.putLong(videoBlackTime, "video_black_time")
        }
        // onLeave passes -1 after a dislike, so such exits carry no slide_index.
        if (slideIndex >= 0) {
            params.putInt(slideIndex, "slide_index")
        }
        if (slideStayTime != null) {
            // Each element becomes its own string field, so an array of two stay times yields
            // slide_stay_time_0 and slide_stay_time_1.
            var i = 0
            val len = slideStayTime.length()
            while (i < len) {
                params.putString(
                    StringBuilderUtils.assembleAndRecycle(
                        StringBuilderUtils.getBuilder().append("slide_stay_time_").append(i)
                    ),
                    JSONArrayProtectorUtils.getString(slideStayTime, i)
                )
                i++
            }
        }
        EventTracker2.track("ttplus_feedcard_exit", params.map)
    }

    fun recordDislike() {
        val r = repo()
        val key = userScopedKey("card_dislike_count")
        // The stored count excludes this dislike; newCount adds it.
        val count = r.getInt(key, 0)
        if (FeatureFlags2.isEnabled()) {
            val tagEnabled = FeatureFlags2.isTagEnabled("TTPlusKevaHelper")
            if (Logger30.isDebug() || tagEnabled) {
                Logger30.print(
                    4, "TTPlusKevaHelper",
                    StringBuilderUtils.assembleAndRecycle(
                        StringBuilderUtils.getBuilder().append("CARD DISLIKE COUNT:").append(count).append(' ')
                    ),
                    tagEnabled
                )
            }
        } else {
            EventLogger4.log(
                "TTPlusKevaHelper",
                StringBuilderUtils.assembleAndRecycle(
                    StringBuilderUtils.getBuilder().append("CARD DISLIKE COUNT:").append(count).append(' ')
                )
            )
        }
        val newCount = count + 1
        val reached: Boolean
        var block = 0
        // With dislikeCountCap 3 and a stored count of 2, newCount is 3, so tempBlock becomes 2
        // and startBlock zeroes the counter instead of 3 being stored.
        if (newCount >= dislikeCountCap) {
            reached = true
            block = 2
        } else {
            reached = false
        }
        tempBlock = block
        // The dislikePending branch in onLeave returns before exitValue is reassigned, so the exit
        // event keeps this 1.
        exitValue = 1
        if (reached) {
            startBlock()
        } else {
            repo().storeInt(userScopedKey("card_dislike_count"), newCount)
        }
        // Makes the next onLeave send the exit event at once and skip fast-skip counting.
        dislikePending = true
    }

    fun onLeave(stayTime: Long, cardType: Int, cardStyle: String?, videoBlackTime: Long?, slideIndex: Int, slideStayTime: org.json.JSONArray?) {
        // A leave within the stay-time cap (in seconds) counts as a fast skip.
        val running = stayTime / 1000 < cardStayTimeCap
        if (dislikePending) {
            reportExit(stayTime, cardType, cardStyle, videoBlackTime, -1, null)
            return
        }
        // With cardStayTimeCap 5, a stayTime of 4500 gives 4 and counts as fast, so exit_value 0,
        // while 5000 gives 5 and yields exit_value 2.
        exitValue = if (running) 0 else 2
        // A back-swipe show reports its exit without touching the fast-skip counter.
        if (backswipe) {
            reportExit(stayTime, cardType, cardStyle, videoBlackTime, slideIndex, slideStayTime)
            return
        }
        if (FeatureFlags2.isEnabled()) {
            val tagEnabled = FeatureFlags2.isTagEnabled("TTPlusKevaHelper")
            if (Logger30.isDebug() || tagEnabled) {
                Logger30.print(
                    4, "TTPlusKevaHelper",
                    StringBuilderUtils.assembleAndRecycle(
                        StringBuilderUtils.getBuilder().append("CARD LEAVE DURATION: ").append(stayTime).append(' ')
                    ),
                    tagEnabled
                )
            }
        } else {
            EventLogger4.log(
                "TTPlusKevaHelper",
                StringBuilderUtils.assembleAndRecycle(
                    StringBuilderUtils.getBuilder().append("CARD LEAVE DURATION: ").append(stayTime).append(' ')
                )
            )
        }
        if (running) {
            val r = repo()
            val key = userScopedKey("card_fast_skip_count")
            var count = r.getInt(key, 0)
            if (FeatureFlags2.isEnabled()) {
                val tagEnabled = FeatureFlags2.isTagEnabled("TTPlusKevaHelper")
                if (Logger30.isDebug() || tagEnabled) {
                    Logger30.print(
                        4, "TTPlusKevaHelper",
                        StringBuilderUtils.assembleAndRecycle(
                            StringBuilderUtils.getBuilder().append("CARD FAST COUNT: ").append(count)
                        ),
                        tagEnabled
                    )
                }
            } else {
                EventLogger4.log(
                    "TTPlusKevaHelper",
                    StringBuilderUtils.assembleAndRecycle(
                        StringBuilderUtils.getBuilder().append("CARD FAST COUNT: ").append(count)
                    )
                )
            }
            count += 1
            // With fastSkipCountCap 3 and a stored count of 2, the cap is reached here; startBlock
            // zeroes the counters and tempBlock is set to 1 after it so the exit event carries 1.
            if (count >= fastSkipCountCap) {
                startBlock()
                tempBlock = 1
                reportExit(stayTime, cardType, cardStyle, videoBlackTime, slideIndex, slideStayTime)
                return
            }
            repo().storeInt(userScopedKey("card_fast_skip_count"), count)
        } else {
            // A slower leave resets the run of fast skips to zero.
            repo().storeInt(userScopedKey("card_fast_skip_count"), 0)
        }

        if (blocked) return

        // temp_block is 3 only when the stored show count exactly equals cardFrequencyCap; any
        // larger or smaller count gives 0.
        tempBlock = if (repo().getStringArray(userScopedKey("total_show_dates"), arrayOf()).size == cardFrequencyCap) 3 else 0
        reportExit(stayTime, cardType, cardStyle, videoBlackTime, slideIndex, slideStayTime)
    }

    fun onShow(cardType: Int, cardStyle: String?, extra: String?, afterBackswipe: () -> Unit) {
        // Compares text forms of the styles, so two null styles also match.
        backswipe = lastShowType == cardStyle.toString()
        val bs = if (backswipe) 1 else 0
        val params = ParamBuilder()
        params.putInt(scenarioType, "scenario_type")
        params.putInt(bs, "backswipe")
        params.putInt(cardType, "card_type")
        params.putEncoded("card_style", extra ?: "")
        EventTracker2.track("ttplus_feedcard_show", params.map)
        // Allows one exit event for this show, back-swipe shows included.
        exitReportable = true

        // A back-swipe show sends only the show event and skips the callback, stored dates and
        // state resets below.
        if (backswipe) return

        afterBackswipe()
        lastShowType = cardStyle.toString()

        val monitor = AdMonitorRegistry.get(42)
        AdMonitorReporter.report(monitor, cardStyle)

        val r = repo()
        val key = userScopedKey("total_show_dates")
        // Each counted show appends the current epoch-millisecond time as a string, and onLeave
        // compares the array's size with cardFrequencyCap.
        val dates = r.getStringArray(key, arrayOf()).toMutableList()
        val today = java.util.Date().time.toString()
        dates.add(today)
        repo().storeStringArray(userScopedKey("total_show_dates"), dates.toTypedArray())
        repo().storeLong(userScopedKey("last_show_date"), java.util.Date().time)

        if (FeatureFlags2.isEnabled()) {
            val tagEnabled = FeatureFlags2.isTagEnabled("TTPlusKevaHelper")
            if (Logger30.isDebug() || tagEnabled) {
                Logger30.print(
                    4, "TTPlusKevaHelper",
                    StringBuilderUtils.assembleAndRecycle(
                        StringBuilderUtils.getBuilder().append("CARD SHOW ").append(dates)
                    ),
                    tagEnabled
                )
            }
        } else {
            EventLogger4.log(
                "TTPlusKevaHelper",
                StringBuilderUtils.assembleAndRecycle(
                    StringBuilderUtils.getBuilder().append("CARD SHOW ").append(dates)
                )
            )
        }

        // Clears per-show state so a dislike or block reason from the previous show does not carry
        // into this one.
        refreshNeeded = false
        dislikePending = false
        tempBlock = 0
        repo().storeBoolean(userScopedKey("enable_ad_record"), true)
    }

    /**
     * Records the block start time, zeroes both counters so counting starts fresh, and turns
     * enable_ad_record off; nothing in this class sets blocked back to false.
     */
    fun startBlock() {
        if (FeatureFlags2.isEnabled()) {
            val tagEnabled = FeatureFlags2.isTagEnabled("TTPlusKevaHelper")
            if (Logger30.isDebug() || tagEnabled) {
                Logger30.print(4, "TTPlusKevaHelper", "START BLOCK", tagEnabled)
            }
        } else {
            EventLogger4.log("TTPlusKevaHelper", "START BLOCK")
        }
        repo().storeLong(userScopedKey("block_start_date"), java.util.Date().time)
        repo().storeInt(userScopedKey("card_dislike_count"), 0)
        repo().storeInt(userScopedKey("card_fast_skip_count"), 0)
        repo().storeBoolean(userScopedKey("enable_ad_record"), false)
        blocked = true
    }

    companion object {
        // Prefixes the key with the current user's id.
        @JvmStatic
        fun userScopedKey(key: String): String {
            // A user id of 7 and key card_dislike_count give 7_card_dislike_count, so every stored
            // counter and date is kept apart per account.
            val userId = (ServiceLocator3.accountService() as UserService2).curUserId
            val sb = StringBuilderUtils.getBuilder()
            sb.append(userId).append('_').append(key)
            return StringBuilderUtils.assembleAndRecycle(sb)
        }
    }
}
