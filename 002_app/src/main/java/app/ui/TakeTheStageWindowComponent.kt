/*
 * Keeps each co-host window's take-the-stage rank, score and colour in step with competition
 * events. Score messages, status changes from START to DRAW, perform-order changes during START
 * and the final call each store the newest scores or user orders and then call updateWindow.
 * updateWindow walks linkMicSequence in the perform stage and performSequence otherwise, finds
 * each user's window through matchWidget's window manager and draws rank, score and colour on it.
 * Each drawn window also gets a per-window WindowUpdateTask, keyed by its hash and posted on a
 * main-looper handler after 80 ms. Windows can be found only after bindMatchWidget has set
 * matchWidget, and onReset cancels every queued task and lets initialize run again.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.os.Looper
import com.bytedance.android.live.liveinteract.api.event.MatchCutShortAniEndEvent
import com.bytedance.android.live.liveinteract.competition.core.timer.CompetitionCountTimeEvent
import com.bytedance.android.live.liveinteract.multihost.event.CoHostWindowViewWindowInfoChangeEvent
import com.bytedance.android.live.liveinteract.multihost.event.MultiCoHostWindowViewStateChangeEvent
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostTakeStageStaleWindowUpdateFixSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostTakeTheStageFinalCallAnimEnableSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveTakeTheStageColorItem
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveTakeTheStageColorListConfigSetting
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.color.ColorProtector
import kotlin.jvm.internal.AwS531S0100000_28_I1
import kotlin.jvm.internal.AwS562S0100000_28_I1
import online.lihon.tiktok.R
import lambdas.UpdateRunnable

/**
 * The constructor arguments go straight to BaseWindowComponent. featureEnabledCache later decides
 * visibility, whether the container offset changes and whether the self highlight applies.
 */
class TakeTheStageWindowComponent(
    featureEnabledCache: Boolean,
    dataChannel: DataChannel?,
    dismissCallback: AwS531S0100000_28_I1,
    systemMessages: List<*>
) : BaseWindowComponent(featureEnabledCache, dataChannel, dismissCallback, systemMessages) {

    // 对战组件 → 用于获取连麦窗口管理器
    var matchWidget: MatchBaseWidget? = null

    // 表演顺序的连麦用户列表
    var performSequence: List<CoHostUser>? = null
    // 连麦顺序的连麦用户列表
    var linkMicSequence: List<CoHostUser>? = null

    /**
     * Set while the container is lowered for the final call. updateContainerOffsetY checks it, so
     * each setScale call runs once per transition and repeated calls with the same state do
     * nothing.
     */
    var containerOffsetLowered = false

    /**
     * Read from the score model's isEnabled in initialize. When true, colours come from theme
     * attributes chosen by rank instead of from the configured colour list.
     */
    var useThemeColor: Boolean = false
    /**
     * Guards initialize so the subscriptions and the logger are created once per reset cycle. With
     * the stale-window setting on, updateWindow also refuses to draw until this is true.
     */
    var initialized: Boolean = false
    var stateLogger: StateLogger? = null
    var lastMatchWidget: MatchBaseWidget? = null
    
    /**
     * Bound to the main looper, so delayed window tasks and updateRunnable run on the UI thread,
     * where the window views can be touched.
     */
    val handler = BPEAHandler(Looper.getMainLooper())
    /**
     * Latest score entries. Score messages and status changes replace the whole list, and
     * findRankAndScore reads it for every window.
     */
    var competitionScores: List<ScoreEntry2> = emptyList()
    /**
     * Hash codes of the windows that updateWindow has drawn on; emptied on reset.
     */
    val updatedWindowHashes = mutableSetOf<Int>()
    /**
     * One reusable task per window hash, so repeated updates within the delay overwrite the task's
     * fields instead of queuing more tasks.
     */
    val pendingUpdates = mutableMapOf<Int, WindowUpdateTask>()

    /**
     * updateWindow cancels and re-posts this runnable, and onReset cancels it.
     */
    val updateRunnable = UpdateRunnable(this, 239)

    override fun onReset() {
        super.onReset()
        stateLogger?.log(0, "commonReset")
        updateContainerOffsetY(isFinalCall = false)
        handler.removeCallbacks(updateRunnable)
        // Tasks are removed from the handler before the map is cleared, because after clearing
        // they could no longer be reached to cancel.
        for (task in pendingUpdates.values) {
            handler.removeCallbacks(task)
        }
        pendingUpdates.clear()
        // Only the windows of users in linkMicSequence get their stage views reset.
        linkMicSequence?.let { 
            for (user in it) {
                matchWidget?.windowManager?.findWindow(user.roomKey)?.resetTakeStageView()
            }
        }
        updatedWindowHashes.clear()
        // Clearing this lets the next initialize call run in full.
        initialized = false
    }

    override fun onRelease() {
        super.onRelease()
        // Because of its guard, initialize does nothing here if it has already run since the last
        // reset.
        initialize()
        val dataChannel = dataChannel
        if (featureEnabledCache) {
            TrancoShader0667.WEBP = ""
        }
        // Passing false restores the container if it was lowered. If the container is not lowered
        // or the feature is off, the call does nothing.
        updateContainerOffsetY(isFinalCall = false)
        dataChannel?.y53(MatchCutShortAniEndEvent::class.java)
    }

    /**
     * The component is visible only while featureEnabledCache is false.
     */
    override fun isVisible(): Boolean = !featureEnabledCache

    fun initialize() {
        if (this.initialized) {
            logDebug("init return")
            return
        }
        this.initialized = true
        val enabled = latestModel?.scoreModel?.isEnabled
        this.useThemeColor = enabled.unwrapBoolean()
        // The logger is created only here, so stateLogger stays null and its log calls are skipped
        // until initialize has run.
        this.stateLogger = StateLogger(this.dataChannel)
        val dataChannel = this.dataChannel
        // Each of the three subscriptions registers this component as owner with its own handler
        // object. The guard above means they are made only on the first call after a reset.
        dataChannel?.v53(
            CoHostWindowViewWindowInfoChangeEvent::class.java,
            this,
            AwS562S0100000_28_I1(this, 628)
        )
        dataChannel?.v53(
            MultiCoHostWindowViewStateChangeEvent::class.java,
            this,
            AwS562S0100000_28_I1(this, 629)
        )
        dataChannel?.v53(
            CompetitionCountTimeEvent::class.java,
            this,
            AwS562S0100000_28_I1(this, 630)
        )
    }

    /**
     * Returns the score model's enabled flag. If the model or its score model is missing, both
     * values are logged and the result is false.
     */
    fun isTtsEnabled(): Boolean {
        val latestModel = latestModel
        if (latestModel != null) {
            val scoreModel = latestModel.scoreModel
            if (scoreModel != null) {
                return scoreModel.enabled
            }
        }
        logDebug("latestModel=$latestModel, bizTTSModel=${this.latestModel?.scoreModel}")
        return false
    }

    override fun onMessage(event: CompetitionMessage2) {
        super.onMessage(event)
        // Only score-change dispatches replace the scores and redraw; other messages are left to
        // the base class.
        if (event is ScoreEventDispatcher) {
            competitionScores = event.scores
            ScoreLogger.log("CompetitionScoreChangeMessage", competitionScores)
            updateWindow("CompetitionScoreChangeMessage")
        }
    }

    override fun bindMatchWidget(widget: MatchBaseWidget) {
        super.bindMatchWidget(widget)
        matchWidget = widget
        lastMatchWidget = widget
    }

    override fun onFinalCallStart(withAnimation: Boolean) {
        super.onFinalCallStart(withAnimation)
        val logger = stateLogger
        logger?.log(ViewHider2.dp(5) + TakeTheStageOffsets.getDefault(), "onFinalCallStart")
        // The container is lowered before the windows are redrawn with the current scores.
        updateContainerOffsetY(isFinalCall = true)
        updateWindow("onFinalCallStart. anim=$withAnimation")
        // Shown only when the feature flag is off and the status from neighborIds is anything
        // other than PUNISH.
        if (!this.featureEnabledCache && neighborIds.invoke() != CompetitionStatus.PUNISH) {
            ReuseViewHolder.show(2131853479)
        }
    }

    fun updateContainerOffsetY(isFinalCall: Boolean) {
        // Acts only when featureEnabledCache is true. Lowering passes 40f and 1 with the
        // final-call animation setting, and restoring passes 0f, 0 and true.
        if (!featureEnabledCache) {
            return
        }
        if (isFinalCall) {
            if (!containerOffsetLowered) {
                containerOffsetLowered = true
                logInfo("updateContainerOffsetY down to 40")
                ServiceLocator18.getInstance().getLinkSession()?.getController()?.setScale(40f, 1, LiveCoHostTakeTheStageFinalCallAnimEnableSetting.isEnable())
                val oldTag = TrancoShader0667.currentTag
                TrancoShader0667.WEBP = ""
            }
        } else {
            if (containerOffsetLowered) {
                containerOffsetLowered = false
                logInfo("updateContainerOffsetY set to 0")
                ServiceLocator18.getInstance().getLinkSession()?.getController()?.setScale(0f, 0, true)
            }
        }
    }

    fun updateWindow(caller: String) {
        // With the stale-window setting off, every call draws. With it on, drawing needs
        // initialize to have run and latestModel to be set; otherwise the pending updateRunnable
        // is dropped, so no delayed pass stays queued.
        if (!LiveCoHostTakeStageStaleWindowUpdateFixSetting.isEnable() || (this.initialized && this.latestModel != null)) {
            logDebug("updateWindow (show) stack: ${android.util.Log.getStackTraceString(Throwable())}")
            // Set when any user's window does not exist yet, so that a single delayed pass is
            // queued after the loop.
            var foundAnyWindowMissing = false

            // The perform stage walks link-mic order and the other stage walks perform order. A
            // user with no window is logged and skipped.
            if (isPerformStage) {
                linkMicSequence?.forEachIndexed { index, user ->
                    val window = matchWidget?.windowManager?.findWindow(user.roomKey)
                    val title = user.userInfo?.displayName ?: ""
                    if (window == null) {
                        logDebug("after finalCall, updateWindow cannot find window of $title, caller=$caller")
                        foundAnyWindowMissing = true
                    } else {
                        val rankAndScore = findRankAndScore(user.userId, competitionScores)
                        val color = getWindowColor(window.context, user.userId, rankAndScore.first, isPerformStage = true)
                        // A contrast colour exists only in theme mode: rank 1 uses one attribute,
                        // and every other rank, including 0 for an unscored user, uses the other.
                        val contrastColor = if (useThemeColor) {
                            val ctx = window.context
                            if (rankAndScore.first == 1L) {
                                ThemeColorUtils.resolveColor(R.attr.evp, ctx)
                            } else {
                                ThemeColorUtils.resolveColor(R.attr.evq, ctx)
                            }
                        } else null
                        logInfo("after finalCall, updateWindow $title, linkedMicIndex:$index, rank:${rankAndScore.first}, score:${rankAndScore.second}, color:$color, caller=$caller")
                        window.showTakeTheStageScoreRankInEqualState(rankAndScore.first, rankAndScore.second, color, contrastColor, useThemeColor)
                        window.showTakeTheStageBottomShadowLayout(hasOwnBg = false, false)
                        val count = linkMicSequence?.size ?: 0
                        // The perform stage always passes false for both isTtsOff and hasNeighbor.
                        scheduleWindowUpdate(window, count, isPerformStage = true, isTtsOff = false, hasNeighbor = false, caller = title)
                        updatedWindowHashes.add(window.hashCode())
                    }
                }
            } else {
                performSequence?.forEachIndexed { index, user ->
                    val window = matchWidget?.windowManager?.findWindow(user.roomKey)
                    val title = user.userInfo?.displayName ?: ""
                    if (window == null) {
                        logDebug("before finalCall, updateWindow cannot find window of $title, caller=$caller")
                        foundAnyWindowMissing = true
                    } else {
                        val rankAndScore = findRankAndScore(user.userId, competitionScores)
                        val color = getWindowColor(window.context, user.userId, rankAndScore.first, isPerformStage = false)
                        logInfo("before finalCall, updateWindow $title, performIndex:$index, rank:${rankAndScore.first}, score:${rankAndScore.second}, color:$color, caller=$caller")
                        // The own-background highlight applies only when the feature is off, only
                        // to the current user, and never to the performer at index 0.
                        val isSelf = !this.featureEnabledCache && index != 0 && CurrentUserProvider2.getCurrentUserId() == user.userId
                        window.showTakeTheStageBottomShadowLayout(hasOwnBg = isSelf, useThemeColor)
                        val count = performSequence?.size ?: 0
                        // Example: with two performers, index 1 gets true and index 0 gets false;
                        // with three performers, every index gets false.
                        val hasNeighbor = index > 0 && count == 2
                        val contrastColor = if (useThemeColor) {
                            val ctx = window.context
                            if (rankAndScore.first == 1L) {
                                ThemeColorUtils.resolveColor(R.attr.evp, ctx)
                            } else {
                                ThemeColorUtils.resolveColor(R.attr.evq, ctx)
                            }
                        } else null
                        window.showTakeTheStageScoreRankInPerformStage(rankAndScore.first, rankAndScore.second, index, color, contrastColor, hasNeighbor, useThemeColor)
                        val seqCount = performSequence?.size ?: 0
                        // isTtsOff is the inverse of isTtsEnabled, so a missing score model counts
                        // as off.
                        val showTts = !isTtsEnabled()
                        scheduleWindowUpdate(window, seqCount, isPerformStage = false, isTtsOff = showTts, hasNeighbor = hasNeighbor, caller = title)
                        updatedWindowHashes.add(window.hashCode())
                    }
                }
            }
            // The earlier delayed post is cancelled first, so this method leaves at most one post
            // of updateRunnable queued. It is posted again, with an 80 ms delay, only if some
            // window was missing.
            handler.removeCallbacks(updateRunnable)
            if (foundAnyWindowMissing) {
                ComponentStateCallback.postDelayed(80L, handler, updateRunnable)
            }
        } else {
            logDebug("updateWindow skipped for stale component, caller=$caller, isInited=${this.initialized}, latestModel=${this.latestModel}")
            handler.removeCallbacks(updateRunnable)
        }
    }

    override fun onStatusChange(status: CompetitionStatus, record: ChannelInfoHolder?) {
        super.onStatusChange(status, record)
        // The range check follows the enum's declaration order and includes both START and DRAW. A
        // null record yields empty scores, so every window then shows rank 0 and score 0.
        if (status >= CompetitionStatus.START && status <= CompetitionStatus.DRAW) {
            val scores = record?.scoreEntries ?: emptyList()
            competitionScores = scores
            ScoreLogger.log("onStatusChange. curStatus=${status.statusName}", competitionScores)
            updateWindow("onStatusChange. curStatus=${status.statusName}")
        }
    }

    override fun onStateEvent(sourceType: ScoreSourceType, timeMs: Long) {
        super.onStateEvent(sourceType, timeMs)
        // State events trigger initialization lazily, and the guard makes repeated calls cheap.
        initialize()
    }

    // 主题色模式按排名取色，否则按配置取色，配置无效时使用默认色
    fun getWindowColor(context: Context, userId: Long, rank: Long, isPerformStage: Boolean): Int {
        // In theme mode the rank alone picks the colour: rank 1 takes evo, rank 0 takes evr, and
        // any other rank takes euf in the perform stage and evr otherwise. Outside theme mode, the
        // user's colour index from the score model, 0 when there is no model, selects an item from
        // the configured colour list.
        val themed = useThemeColor
        var colorIndex = 0L
        if (themed) {
            if (rank == 1L) {
                return ThemeColorUtils.resolveColor(R.attr.evo, context)
            }
            if (rank == 0L) {
                return ThemeColorUtils.resolveColor(R.attr.evr, context)
            }
            if (isPerformStage) {
                return ThemeColorUtils.resolveColor(R.attr.euf, context)
            }
            return ThemeColorUtils.resolveColor(R.attr.evr, context)
        }
        val latestModel = latestModel
        if (latestModel != null) {
            val scoreModel = latestModel.scoreModel
            if (scoreModel != null) {
                colorIndex = scoreModel.getColorIndex(userId)
            }
        }
        val index = colorIndex.toInt()
        val item: LiveTakeTheStageColorItem? =
            TakeTheStageColorHelper.findColorItem(LiveTakeTheStageColorListConfigSetting.getValue(), index)
        val hexStr = item?.rankComponentColor?.hexStr ?: ""
        // A missing or unparseable hex string makes parseColor throw, and the catch then falls
        // back by index. For example, index 2 gives #22A9F2, while any index outside 0 to 3 gives
        // 0.
        return try {
            Color.parseColor(hexStr)
        } catch (e: Exception) {
            when (index) {
                0 -> ColorProtector.parseColor("#8B38FF")
                1 -> ColorProtector.parseColor("#F28430")
                2 -> ColorProtector.parseColor("#22A9F2")
                3 -> ColorProtector.parseColor("#FF3969")
                else -> 0
            }
        }
    }

    override fun onPerformListChanged(
        oldPerformIndex: Int,
        newPerformIndex: Int,
        oldLinkMicSequence: List<CoHostUser>,
        oldPerformSequence: List<CoHostUser>,
        newLinkMicSequence: List<CoHostUser>,
        newPerformSequence: List<CoHostUser>
    ) {
        logDebug("onPerformListChanged stack: ${android.util.Log.getStackTraceString(Throwable())}")
        // The new lists are stored and drawn only while the status is START. In any other status,
        // the old and new lists are only logged.
        if (neighborIds.invoke() != CompetitionStatus.START) {
            logDebug("onPerformListChanged, curLinkMicSequence=$oldLinkMicSequence, curPerformSequence=$oldPerformSequence, curPerformerLinkMicIndex=$oldPerformIndex, newLinkMicSequence=$newLinkMicSequence, newPerformSequence=$newPerformSequence, newPerformerLinkMicIndex=$newPerformIndex")
            return
        }
        performSequence = newPerformSequence
        linkMicSequence = newLinkMicSequence
        logInfo("onPerformListChanged")
        updateWindow("onPerformListChanged")
    }

    fun scheduleWindowUpdate(
        window: CoHostWindowView,
        listSize: Int,
        isPerformStage: Boolean,
        isTtsOff: Boolean,
        hasNeighbor: Boolean,
        caller: String
    ) {
        val windowHash = window.hashCode()
        // Calls for the same window collapse. The existing task is reused, its queued run under
        // the windowHash token is removed, its fields are overwritten, and it is scheduled again
        // 80 ms later, so only the last parameters take effect.
        val task = pendingUpdates[windowHash] ?: WindowUpdateTask(window)
        handler.removeCallbacks(task, windowHash)
        task.apply {
            currentListSize = listSize
            this.isPerformStage = isPerformStage
            this.isTtsOff = isTtsOff
            this.hasNeighbor = hasNeighbor
            this.isThemeColor = useThemeColor
            this.caller = caller
        }
        pendingUpdates[windowHash] = task
        HandlerUtils.schedule(handler, task, windowHash, 80L)
    }

    override fun getComponentName(): String = "TakeTheStageWindowComponent"

    companion object {
        // 按参赛者找到对应的连麦用户，返回该用户的 (rank, score)，找不到时为 (0, 0)
        @JvmStatic
        fun findRankAndScore(userId: Long, scores: List<ScoreEntry2>): Pair<Long, Long> {
            // Each entry is credited to the first linked user, in getLinkedUsers order, who
            // appears among its participants; entries that match no linked user are dropped, and a
            // later entry for the same user overwrites an earlier one. Example: an entry with rank
            // 1, score 500 and linked participant 42 maps 42 to (1, 500). Asking for 42 then
            // returns that pair, and asking for 7 returns (0, 0).
            val allMatchUsers = ServiceLocator18.getInstance().getLinkedUsers(true)
            val scoreMap = mutableMapOf<Long, Pair<Long, Long>>()
            for (entry in scores) {
                val matchedUser = allMatchUsers.firstOrNull { user ->
                    entry.participants.any { participant -> participant.userId == user.userId }
                }
                if (matchedUser != null) {
                    scoreMap[matchedUser.userId] = entry.rank to entry.score
                }
            }
            return scoreMap[userId] ?: (0L to 0L)
        }
    }
}
