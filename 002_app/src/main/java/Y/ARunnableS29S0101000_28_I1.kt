/*
 * Runs one of many small UI follow-up tasks through a single Runnable. The taskType set at
 * construction picks a branch of run(). That branch casts target to the type it expects and reads
 * intArg as an index, token, offset, count, height, level or resource id. Every branch calls
 * TraceLogger.begin and then TraceLogger.end under a fixed label on each path that returns
 * normally, and all but branches 9, 14, 15 and 16 send any Throwable through
 * ExceptionFilter.shouldIgnore. Several branches compare a token in intArg with one held by the
 * target, so an outdated task does nothing. Branch 4 builds a Lynx kit view and then posts a
 * second instance with taskType 5 and the same token to load and attach it.
 */
package Y

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.live.liveinteract.api.BattleBonusTaskShowChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleDrawTimeLeftChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleHighScoreNoticeEvent
import com.bytedance.android.live.liveinteract.match.business.event.BattleItemExtraTimeCardSentEvent
import com.bytedance.android.live.liveinteract.match.business.event.BattleMatchThemeDisplayResourceUpdateEvent
import com.bytedance.android.live.liveinteract.match.business.event.BattlePunishTimeLeftChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleShowIcyClashBySystemTriggerEvent
import com.bytedance.android.live.liveinteract.match.business.event.BattleTimeLeftChannel
import com.bytedance.android.live.liveinteract.match.remote.api.LinkBattleApi
import com.bytedance.android.live.liveinteract.match.ui.fragment.MatchPlaybookFragment
import com.bytedance.android.live.liveinteract.match.ui.fragment.catalog.MatchPlaybookCatalogPageFragment
import com.bytedance.android.live.liveinteract.multihost.biz.link.fragment.MultiHostInviteListFragmentV2
import com.bytedance.android.live.liveinteract.multihost.biz.lynx.InteractionLynxContainerLayout
import com.bytedance.android.live.liveinteract.multihost.biz.lynx.LynxCommonData
import com.bytedance.android.live.liveinteract.multihost.biz.lynx.event.LynxMatchSourceChannel
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchEnigmaDebugSettings
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchLynxConfigSetting
import com.bytedance.android.livesdk.model.message.LinkMicBattleMessage
import com.bytedance.android.livesdk.rank.api.MatchRankScoreAddedEvent
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.tux.input.TuxTextView
import kotlin.jvm.internal.AwS219S0300000_28_I1
import kotlin.jvm.internal.AwS562S0100000_28_I1
import kotlin.jvm.internal.AwS96S0201000_28_I1
import online.lihon.tiktok.R
import org.json.JSONObject
import shared.AnchorPanelHolder
import shared.AnimatorTriggerRunnable
import shared.ApiFactory
import app.ui.BattleCountdownController
import shared.CancelCountdownHolder
import shared.DimenUtils
import app.ui.EditPresenter2
import shared.EventBus5
import shared.ExceptionFilter
import shared.HighlightSpriteView
import shared.ImageViewHelper
import shared.InteractionEventListener
import app.ui.JsonConverter2
import app.ui.LayoutState3
import shared.LinkMicBattleMessageHolder
import Y.ListUtil
import shared.ListUtils2
import app.ui.LiveCenterMainView
import app.ui.LiveMatchBasicScoreComponent
import app.ui.LiveMatchIndividualProgressBar
import shared.LiveTabLayoutHolder
import shared.Logger7
import shared.LynxContainerConfig
import shared.LynxDataBuilder
import shared.MapUtils
import shared.MatchFeedWidgetPresenter
import app.ui.MatchSeatView
import app.ui.MusicHealthBarHost
import app.ui.PageChangeListener3
import shared.PageStateHolder
import app.ui.PlaybookDetailView
import shared.PositionSmoothScroller
import shared.RequestMonitor
import shared.SchedulerTransformer
import app.ui.ScoreData
import shared.SearchStatusHolder
import app.ui.ServiceLocator18
import shared.ServiceLocator3
import shared.SmoothScrollerImpl
import shared.SparkNCardsAnimatorHelper
import shared.StatusClose
import shared.StatusOpen
import shared.StringBuilderUtils
import app.ui.TabItem6
import shared.TargetScoreResolver
import app.ui.TimeEvent
import shared.TipsHolder
import shared.TraceLogger
import shared.Utils
import Y.ViewPropertyHelper
import shared.ViewUtils
import shared.VisibilityTracker

/**
 * Holds only its three fields and reads them each time run() is called. The when in run() has no
 * else branch, so a taskType outside 0 to 20 makes run() do nothing. The longer branches are split
 * out into setMvpSeat, checkBattleInfo, hideCountdownAfterFade, hideStatusTextAfterFade and
 * startTipsScroll, which read intArg and target directly rather than taking parameters.
 */
class ARunnableS29S0101000_28_I1 : Runnable {

    /**
     * Picks the branch of run() and is never changed after construction; toString() also prints it
     * as a prefix.
     */
    @JvmField
    val taskType: Int

    /**
     * The object the chosen branch acts on, and its expected type differs per branch:
     * LiveMatchBasicScoreComponent for 0, InteractionLynxContainerLayout for 4 and 5,
     * PageStateHolder for 7 and 8, and so on. A target of the wrong type throws ClassCastException
     * at the cast, and that exception then goes through the branch's exception filter where the
     * branch has one.
     */
    @JvmField
    var target: Any?

    @JvmField
    var intArg: Int

    /**
     * Parameters come in the order intArg, target, taskType, which is not the order the fields are
     * declared in. Branch 4 therefore builds its follow-up as (arg, obj, 5). What intArg means
     * depends on the branch: a rank or tab index, a request token, a pixel offset or height, an
     * item count, a level or an image resource id.
     */
    constructor(intArg: Int, target: Any?, taskType: Int) {
        this.taskType = taskType
        this.intArg = intArg
        this.target = target
    }

    override fun run() {
        val type = this.taskType
        val arg = this.intArg
        // obj is a var because several branches overwrite it with the cast result. Later reads of
        // this.target in branches 4 and 5 still refer to the same object.
        var obj = this.target
        when (type) {
            // Clears the individual-match state first: not showing, no pending or last rank index,
            // and no switch in progress. It then shows the score of the rank item at index arg,
            // provided a match session, its rank list and that item all exist. If any of these
            // lookups gives null, the cleared state stays and nothing else changes.
            0 -> {
                TraceLogger.begin("LiveMatchBasicScoreComponent@a46c.handleIndividualMatchHide\$1")
                try {
                    obj = obj as LiveMatchBasicScoreComponent
                    obj.individualMatchShowing = false
                    obj.pendingRankIndex = -1
                    obj.lastRankIndex = -1
                    obj.rankSwitching = false
                    // getMatchSession is called with false here and again below. A null session
                    // skips the whole score update.
                    val session = ServiceLocator18.getInstance().getMatchSession(false)
                    if (session != null) {
                        val rankLiveData = session.getRankList()
                        if (rankLiveData != null) {
                            val rankList = rankLiveData.value
                            if (rankList != null) {
                                // arg is the rank index. With a list of 3 items, arg 5 gives null
                                // and ends the update right after the state reset.
                                val rankItem = ListUtil.getOrNull(arg, rankList) as ScoreData?
                                if (rankItem != null) {
                                    val session2 = ServiceLocator18.getInstance().getMatchSession(false)
                                    // Falls back to 0L when no session is returned at this point.
                                    // The same id feeds both the resolver and the self check in
                                    // the formatScore call.
                                    val currentUserId = if (session2 != null) session2.getCurrentUserId() else 0L
                                    val result = TargetScoreResolver.resolve(rankItem, false, obj.isAnchor, currentUserId)
                                    // The second argument is true only when the viewer is an
                                    // anchor and this rank item is the viewer's own, meaning
                                    // isAnchor is true and rankItem.userId equals currentUserId.
                                    val scoreText = obj.formatScore(
                                        result.value, obj.isAnchor && rankItem.userId == currentUserId
                                    )
                                    // currentRankIndex is updated only on this path, after the
                                    // item was found. A failed lookup leaves the previous index in
                                    // place.
                                    obj.currentRankIndex = arg
                                    obj.scoreTextView?.text = scoreText
                                    // Adds the self enigma score from LiveMatchEnigmaDebugSettings
                                    // to the raw score. A score of 1200 with a setting of 50 gives
                                    // targetScore 1250; with a setting of 0 it is just the raw
                                    // score.
                                    obj.targetScore =
                                        rankItem.score + LiveMatchEnigmaDebugSettings.INSTANCE.getSelfEnigmaScore()
                                    // When the resolver reports showsPlusX, this sets the n99
                                    // container, the static mask icon and the static mask text to
                                    // VISIBLE (0). This branch only ever shows them; it never
                                    // hides them when showsPlusX is false.
                                    if (result.showsPlusX) {
                                        ViewUtils.setLayoutVisibility(0, obj.findViewById<View>(R.id.n99) as ConstraintLayout?)
                                        val view: View? = obj.staticMaskIconView
                                        if (view != null) {
                                            ViewUtils.setViewVisibility(0, view)
                                        }
                                        val tuxTextView: TuxTextView? = obj.staticMaskTextView
                                        if (tuxTextView != null) {
                                            ViewUtils.setTuxTextVisibility(tuxTextView, 0)
                                        }
                                        Logger7.d(
                                            "LiveMatchBasicScoreComponent",
                                            StringBuilderUtils.build(
                                                StringBuilderUtils.obtain()
                                                    .append("[enigmaTiming] staticMaskIcon->VISIBLE from=updateTargetScore_showsPlusX battleId=".toString())
                                                    .append(LiveMatchBasicScoreComponent.getBattleId())
                                            ) as String?
                                        )
                                    }
                                    // The progress bar is refreshed last, after currentRankIndex,
                                    // the score text and targetScore have all been set.
                                    val progressBar: LiveMatchIndividualProgressBar? =
                                        obj.individualProgressBar
                                    progressBar?.refresh()
                                    Logger7.i(
                                        "LiveMatchBasicScoreComponent", StringBuilderUtils.build(
                                            StringBuilderUtils.obtain()
                                                .append("switchToFirstRankImmediate: switched to index=".toString())
                                                .append(arg)
                                                .append(", score=")
                                                .append(scoreText)
                                        )
                                    )
                                }
                            }
                        }
                    }
                } catch (th: Throwable) {
                    // An exception the filter does not ignore leaves run() through the rethrow,
                    // and the TraceLogger.end after the catch is then skipped. An ignored
                    // exception falls through, so the trace still ends.
                    if (!ExceptionFilter.shouldIgnore(
                            th
                        )
                    ) {
                        throw th
                    }
                }
                TraceLogger.end("LiveMatchBasicScoreComponent@a46c.handleIndividualMatchHide\$1")
                return
            }

            // Only runs when the catalog view pager exists. It looks up the child fragment whose
            // tag is the character f followed by arg; for example, arg 2 gives the tag f2.
            1 -> {
                TraceLogger.begin("MatchPlaybookFragment@7569.activateCatalogTab\$2")
                try {
                    obj = obj as MatchPlaybookFragment
                    if (obj.catalogViewPager != null) {
                        // arg is widened to Long before it is appended, so the tag holds the same
                        // digits as the Int. The fragment manager of the playbook fragment is
                        // searched by that exact tag.
                        val fragment: Fragment? = obj.childFragmentManager.findFragmentByTag(
                            StringBuilderUtils.build(
                                StringBuilderUtils.obtain().append('f').append(arg.toLong())
                            )
                        )
                        // A missing fragment or one of another type ends the branch quietly. So
                        // does a catalog page that has no animator helper.
                        if (fragment is MatchPlaybookCatalogPageFragment) {
                            val matchPlaybookCatalogPageFragment: MatchPlaybookCatalogPageFragment? =
                                fragment as MatchPlaybookCatalogPageFragment?
                            if (matchPlaybookCatalogPageFragment != null) {
                                val animatorHelper: SparkNCardsAnimatorHelper? =
                                    matchPlaybookCatalogPageFragment.animatorHelper
                                if (animatorHelper != null) {
                                    // The AnimatorTriggerRunnable is given 3, the helper and the
                                    // label catalog_active. It is handed to HandlerHook.viewPost
                                    // with the helper's host view rather than being run inline
                                    // here.
                                    HandlerHook.viewPost(
                                        animatorHelper.hostView,
                                        AnimatorTriggerRunnable(3, animatorHelper, "catalog_active"))
                                }
                            }
                        }
                    }
                } catch (th: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(
                            th
                        )
                    ) {
                        throw th
                    }
                }
                TraceLogger.end("MatchPlaybookFragment@7569.activateCatalogTab\$2")
                return
            }

            2 -> {
                TraceLogger.begin("MatchMvpSeatView@5104.setMvpSeat\$2")
                try {
                    setMvpSeat()
                } catch (th: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(th)) {
                        throw th
                    }
                }
                TraceLogger.end("MatchMvpSeatView@5104.setMvpSeat\$2")
                return
            }

            // Scrolls the detail RecyclerView by arg pixels on the y axis and 0 on the x axis. A
            // null recycler view makes this a no-op.
            3 -> {
                TraceLogger.begin("PlaybookDetailView@ddb3.layoutManager\$1\$scrollToPositionWithOffset\$1")
                try {
                    val recyclerView: RecyclerView? =
                        (obj as PlaybookDetailView).recyclerView
                    recyclerView?.scrollBy(0, arg)
                } catch (th: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(
                            th
                        )
                    ) {
                        throw th
                    }
                }
                TraceLogger.end("PlaybookDetailView@ddb3.layoutManager\$1\$scrollToPositionWithOffset\$1")
                return
            }

            // Runs a scheduled Lynx view creation for request token arg. It clears the pending
            // runnable and stops if the token is outdated. Otherwise it marks the layout LOADING
            // and, unless the layout was released and the schema is empty, does four things:
            // builds the init data, wires the event listener and countdown controller, creates the
            // kit view, and posts branch 5 to load it.
            4 -> {
                TraceLogger.begin("InteractionLynxContainerLayout@8922.scheduleCreateIfNeeded\$runnable\$1")
                try {
                    obj = obj as InteractionLynxContainerLayout
                    // Cleared before the token check, so even an outdated run leaves no pending
                    // creation recorded on the layout.
                    obj.pendingCreateRunnable = null
                    // A mismatch means createToken has moved on since this task was scheduled; for
                    // example, token 3 runs while createToken is already 4. The run then only logs
                    // both values and returns. It ends its own trace, because the early return
                    // skips the end after the catch.
                    if (obj.createToken != arg) {
                        val list = InteractionLynxContainerLayout.LYNX_EVENTS
                        val cancelMessage = ViewPropertyHelper.format(
                            arg, StringBuilderUtils.build(
                                StringBuilderUtils.obtain()
                                    .append("pending create cancelled current=")
                                    .append(
                                        (this.target as InteractionLynxContainerLayout?)!!.createToken
                                    )
                            )
                        )
                        Logger7.i("InteractionLynxContainerLayout", cancelMessage)
                        TraceLogger.end("InteractionLynxContainerLayout@8922.scheduleCreateIfNeeded\$runnable\$1")
                        return
                    }
                    // LOADING is set before the released check. A released layout therefore ends
                    // up in LOADING without any view being created.
                    obj.loadState = LayoutState3.LOADING
                    if (!obj.isReleased()) {
                        val list = InteractionLynxContainerLayout.LYNX_EVENTS
                        Logger7.i(
                            "InteractionLynxContainerLayout",
                            ViewPropertyHelper.format(arg, "doCreateSparkLynxView"))
                        val setting = LiveMatchLynxConfigSetting.INSTANCE
                        val schema = setting.schemaV2()
                        // An empty schema only logs an error. No kit view is created, no deferred
                        // load is posted and the Lynx events are not registered, because all of
                        // that sits in the else branch.
                        if (schema.length == 0) {
                            Logger7.e(
                                "InteractionLynxContainerLayout",
                                ViewPropertyHelper.format(
                                    arg, "schema is empty when doCreateSparkLynxView"
                                )
                            )
                        } else {
                            val linkMicBattleMessageHolder: LinkMicBattleMessageHolder?
                            Logger7.i(
                                "InteractionLynxContainerLayout",
                                ViewPropertyHelper.format(
                                    arg, StringBuilderUtils.build(
                                        StringBuilderUtils.obtain()
                                            .append("doCreateSparkLynxView schema=").append(schema)
                                    )
                                )
                            )
                            // The battle message is read from the holder stored under
                            // LynxMatchSourceChannel. Without a data channel, or with no holder in
                            // it, both the holder and the message stay null and go to the init
                            // data builder as null.
                            val dataChannel: DataChannel? = obj.dataChannel
                            val linkMicBattleMessage: LinkMicBattleMessage?
                            if (dataChannel != null) {
                                linkMicBattleMessageHolder =
                                    dataChannel.get(LynxMatchSourceChannel::class.java) as LinkMicBattleMessageHolder?
                                linkMicBattleMessage = linkMicBattleMessageHolder?.message
                            } else {
                                linkMicBattleMessageHolder = null
                                linkMicBattleMessage = null
                            }

                            // LynxDataBuilder gets the data channel plus a callback built from the
                            // layout, the message and the holder.
                            val lynxCommonData: LynxCommonData = LynxDataBuilder.build(
                                obj.dataChannel,
                                AwS219S0300000_28_I1(
                                    obj, linkMicBattleMessage, linkMicBattleMessageHolder, 31))
                            // The init data is serialized once. That same string is logged below
                            // and later parsed into the initialData entry for the kit view.
                            val json = GsonProtectorUtils.toJson(
                                JsonConverter2.getGson(), lynxCommonData
                            ) as String
                            Logger7.i(
                                "InteractionLynxContainerLayout",
                                ViewPropertyHelper.format(
                                    arg, StringBuilderUtils.build(
                                        StringBuilderUtils.obtain()
                                            .append("initData=").append(json)
                                    )
                                )
                            )
                            // When the title bar is not pinned, only setupUnpinnedTitleBar runs.
                            // When it is pinned, the listener and countdown wiring below runs only
                            // if both a data channel and a host context are present.
                            if (!setting.titleBarEnablePinned()) {
                                obj.setupUnpinnedTitleBar()
                            } else {
                                val dataChannel2: DataChannel? = obj.dataChannel
                                if (dataChannel2 != null) {
                                    val context: Context? = obj.getHostContext()
                                    if (context != null) {
                                        // detach the previous listener before registering a new one
                                        val oldEventListener = obj.eventListener
                                        // Only a listener still marked as observing is detached,
                                        // and its flag is then cleared. This way a repeated
                                        // creation never leaves two listeners attached to the same
                                        // channel.
                                        if (oldEventListener != null && oldEventListener.observing) {
                                            oldEventListener.channel.removeObservers(oldEventListener)
                                            oldEventListener.observing = false
                                        }
                                        val eventListener = InteractionEventListener(
                                            dataChannel2, obj
                                        )
                                        // The observing flag guards the six observe calls, so this
                                        // listener subscribes to each event type at most once.
                                        // Each subscription gets its own AwS562S0100000_28_I1
                                        // callback index.
                                        if (!eventListener.observing) {
                                            eventListener.observing = true
                                            dataChannel2.observe(
                                                MatchRankScoreAddedEvent::class.java,
                                                eventListener,
                                                AwS562S0100000_28_I1(eventListener, 693))
                                            dataChannel2.observe(
                                                BattleHighScoreNoticeEvent::class.java,
                                                eventListener,
                                                AwS562S0100000_28_I1(eventListener, 694))
                                            dataChannel2.observe(
                                                BattleItemExtraTimeCardSentEvent::class.java,
                                                eventListener,
                                                AwS562S0100000_28_I1(eventListener, 695))
                                            dataChannel2.observe(
                                                BattleMatchThemeDisplayResourceUpdateEvent::class.java,
                                                eventListener,
                                                AwS562S0100000_28_I1(eventListener, 696))
                                            dataChannel2.observe(
                                                BattleShowIcyClashBySystemTriggerEvent::class.java,
                                                eventListener,
                                                AwS562S0100000_28_I1(eventListener, 697))
                                            dataChannel2.observe(
                                                BattleBonusTaskShowChannel::class.java,
                                                eventListener,
                                                AwS562S0100000_28_I1(eventListener, 698))

                                            // Replays the bonus task state that is already in the
                                            // channel: true opens the bonus task status and false
                                            // closes it. A null value leaves the status untouched.
                                            val bonusTaskShown =
                                                dataChannel2.get(BattleBonusTaskShowChannel::class.java) as Boolean?
                                            if (bonusTaskShown != null) {
                                                if (bonusTaskShown) {
                                                    obj.onBonusTaskStatus(StatusOpen.INSTANCE)
                                                } else {
                                                    obj.onBonusTaskStatus(StatusClose.INSTANCE)
                                                }
                                            }
                                        }
                                        // Stored even if the observe block was skipped, so that
                                        // the next creation finds this listener and detaches it
                                        // first.
                                        obj.eventListener = eventListener
                                        val battleCountdownController = obj.countdownController
                                        // A registered previous controller is removed from its
                                        // channel and reset before the new one replaces it. The
                                        // reset covers the last event and payload, the punish and
                                        // draw phases, time left and the callback.
                                        if (battleCountdownController != null && battleCountdownController.registered) {
                                            battleCountdownController.dataChannel.removeObservers(battleCountdownController)
                                            battleCountdownController.registered = false
                                            battleCountdownController.lastTimeEvent = null
                                            battleCountdownController.lastEventPayload = null
                                            battleCountdownController.punishPhase = false
                                            battleCountdownController.drawPhase = false
                                            battleCountdownController.timeLeft = 0L
                                            battleCountdownController.countdownCallback = null
                                        }
                                        // The new controller takes the host context, the data
                                        // channel, the scene read from the layout's configLazy
                                        // value, and the layout itself.
                                        val countdownController = BattleCountdownController(
                                            context,
                                            dataChannel2,
                                            (obj.configLazy.value as LynxContainerConfig).scene,
                                            obj)
                                        if (!countdownController.registered) {
                                            countdownController.registered = true
                                            // timeLeft is taken from the current
                                            // BattleTimeLeftChannel value before the observers are
                                            // added, so the controller has a remaining time before
                                            // the first update arrives. If the channel holds no
                                            // value, it starts at 0L.
                                            val timeEvent =
                                                dataChannel2.get(BattleTimeLeftChannel::class.java) as TimeEvent?
                                            countdownController.timeLeft = timeEvent?.remaining ?: 0L
                                            dataChannel2.observe(
                                                BattleTimeLeftChannel::class.java,
                                                countdownController,
                                                AwS562S0100000_28_I1(countdownController, 686))
                                            dataChannel2.observe(
                                                BattlePunishTimeLeftChannel::class.java,
                                                countdownController,
                                                AwS562S0100000_28_I1(countdownController, 687))
                                            dataChannel2.observe(
                                                BattleDrawTimeLeftChannel::class.java,
                                                countdownController,
                                                AwS562S0100000_28_I1(countdownController, 688))
                                        }
                                        // The controller is stored on the layout before bind is
                                        // called with countdownTarget.
                                        obj.countdownController = countdownController
                                        countdownController.bind(obj.countdownTarget)
                                    }
                                }
                            }
                            // Defers flushing the init data by setting holdFlushUntilOpen, but
                            // only when replayOpenBeforePkStartEnable is on and the battle message
                            // has action 7. In every other case, including a null message,
                            // flushInitData runs immediately.
                            if (setting.replayOpenBeforePkStartEnable() && linkMicBattleMessage != null && linkMicBattleMessage.action == 7) {
                                obj.holdFlushUntilOpen = true
                                val logMessage =
                                    obj.withLogState("initData action=ACCEPT, hold flush until OPEN")
                                Logger7.i("InteractionLynxContainerLayout", logMessage)
                            } else {
                                obj.flushInitData()
                            }
                            // The host context is read again here, whichever title bar path ran.
                            // Without a context only an error is logged, and this token gets no
                            // kit view and no deferred load.
                            val context2: Context? = obj.getHostContext()
                            if (context2 != null) {
                                val service = ServiceLocator3.getService(
                                    IHybridContainerService::class.java)
                                // The serialized JSON is parsed back into a JSONObject and becomes
                                // the only initialData entry of the params map. That map is
                                // captured, together with obj and arg, by the callback passed to
                                // createKitView.
                                val initialData = JSONObject(json)
                                val params = MapUtils.mapOf(Pair("initialData", initialData))
                                obj.kitView = service.createKitView(
                                    context2, schema, obj,
                                    false, AwS96S0201000_28_I1(obj, arg, params, 1))
                                val view = obj.contentView
                                // A new instance with taskType 5 and the same token finishes the
                                // job: it loads the kit view and attaches its real view. If the
                                // token has changed or the kit view is missing by the time it
                                // runs, it skips the work.
                                val deferredLoadRunnable =
                                    ARunnableS29S0101000_28_I1(arg, obj, 5)
                                // Posted through HandlerHook.viewPost on contentView, not run
                                // inline. Loading and attaching therefore happen after the rest of
                                // this branch, including the EventBus5 registration.
                                HandlerHook.viewPost(
                                    view, deferredLoadRunnable)
                            } else {
                                Logger7.e(
                                    "InteractionLynxContainerLayout",
                                    ViewPropertyHelper.format(
                                        arg, "context is null when createSparkLynxView"))
                            }
                            // Every event name in LYNX_EVENTS is registered on EventBus5 with this
                            // layout as the subscriber. This also happens when the host context
                            // was null and no kit view was requested.
                            for (event in InteractionLynxContainerLayout.LYNX_EVENTS) {
                                EventBus5.register(event.getEventName(), obj)
                            }
                        }
                    }
                } catch (th: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(
                            th
                        )
                    ) {
                        throw th
                    }
                }
                TraceLogger.end("InteractionLynxContainerLayout@8922.scheduleCreateIfNeeded\$runnable\$1")
                return
            }

            // Checks three things in order: that createToken still equals arg, that kitView
            // exists, and that load() produced a real view. Each failed check logs, ends its trace
            // and returns. Only when all three pass is the real view added to contentView.
            5 -> {
                TraceLogger.begin("InteractionLynxContainerLayout@8922.doCreateSparkLynxView\$1\$1")
                try {
                    val interactionLynxContainerLayout =
                        obj as InteractionLynxContainerLayout
                    if (interactionLynxContainerLayout.createToken != arg) {
                        val list = InteractionLynxContainerLayout.LYNX_EVENTS
                        Logger7.i(
                            "InteractionLynxContainerLayout",
                            ViewPropertyHelper.format(
                                arg,
                                StringBuilderUtils.build(
                                    StringBuilderUtils.obtain()
                                        .append("deferred load skipped current=")
                                        .append((this.target as InteractionLynxContainerLayout?)!!.createToken)
                                )
                            )
                        )
                        TraceLogger.end("InteractionLynxContainerLayout@8922.doCreateSparkLynxView\$1\$1")
                        return
                    }
                    val kitView = interactionLynxContainerLayout.kitView
                    if (kitView == null) {
                        val list = InteractionLynxContainerLayout.LYNX_EVENTS
                        Logger7.e(
                            "InteractionLynxContainerLayout",
                            ViewPropertyHelper.format(
                                arg,
                                StringBuilderUtils.build(
                                    StringBuilderUtils.obtain()
                                        .append("deferred load skipped kitView=null ")
                                        .append(
                                            (this.target as InteractionLynxContainerLayout?)!!.describeKitState()
                                        )
                                )
                            )
                        )
                        TraceLogger.end("InteractionLynxContainerLayout@8922.doCreateSparkLynxView\$1\$1")
                        return
                    }
                    // load() runs before getRealView, and a null real view is only checked for
                    // after loading. A kit view that was already loaded is loaded again here.
                    kitView.load()
                    val realView: View? = kitView.getRealView()
                    if (realView == null) {
                        val list = InteractionLynxContainerLayout.LYNX_EVENTS
                        Logger7.w(
                            "InteractionLynxContainerLayout",
                            ViewPropertyHelper.format(
                                this.intArg,
                                StringBuilderUtils.build(
                                    StringBuilderUtils.obtain()
                                        .append("deferred load realView=null after load ")
                                        .append(
                                            (this.target as InteractionLynxContainerLayout?)!!.describeKitState()
                                        )
                                )
                            )
                        )
                        TraceLogger.end("InteractionLynxContainerLayout@8922.doCreateSparkLynxView\$1\$1")
                        return
                    }
                    val viewGroup: ViewGroup =
                        (this.target as InteractionLynxContainerLayout).contentView as ViewGroup
                    // LayoutParams(-1, -1) is MATCH_PARENT for both width and height, so the Lynx
                    // view fills the content view. The cast to ViewGroup throws if contentView is
                    // some other kind of View.
                    viewGroup.addView(realView, ViewGroup.LayoutParams(-1, -1))
                } catch (th: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(
                            th
                        )
                    ) {
                        throw th
                    }
                }
                TraceLogger.end("InteractionLynxContainerLayout@8922.doCreateSparkLynxView\$1\$1")
                return
            }

            6 -> {
                TraceLogger.begin("LiveCenterMainView@9a36.dispatchUpdatesToMainRecyclerView\$3")
                try {
                    val liveCenterMainView = obj as LiveCenterMainView
                    // Starts a smooth scroll of the main recycler view to adapter position arg.
                    liveCenterMainView.recyclerViewFromXml.smoothScrollToPosition(arg)
                } catch (th: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(th)) {
                        throw th
                    }
                }
                TraceLogger.end("LiveCenterMainView@9a36.dispatchUpdatesToMainRecyclerView\$3")
                return
            }

            // Switches to the tab at arg + 1, so arg 0 selects tab 1 and arg 2 selects tab 3.
            7 -> {
                TraceLogger.begin("AigeGameStickerHandler@99e0.switchTo60sTab\$1")
                try {
                    (obj as PageStateHolder).switchToTab(arg + 1)
                } catch (th: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(th)) {
                        throw th
                    }
                }
                TraceLogger.end("AigeGameStickerHandler@99e0.switchTo60sTab\$1")
                return
            }

            8 -> {
                TraceLogger.begin("AigeGameStickerHandler@99e0.startLoading\$fallback\$1")
                try {
                    val pageStateHolder = obj as PageStateHolder
                    // The fallback runs only while loadingToken still equals arg. Any other token
                    // value makes this delayed task a no-op.
                    if (pageStateHolder.loadingToken == arg) {
                        pageStateHolder.onLoadingFallback()
                    }
                } catch (th: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(th)) {
                        throw th
                    }
                }
                TraceLogger.end("AigeGameStickerHandler@99e0.startLoading\$fallback\$1")
                return
            }

            // Applies level arg to the host with no try or catch. Anything thrown leaves run()
            // directly and skips the trace end.
            9 -> {
                val musicHealthBarHost = obj as MusicHealthBarHost
                val level = arg
                TraceLogger.begin("AdjustPercentBar@3327.setOnLevelChangeListener\$1\$onFreeze\$1L")
                musicHealthBarHost.applyLevel(level)
                TraceLogger.end("AdjustPercentBar@3327.setOnLevelChangeListener\$1\$onFreeze\$1L")
                return
            }

            10 -> {
                TraceLogger.begin("HighlightSpriteView@5477.initView\$1\$1")
                try {
                    val highlightSpriteView = obj as HighlightSpriteView
                    val spriteAdapter = highlightSpriteView.spriteAdapter
                    // The adapter gets the view's current spriteItems before the change notice is
                    // sent.
                    spriteAdapter.items = highlightSpriteView.spriteItems
                    // arg is a count, not an index: arg 5 marks positions 0 to 4 as changed.
                    spriteAdapter.notifyItemRangeChanged(0, arg)
                } catch (th: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(
                            th
                        )
                    ) {
                        throw th
                    }
                }
                TraceLogger.end("HighlightSpriteView@5477.initView\$1\$1")
                return
            }

            // Finds the effect list item tagged with the text position: followed by arg, for
            // example position:3. It then sends an accessibility event from that item's loa child.
            11 -> {
                TraceLogger.begin("EditEffectPanelView@6a50.requestEffectA11yFocus\$1")
                try {
                    val effectListView = (obj as EditPresenter2).effectListView
                    // If effectListView is null, the !! throws here and the exception goes through
                    // the filter. The view found by the tag must be a ViewGroup.
                    val itemView: View? = effectListView!!.findViewWithTag<View>(
                        StringBuilderUtils.build(
                            StringBuilderUtils.obtain().append("position:").append(arg)
                        )
                    ) as ViewGroup?
                    if (itemView != null) {
                        val focusView: View? = itemView.findViewById(R.id.loa)
                        // Event type 8 is AccessibilityEvent.TYPE_VIEW_FOCUSED. It reports that
                        // the loa view gained focus; nothing is sent when either the item or its
                        // loa child is missing.
                        focusView?.sendAccessibilityEvent(8)
                    }
                } catch (th: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(th)) {
                        throw th
                    }
                }
                TraceLogger.end("EditEffectPanelView@6a50.requestEffectA11yFocus\$1")
                return
            }

            // Delegates to checkBattleInfo, which passes intArg on as a token to the success
            // handler.
            12 -> {
                TraceLogger.begin("MatchFeedWidgetPresenter@981d.checkBattleInfo\$1")
                try {
                    checkBattleInfo()
                } catch (th: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(th)) {
                        throw th
                    }
                }
                TraceLogger.end("MatchFeedWidgetPresenter@981d.checkBattleInfo\$1")
                return
            }

            // Acts only while mStatusViewValid is true and the invite list has a
            // LinearLayoutManager. It then starts a smooth scroll whose target position is arg.
            13 -> {
                TraceLogger.begin("MultiHostInviteListFragmentV2@b7f0.triggerInsertionAndScroll\$1")
                try {
                    val multiHostInviteListFragmentV2 =
                        obj as MultiHostInviteListFragmentV2
                    if (multiHostInviteListFragmentV2.mStatusViewValid) {
                        val panelConfig = multiHostInviteListFragmentV2.panelConfig
                        // The offset is 260 when panelType equals MANAGE_PANEL_EXTEND. It is 0
                        // otherwise, including when panelConfig is null.
                        val offset =
                            if ((if (panelConfig != null) panelConfig.panelType else null) == ListUtils2.MANAGE_PANEL_EXTEND) 260 else 0
                        val inviteListView = multiHostInviteListFragmentV2.inviteListView
                        if (inviteListView != null) {
                            val layoutManager: RecyclerView.LayoutManager? =
                                inviteListView.layoutManager
                            if (layoutManager is LinearLayoutManager) {
                                val context: Context? = inviteListView.context
                                // SmoothScrollerImpl receives that offset and the list's context.
                                // Its scrollTarget is then set to arg before the scroll starts.
                                val smoothScroller: PositionSmoothScroller =
                                    SmoothScrollerImpl(offset, context)
                                smoothScroller.scrollTarget = arg
                                layoutManager.startSmoothScroll(smoothScroller)
                            }
                        }
                    }
                } catch (th: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(
                            th
                        )
                    ) {
                        throw th
                    }
                }
                TraceLogger.end("MultiHostInviteListFragmentV2@b7f0.triggerInsertionAndScroll\$1")
                return
            }

            // Calls close with index arg, with no exception filter.
            14 -> {
                val pageChangeListener = obj as PageChangeListener3
                val index = arg
                TraceLogger.begin("SheetController@1faf.close\$1L")
                pageChangeListener.close(index)
                TraceLogger.end("SheetController@1faf.close\$1L")
                return
            }

            // Selects the tab at index arg in the tab layout. A missing layout or a missing tab at
            // that index returns early, and each return ends the trace first.
            15 -> {
                val liveTabLayoutHolder = obj as LiveTabLayoutHolder
                val index = arg
                TraceLogger.begin("LiveSheetHeaderView@af51.populateTabLayout\$1L")
                val tabLayout = liveTabLayoutHolder.tabLayout
                if (tabLayout == null) {
                    TraceLogger.end("LiveSheetHeaderView@af51.populateTabLayout\$1L")
                    return
                }
                val tab = tabLayout.findTab(index)
                if (tab == null) {
                    TraceLogger.end("LiveSheetHeaderView@af51.populateTabLayout\$1L")
                    return
                }
                tab.select()
                TraceLogger.end("LiveSheetHeaderView@af51.populateTabLayout\$1L")
                return
            }

            // Selects tab item arg through its owner adapter, passing true as the second argument.
            // A missing adapter or an out-of-range index returns early. An item with no owner
            // adapter is left as it is.
            16 -> {
                val liveTabLayoutHolder = obj as LiveTabLayoutHolder
                val index = arg
                TraceLogger.begin("LiveSheetHeaderView@af51.populateTabRecyclerView\$1L")
                val tabAdapter = liveTabLayoutHolder.tabAdapter
                if (tabAdapter == null) {
                    TraceLogger.end("LiveSheetHeaderView@af51.populateTabRecyclerView\$1L")
                    return
                }
                val tabItem6 = ListUtil.getOrNull(index, tabAdapter.tabs) as TabItem6?
                if (tabItem6 == null) {
                    TraceLogger.end("LiveSheetHeaderView@af51.populateTabRecyclerView\$1L")
                    return
                }
                val ownerAdapter = tabItem6.ownerAdapter
                if (ownerAdapter != null) {
                    ownerAdapter.selectTab(tabItem6, true)
                }
                TraceLogger.end("LiveSheetHeaderView@af51.populateTabRecyclerView\$1L")
                return
            }

            // Enables the anchor list's vertical scroll bar and sizes it at 4 dp, converted to
            // pixels. It then caps the list height at half of arg.
            17 -> {
                TraceLogger.begin("AnchorPanel@6777.onCreate\$15")
                try {
                    obj = obj as AnchorPanelHolder
                    val listView: View? = obj.anchorListView
                    if (listView != null) {
                        listView.setVerticalScrollBarEnabled(true)
                    }
                    val listView2: View? = obj.anchorListView
                    if (listView2 != null) {
                        listView2.setScrollBarSize(Utils.dip2px(4.0f, obj.context).toInt())
                    }
                    // Integer halving, for example: with arg 1600 and a list 900 px tall, 900 >
                    // 800, so the height is set to 800. A list 800 px tall or shorter is left
                    // alone. anchorListView must be non-null here, or the !! throws into the
                    // filter.
                    if (obj.anchorListView!!.height > arg / 2) {
                        val listView3: View? = obj.anchorListView
                        val marginLayoutParams: ViewGroup.MarginLayoutParams? =
                            (if (listView3 != null) listView3.layoutParams else null) as ViewGroup.MarginLayoutParams?
                        marginLayoutParams!!.height = arg / 2
                        val recyclerView4: RecyclerView? =
                            obj.anchorListView
                        if (recyclerView4 != null) {
                            // The changed params are applied back through
                            // ViewUtils.setRecyclerLayoutParams, which is only called when the
                            // list is still present.
                            ViewUtils.setRecyclerLayoutParams(recyclerView4, marginLayoutParams)
                        }
                    }
                } catch (th: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(th)) {
                        throw th
                    }
                }
                TraceLogger.end("AnchorPanel@6777.onCreate\$15")
                return
            }

            // Delegates to hideCountdownAfterFade, which treats intArg as the fade token.
            18 -> {
                TraceLogger.begin("CancelCountdownComponent@8cf6.onEvent\$2")
                try {
                    hideCountdownAfterFade()
                } catch (th: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(th)) {
                        throw th
                    }
                }
                TraceLogger.end("CancelCountdownComponent@8cf6.onEvent\$2")
                return
            }

            // Delegates to hideStatusTextAfterFade, which treats intArg as the fade token.
            19 -> {
                TraceLogger.begin("SearchStatusTextComponent@2470.onEvent\$2")
                try {
                    hideStatusTextAfterFade()
                } catch (th: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(th)) {
                        throw th
                    }
                }
                TraceLogger.end("SearchStatusTextComponent@2470.onEvent\$2")
                return
            }

            // Delegates to startTipsScroll, where intArg is the scroll distance in the same pixel
            // unit as the 40 dp step it is divided by.
            20 -> {
                TraceLogger.begin("BattleNewMvpContainerLayout@9816.doTipsScrollAnimator\$1")
                try {
                    startTipsScroll()
                } catch (th: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(th)) {
                        throw th
                    }
                }
                TraceLogger.end("BattleNewMvpContainerLayout@9816.doTipsScrollAnimator\$1")
                return
            }
        }
    }

    /**
     * intArg is used as the image resource id for the MVP image. The resource, the refresh and the
     * alpha are applied only while the image is GONE (8); the image's visibility itself is not
     * changed here. The stroke view is made VISIBLE only when it is currently GONE. The seat icon
     * is made VISIBLE on every call.
     */
    fun setMvpSeat() {
        val mvpImage: View? = (this.target as MatchSeatView).mvpImageView
        if (mvpImage != null && mvpImage.visibility == 8) {
            val actualImage = (this.target as MatchSeatView).mvpImageView
            if (actualImage != null) {
                actualImage.setActualImageResource(this.intArg)
            }
            val imageView = (this.target as MatchSeatView).mvpImageView
            if (imageView != null) {
                ImageViewHelper.refresh(imageView)
            }
            val seatView = this.target as MatchSeatView
            // Alpha is 0 when hideMvpImage is set and 1 otherwise. The image therefore keeps its
            // new resource but stays transparent while hidden.
            if (seatView.hideMvpImage) {
                val hiddenImage = seatView.mvpImageView
                if (hiddenImage != null) {
                    ViewUtils.setImageAlpha(hiddenImage, 0.0f)
                }
            } else {
                val shownImage = seatView.mvpImageView
                if (shownImage != null) {
                    ViewUtils.setImageAlpha(shownImage, 1.0f)
                }
            }
        }
        val strokeView: View? = (this.target as MatchSeatView).strokeView
        if (strokeView != null && strokeView.visibility == 8) {
            Logger7.i("MatchMvpSeatView", "stroke view set visible")
            val seatView = this.target as MatchSeatView
            if (seatView.strokeView != null) {
                seatView.getRingColor()
            }
            val stroke: View? = (this.target as MatchSeatView).strokeView
            if (stroke != null) {
                val oldVisibility = stroke.visibility
                // Only reached when the stroke view was GONE, so the tracker below is told about a
                // change from 8 to 0.
                stroke.visibility = 0
                VisibilityTracker.onVisibilityChanged(oldVisibility, 0, stroke)
            }
        }
        // Runs whatever happened to the image and stroke above. A null seat icon view is the only
        // thing that skips it.
        val seatIcon = (this.target as MatchSeatView).seatIconView
        if (seatIcon != null) {
            ViewUtils.setImageVisibility(seatIcon, 0)
        }
    }

    /**
     * Requests battle info for the feed card when the presenter has a view interface. Without one
     * it only logs and returns, and no request is made.
     */
    fun checkBattleInfo() {
        val viewInterface = (this.target as MatchFeedWidgetPresenter).viewInterface
        if (viewInterface == null) {
            Logger7.d("MatchFeedWidgetPresenter", "checkBattleInfo, return by viewInterface")
            return
        }
        // Each id falls back to 0L when any link in its chain is null. For example, battle data
        // without battle ids sends channelId 0 and battleId 0 along with the real room id.
        val channelId = viewInterface.getFeedData()?.getBattleData()?.getBattleIds()?.channelId ?: 0L
        val roomId = (this.target as MatchFeedWidgetPresenter).viewInterface
            ?.getFeedData()?.getBattleData()?.getRoomId() ?: 0L
        val battleId = (this.target as MatchFeedWidgetPresenter).viewInterface
            ?.getFeedData()?.getBattleData()?.getBattleIds()?.battleId ?: 0L
        val requestMonitor = RequestMonitor()
        ApiFactory.getInstance()
        // The getInfo request is built from LinkBattleApi and composed with SchedulerTransformer
        // before anything subscribes to it.
        val observable = (ApiFactory.create(LinkBattleApi::class.java) as LinkBattleApi)
            .getInfo(channelId, roomId, battleId).compose(SchedulerTransformer())
        val presenter = this.target as MatchFeedWidgetPresenter
        val token = this.intArg
        // The success handler holds the token, the RequestMonitor and the presenter, and the error
        // handler holds the monitor and the presenter. The resulting disposable is added to the
        // presenter's CompositeDisposable, so it is disposed along with the presenter's other
        // subscriptions.
        val disposable = observable.subscribe(
            AfS63S0201000_28_I1(token, requestMonitor, presenter, 0),
            AfS139S0200000_28_I1(requestMonitor, presenter, 24))
        (this.target as MatchFeedWidgetPresenter).compositeDisposable.add(disposable)
    }

    fun hideCountdownAfterFade() {
        // intArg is the token taken when this fade was scheduled. Only the fade whose token still
        // matches countdownFadeToken may hide the view.
        val scheduledToken = this.intArg
        val component = this.target as CancelCountdownHolder
        // a newer fade was scheduled in the meantime
        if (scheduledToken != component.countdownFadeToken) {
            Logger7.d(
                "CancelCountdownComponent",
                StringBuilderUtils.build(
                    StringBuilderUtils.obtain()
                        .append("OnPartnerFound fade endAction stale-skipped (scheduled=")
                        .append(this.intArg)
                        .append(" current=")
                        .append((this.target as CancelCountdownHolder).countdownFadeToken)
                        .append(')')
                )
            )
            return
        }
        val countdownView = component.countdownView
        if (countdownView != null) {
            // On a match the label becomes INVISIBLE (4), so it keeps its space in the layout. It
            // also stops taking clicks and focus. Alpha is set back to 1 while hidden, so showing
            // it again only needs a visibility change.
            ViewUtils.setLabelVisibility(countdownView, 4)
            countdownView.isClickable = false
            countdownView.isFocusable = false
            ViewUtils.setLabelAlpha(countdownView, 1.0f)
        }
    }

    /**
     * Uses the same token check as hideCountdownAfterFade, but against statusFadeToken. On a match
     * the status text becomes INVISIBLE (4) with alpha restored to 1. Unlike the countdown, its
     * clickable and focusable flags are left as they are.
     */
    fun hideStatusTextAfterFade() {
        val scheduledToken = this.intArg
        val component = this.target as SearchStatusHolder
        // a newer fade was scheduled in the meantime
        if (scheduledToken != component.statusFadeToken) {
            Logger7.d(
                "SearchStatusTextComponent",
                StringBuilderUtils.build(
                    StringBuilderUtils.obtain()
                        .append("OnPartnerFound fade endAction stale-skipped (scheduled=")
                        .append(this.intArg)
                        .append(" current=")
                        .append((this.target as SearchStatusHolder).statusFadeToken)
                        .append(')')
                )
            )
            return
        }
        val statusTextView = component.statusTextView
        if (statusTextView != null) {
            ViewUtils.setLabelVisibility(statusTextView, 4)
            ViewUtils.setLabelAlpha(statusTextView, 1.0f)
        }
    }

    fun startTipsScroll() {
        // The distance is 40 dp converted to whole pixels. With a density of 3 this gives 120.
        val distance = DimenUtils.dpToPx(40.0f).toInt()
        // Integer division truncates before the multiplication. With intArg 300 and distance 120,
        // 300 / 120 = 2, which gives 2000 ms; with intArg 100 the quotient is 0.
        val duration = (this.intArg / distance * 1000).toLong()
        val oldAnimator: ValueAnimator? = (this.target as TipsHolder).tipsScrollAnimator
        // The old animator's update listeners are removed before the field is replaced, so it no
        // longer drives the tips through them.
        oldAnimator?.removeAllUpdateListeners()
        (this.target as TipsHolder).tipsScrollAnimator = ValueAnimator.ofInt(0, this.intArg)
        // The new animator counts from 0 to intArg. Its listener gets intArg and the holder, and
        // setDuration and start are then called through the field, which now holds the new
        // animator.
        val tipsHolder = this.target as TipsHolder
        val animator: ValueAnimator? = tipsHolder.tipsScrollAnimator
        animator?.addUpdateListener(AUListenerS77S0101000_28_I1(this.intArg, tipsHolder, 2))
        val animator2: ValueAnimator? = (this.target as TipsHolder).tipsScrollAnimator
        animator2?.setDuration(duration)
        val animator3: ValueAnimator? = (this.target as TipsHolder).tipsScrollAnimator
        animator3?.start()
    }

    override fun toString(): String {
        // Prefixes the task type, so a branch 4 task prints 4_ followed by the default Object
        // text. This makes posted instances show which branch they run.
        return this.taskType.toString() + "_" + super.toString()
    }
}
