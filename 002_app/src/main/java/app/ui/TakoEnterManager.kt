/*
 * Opens the Tako chat experience from many entry points and decides how it is shown. Callers
 * either pass loose arguments, which buildEnterParams turns into a TakoEnterParams, or pass a
 * TakoEnterRequest to startTakoEnter. Each path then runs checkEnterAllowed, syncEnterMethod and
 * process tracking, and hands off to one of three places: handleBotEnter for AI bots,
 * openEnterSheet for sheet or split-screen display, or openChatRoute for a SAF fragment push or
 * router navigation. The object keeps state shared by every caller: the debouncer read and updated
 * by checkEnterAllowed, and the per-video consumption durations that updateEnterStartTime writes
 * and buildEnterParams and getVideoConsumptionDuration read. Separate helpers open the settings
 * page and the AI video detail page, and report enter results and enter events.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope

import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.bytedance.router.SmartRoute
import com.bytedance.router.SmartRouter
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.SAFContextThemeConfig
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.compliance.api.services.familypairing.IFamilyPairingService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.findSafFragment
import com.ss.android.ugc.aweme.im.business.capability.api.conflicts.BusinessCapabilityService
import com.ss.android.ugc.aweme.search.pages.result.common.reflist.core.model.ReferenceItemBridge
import com.ss.android.ugc.aweme.tako.experiment.TakoEnterMethodListExperiment
import com.ss.android.ugc.aweme.tako.experiment.TakoInfoModel
import com.ss.android.ugc.aweme.tako.model.AIBotInfo
import com.ss.android.ugc.aweme.tako.model.FeedEnterAwemeInfo
import com.ss.android.ugc.aweme.tako.model.FeedIconBubbleInfo
import com.ss.android.ugc.aweme.tako.model.FeedbarDrawCreateInfo
import com.ss.android.ugc.aweme.tako.model.NimbleParams
import com.ss.android.ugc.aweme.tako.model.SearchBingItem
import com.ss.android.ugc.aweme.tako.model.SearchVideoItem
import com.ss.android.ugc.aweme.tako.model.SmartSearchItem
import com.ss.android.ugc.aweme.tako.model.SuggestionWordInfo
import com.ss.android.ugc.aweme.tako.model.TakoActionItem
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams
import com.ss.android.ugc.aweme.tako.model.TakoEntranceRequestInfo
import com.ss.android.ugc.aweme.tako.model.TakoEventTracker
import com.ss.android.ugc.aweme.tako.model.TakoImageItem
import com.ss.android.ugc.aweme.tako.model.TakoSettingsEnterParams
import com.ss.android.ugc.aweme.tako.otherpage.sheet.TakoIgnoreRecyclerAndPagerBottomSheetBehaviour
import com.ss.android.ugc.aweme.tako.otherpage.sheet.TakoSevenSheetFragment
import com.ss.android.ugc.aweme.tako.otherpage.sheet.TuxTakoIgnoreRecyclerAndPagerSheetBehaviour
import com.ss.android.ugc.aweme.tako.ui.TakoBaseFragment
import com.ss.android.ugc.aweme.tako.ui.TakoChatRootFragment
import com.ss.android.ugc.aweme.tako.ui.TakoLoadingBeforeEnterFragment

import java.util.UUID

import org.json.JSONObject

/**
 * As a Kotlin object this is a single process-wide instance, so its public fields are shared by
 * every caller and every entry path.
 */
object TakoEnterManager : TakoEnterApi {
    @JvmField
    val enterDebouncer: LazyValue = LazyValues.create(EnterDebouncerFactory())
    @JvmField
    val videoConsumptionDurations: MutableMap<String, Long> = LinkedHashMap()
    @JvmField
    val enterAwemes: MutableMap<String, Aweme> = LinkedHashMap()

    /**
     * Prefers the live duration recorded for behaviorCollectData.enterAwemeId over the value
     * copied into the params when they were built. Example: the map holds "a1" to 5000 and the
     * params hold 3000, so the result is 5000. If enterAwemeId is null or unseen, the result is
     * 3000. Note that the lookup uses the behavior-collect id, not params.enterAwemeId.
     */
    @JvmStatic
    fun getVideoConsumptionDuration(takoEnterParams: TakoEnterParams): Long {
        val behaviorCollectData = takoEnterParams.behaviorCollectData
        val enterAwemeId: String? = behaviorCollectData?.enterAwemeId
        val duration = enterAwemeId?.let { videoConsumptionDurations[it] }
        if (duration != null) {
            return duration
        }
        return takoEnterParams.videoLongestConsumptionDuration
    }

    /**
     * Collects the trace fields from the params and passes them to trackEnterEvent. That method
     * may drop the event if an identical one was already recorded.
     */
    @JvmStatic
    fun recordEnterTrace(takoEnterParams: TakoEnterParams) {
        val processId = takoEnterParams.processId
        val enterFrom = takoEnterParams.enterFrom
        val enterMethod = takoEnterParams.enterMethod
        val enterStartTime = takoEnterParams.enterStartTime
        // A missing start time is reported as 0 rather than skipped.
        val startTime: Long = enterStartTime ?: 0L
        val sugSource = takoEnterParams.sugSource
        val enterAwemeId = takoEnterParams.enterAwemeId
        val customParams = takoEnterParams.behaviorCollectData?.streamRequestExtParams?.customParams
        trackEnterEvent(startTime, processId, enterFrom, enterMethod, sugSource, enterAwemeId, customParams)
    }

    /**
     * Writes the same enter method into three holders so that later readers on any path see the
     * current entry. Null params clear all three to null.
     */
    @JvmStatic
    fun syncEnterMethod(takoEnterParams: TakoEnterParams?) {
        TakoEnterMethodListExperiment.currentEnterMethod = takoEnterParams?.enterMethod
        LastEnterMethodCache.enterMethod = takoEnterParams?.enterMethod
        LastEnterMethodRecord.enterMethod = takoEnterParams?.enterMethod
    }

    /**
     * A null event, or an event with a null type, is mapped as the empty string.
     */
    override fun getEventTypeKey(event: TakoEventSource?): String {
        val eventType: String = event?.eventType ?: ""
        return ChatManagerHolder.instance.mapEventType(eventType)
    }

    /**
     * Runs two independent gates before any entry. The first blocks when a Tako fragment is
     * already showing in the host container. The second blocks a repeat of the same entrance
     * inside the debounce interval. Either block reports its reason and returns false.
     */
    @JvmStatic
    fun checkEnterAllowed(context: Context, takoEnterParams: TakoEnterParams?): Boolean {
        // The fragment gate only applies when the host container's current fragment is a
        // TakoBaseFragment. Any other fragment, or no host activity, skips straight to the
        // debounce gate.
        if (FragmentStateDebounceSetting.enabled.value as Boolean) {
            val hostActivity = TakoHostFinder.findHostActivity(context)
            if (hostActivity != null) {
                val fragment = TakoHostFinder.findFragment(hostActivity, FragmentContainerHelper.getContainerTag(hostActivity))
                if (fragment is TakoBaseFragment) {
                    val isAdded = fragment.isAdded
                    val isVisible = fragment.isVisible
                    val notHidden = !fragment.isHidden
                    val currentState = fragment.lifecycle.currentState
                    val atLeast = currentState.isAtLeast(Lifecycle.State.STARTED)
                    val showing: Boolean
                    // With this setting on, the fragment counts as showing when its showingState
                    // is any of ON_CREATE, ON_CREATE_VIEW, ON_VIEW_CREATED, ON_START or ON_RESUME,
                    // even if it is not yet visible. Otherwise it needs all four of: added,
                    // visible, not hidden and at least STARTED. Example: ON_RESUME while hidden
                    // still counts as showing.
                    if (ShowingStateCheckSetting.useShowingState.value as Boolean) {
                        val state = fragment.showingState
                        showing = !(state != FragmentShowingState.ON_CREATE && state != FragmentShowingState.ON_CREATE_VIEW
                                && state != FragmentShowingState.ON_VIEW_CREATED && state != FragmentShowingState.ON_START
                                && state != FragmentShowingState.ON_RESUME && (!isAdded || !notHidden || !atLeast || !isVisible))
                    } else {
                        // Without the showing-state setting, only the four framework flags decide,
                        // so a fragment still being created is not treated as showing.
                        showing = isAdded && isVisible && notHidden && atLeast
                    }
                    val showingState: String? = fragment.showingState?.value
                    // Logs every decision unless logging is disabled. The value logged under
                    // "fragmentIsHidden" is notHidden, so true there means the fragment is not
                    // hidden.
                    if (!(DebounceLogSetting.logDisabled.value as Boolean)) {
                        val paramBuilder = ParamBuilder()
                        paramBuilder.put(showing, "isShowing")
                        paramBuilder.putString("enter_method", takoEnterParams?.enterMethod)
                        paramBuilder.putString("enter_from", takoEnterParams?.enterFrom)
                        paramBuilder.put(isAdded, "fragmentIsAdded")
                        paramBuilder.put(isVisible, "fragmentIsVisible")
                        paramBuilder.put(notHidden, "fragmentIsHidden")
                        paramBuilder.put(currentState, "currentState")
                        paramBuilder.putString("showingState", showingState)
                        TakoEventLogger.log("search_tako_debounce_fragment_state", paramBuilder.params)
                    }
                    // A fragment that is already showing blocks the entry before the debouncer is
                    // touched, so a blocked entry does not record a debounce key.
                    if (showing) {
                        EnterBlockReporter.report(takoEnterParams, EnterBlockReason.FRAGMENT_HAS_SHOW)
                        return false
                    }
                }
            }
        }
        // This gate requires takoEnterParams to be non-null whenever the interval setting is
        // positive, because the !! below throws on null.
        if ((EnterDebounceSetting.interval.value as Number).toLong() > 0L) {
            val debouncer = enterDebouncer.value as EnterDebouncer
            val currentTimeMillis = System.currentTimeMillis()
            val params = takoEnterParams!!
            val enterFrom = params.enterFrom
            val enterMethod = params.enterMethod
            // The screen type is taken from the container data if present, then from
            // params.screenType, then falls back to the empty string. This keeps the key
            // comparable when neither source is set.
            val screenType: String = params.chatContainerData?.screenType?.value ?: (params.screenType ?: "")
            val botId: Long? = params.botInfo?.botId
            // All four parts must match for a repeat to count, so the same entrance for a
            // different bot id or screen type passes straight through.
            val debounceKey = EnterDebounceKey(enterFrom, enterMethod, screenType, botId)
            // Same entrance opened again within the debounce interval
            if (debounceKey == debouncer.lastKey && currentTimeMillis - debouncer.lastTime < debouncer.interval) {
                EnterBlockReporter.report(params, EnterBlockReason.DOUBLE_CLICK)
                return false
            }
            // Only allowed entries update the key and time, so repeated blocked taps are all
            // measured from the last entry that got through.
            debouncer.lastKey = debounceKey
            debouncer.lastTime = currentTimeMillis
        }
        return true
    }

    /**
     * Wraps a fragment in a bottom sheet that cannot be dragged, cancelled or dismissed by an
     * outside touch. Closing must therefore come from the content itself, while the sheet reports
     * its state changes through the given function.
     */
    @JvmStatic
    fun createTuxSheet(fragment: BaseFragment, function: Function1<*, *>): TuxSheet {
        val builder = TuxSheetBuilder(false)
        builder.sheet.contentFragment = fragment
        builder.setPeekState(4)
        builder.setSoftInputMode(48)
        val sheet = builder.sheet
        sheet.draggable = false
        sheet.cancelable = false
        sheet.dismissOnTouchOutside = false
        // The behaviour class is chosen to match whichever sheet implementation the config
        // enables, so nested recycler and pager scrolling is handled by the one actually in use.
        if (TuxSheetConfig.useTuxBehavior()) {
            builder.sheet.tuxBehavior = TuxTakoIgnoreRecyclerAndPagerSheetBehaviour()
        } else {
            builder.sheet.bottomSheetBehavior = TakoIgnoreRecyclerAndPagerBottomSheetBehaviour()
        }
        // openEnterSheet passes a SevenSheetDismissHandler here, so dismissing the loading sheet
        // flows back into that handler.
        val stateCallback = SheetStateCallback(function)
        val resultSheet = builder.sheet
        resultSheet.stateCallback = stateCallback
        return resultSheet
    }

    /**
     * Returns null when the start time is zero or negative. Otherwise it returns first-frame and
     * total costs, taking them from the enter time tracker when that tracker follows this
     * processId.
     */
    @JvmStatic
    fun computeEnterDuration(startTime: Long, processId: String?): EnterCost? {
        var firstFrameCost = 0L
        if (startTime <= 0L) {
            return null
        }
        val tracker = EnterTimeTracker.instance
        val timing = tracker.getCurrentTiming()
        val isTracking = tracker.isTracking(processId)
        val totalCost: Long
        // Example of the untracked case: startTime 1000 and now 1800 give EnterCost(0, 800,
        // false), because firstFrameCost stays 0. In the tracked case the first-frame cost is now
        // minus the tracker's start time plus its offset.
        if (isTracking) {
            val offset = timing.getOffset()
            firstFrameCost = System.currentTimeMillis() - timing.getStartTime() + offset
            totalCost = timing.getTotalCost()
        } else {
            totalCost = System.currentTimeMillis() - startTime
        }
        return EnterCost(firstFrameCost, totalCost, isTracking)
    }

    /**
     * Request-based entry point. It builds its own TakoEnterParams from the request and then
     * follows the same gating as enterTako. It differs in two ways: it chooses sheet or route by
     * screen type rather than by openBySheet, and it can start a one-time prewarm.
     */
    @JvmStatic
    fun startTakoEnter(context: Context, request: TakoEnterRequest) {
        val carriedUpData = request.carriedUpData
        // Fills in a missing top-1 summary from the render payload before the params are built, so
        // that later readers of the carried data see it. An empty built summary leaves the field
        // unset.
        if (carriedUpData != null) {
            val top1SummaryJson = carriedUpData.top1SummaryJson
            if (top1SummaryJson == null || top1SummaryJson.length == 0) {
                val summaryJson = CarriedUpSummaryHelper.buildSummaryJson(carriedUpData.top1RenderPayload)
                if (summaryJson.length > 0) {
                    carriedUpData.setTop1SummaryJson(summaryJson)
                }
            }
        }
        val enterFrom = request.resolveEnterFrom()
        val enterMethod = request.resolveEnterMethod()
        val enterStartTime = request.enterStartTime
        val subProcessId = request.subProcessId
        val duplicateEnterData = request.duplicateEnterData
        val fromSubEntrance = request.fromSubEntrance
        val botInfo = request.botInfo
        val subBotData = request.subBotData
        val chatContainerData = request.chatContainerData
        val autoSendData = request.autoSendData
        val requestCarriedUpData = request.carriedUpData
        val interactGuideData = request.interactGuideData
        val behaviorCollectData = request.behaviorCollectData
        val subConversationData = request.subConversationData
        val csiBotData = request.csiBotData
        var showListener: SevenScreenShowListener? = null
        val takoEnterParams = TakoEnterParams(
            enterFrom = enterFrom,
            enterMethod = enterMethod,
            enterStartTime = java.lang.Long.valueOf(enterStartTime),
            subProcessId = subProcessId,
            botInfo = botInfo,
            csiBotData = csiBotData,
            subBotData = subBotData,
            chatContainerData = chatContainerData,
            autoSendData = autoSendData,
            carriedUpData = requestCarriedUpData,
            interactGuideData = interactGuideData,
            behaviorCollectData = behaviorCollectData,
            subConversationData = subConversationData,
            duplicateEnterData = duplicateEnterData,
            fromSubEntrance = fromSubEntrance
        )
        // A blocked entry returns here, before the enter method is synced or process tracking
        // starts.
        if (!checkEnterAllowed(context, takoEnterParams)) {
            return
        }
        syncEnterMethod(takoEnterParams)
        // Tracking starts before the branches, so AI bot, sheet and route entries are all tracked.
        TakoProcessTracker.instance.startProcess(takoEnterParams.processId)
        val prewarmEnabled = FeedPrewarmSetting.enabled.value as Boolean
        var view: View? = null
        var dismissListener: SevenScreenDismissListener? = null
        // Prewarm runs at most once per process, because the flag is set before the task is
        // launched.
        if (prewarmEnabled && TakoEnterMethodListExperiment.isEnabled(false) && !TakoPrewarmer.prewarmed) {
            TakoPrewarmer.prewarmed = true
            val currentTimeMillis = System.currentTimeMillis()
            CoroutineLauncher.launch(TakoPrewarmer.scope.value as TaskScope, null, null, PrewarmTask(currentTimeMillis, null), 3)
        }
        // AI bot entries use the main page's current fragment view as the anchor and skip trace,
        // cache and screen-type handling entirely.
        if (AiBotChecker.isAiBot(request.botInfo)) {
            val mainPage = MainPageProvider.getMainPage()
            if (mainPage != null) {
                val fragment = mainPage.getCurrentFragment()
                if (fragment != null) {
                    view = fragment.view
                }
            }
            handleBotEnter(context, takoEnterParams, view)
            return
        }
        // Tracing happens only for non-bot entries and only when one of the trace settings accepts
        // these params.
        if (EnterTraceSetting.shouldTraceEnter(takoEnterParams) || EnterTraceSetting.shouldTraceSearchEnter(takoEnterParams)) {
            recordEnterTrace(takoEnterParams)
        }
        val cachedUpData = request.carriedUpData
        val answerAwemeListCache = cachedUpData?.answerAwemeListCache
        val cacheTask = AnswerAwemeCacheTask(answerAwemeListCache)
        try {
            cacheTask.invoke()
        } catch (e: Exception) {
            // a failed cache write must not block entering
        }
        // Any screen type other than "full_screen" goes to the sheet, and only
        // "seven_split_screen" sets the split flag. This branch requires request.chatContainerData
        // to be non-null, because the !! throws otherwise.
        if (takoEnterParams.screenType != "full_screen") {
            val sevenSplitScreen = takoEnterParams.screenType == "seven_split_screen"
            val sevenScreenListeners = request.chatContainerData!!.sevenScreenListeners
            if (sevenScreenListeners != null) {
                showListener = sevenScreenListeners.showListener
                dismissListener = sevenScreenListeners.dismissListener
            }
            openEnterSheet(context, takoEnterParams, sevenSplitScreen, showListener, dismissListener)
            return
        }
        // Full-screen entries go to the chat route, which does its own readiness check.
        openChatRoute(context, takoEnterParams)
    }

    /**
     * Records the video as the last entered one and keeps the larger of the new duration and the
     * stored one. Example: stored 4000 and new 2500 leaves 4000, while new 6000 stores 6000. A
     * null awemeId does nothing, and any exception is reported with the "TAKO_ANR_OPT" tag instead
     * of being thrown.
     */
    @JvmStatic
    fun updateEnterStartTime(duration: Long, awemeId: String?) {
        if (awemeId != null) {
            try {
                TakoEnterState.lastEnterAwemeId = awemeId
                val mutableMap = videoConsumptionDurations
                val previous: Long? = mutableMap[awemeId]
                mutableMap[awemeId] = Math.max(duration, previous ?: 0L)
            } catch (e: Exception) {
                ExceptionReporter.report(e, "TAKO_ANR_OPT")
            }
        }
    }

    /**
     * Proceeds only when the info model has both a bot id and a bot name and a conversation id
     * exists, or when shouldForceEnter accepts the params. Otherwise it returns without any report
     * or UI.
     */
    fun openChatRoute(context: Context, takoEnterParams: TakoEnterParams) {
        syncEnterMethod(takoEnterParams)
        val model: TakoInfoModel = TakoInfoStore.current
        if ((TextHelper.isNotEmpty(model.botId) && TextHelper.isNotEmpty(model.botName)
                    && TextHelper.isNotEmpty(ChatManagerHolder.instance.getCurrentConversationId()))
            || TakoEnterState.shouldForceEnter(takoEnterParams)
        ) {
            val enterTypeValue: Int
            // The enter type is computed only when both experiments are on. Otherwise it is
            // UNCERTAIN.
            if (EnterTypeExperiment.isEnabled() && TakoEnterMethodListExperiment.isEnabled(false)) {
                val enterType: TakoEnterType
                if (takoEnterParams != null) {
                    // Carried drafts and carried answers open the conversation directly
                    var conversationOnly = false
                    val drawCreateInfo = takoEnterParams.carriedFeedbarDrawCreateInfo
                    val imageUrls = drawCreateInfo?.imageUrls
                    // A valid draw-create info with at least one image URL skips the auto-send
                    // check, so conversationOnly can then only be set by the carried-content
                    // checks below.
                    if (drawCreateInfo == null || !drawCreateInfo.valid || imageUrls == null || imageUrls.isEmpty()) {
                        // When delayed auto-send is on and auto-send is not enabled, auto-send
                        // content does not force conversation-only entry, unless the
                        // duplicate-enter data forces auto send.
                        val skipAutoSend = AutoSendDelaySetting.isEnabled() && !TakoEnterTypeHelper.isAutoSendEnabled()
                                && takoEnterParams.duplicateEnterData?.forceAutoSend != true
                        if (!skipAutoSend) {
                            val autoSendMsgContent = takoEnterParams.autoSendMsgContent
                            if (autoSendMsgContent != null && TextHelper.isNotEmpty(autoSendMsgContent)) {
                                conversationOnly = true
                            } else {
                                val autoSendImagePathList = takoEnterParams.autoSendImagePathList
                                if (autoSendImagePathList != null && CarriedContentHelper.hasValidImagePaths(autoSendImagePathList)) {
                                    conversationOnly = true
                                }
                            }
                        }
                    }
                    if (!conversationOnly) {
                        // True only when none of the carried fields is set and the extra-content
                        // helper finds nothing. In that case conversationOnly stays false and the
                        // sug source alone decides the type.
                        val noCarriedContent = takoEnterParams.carriedPlaceholders.isNullOrEmpty()
                                && takoEnterParams.carriedSendAnswerContent.let { it == null || !TextHelper.isNotEmpty(it) }
                                && takoEnterParams.carriedSendAnswerVideo.isNullOrEmpty()
                                && takoEnterParams.carriedBingList.isNullOrEmpty()
                                && takoEnterParams.carriedImageList.isNullOrEmpty()
                                && takoEnterParams.carriedSendImageList.isNullOrEmpty()
                                && takoEnterParams.carriedSugList.isNullOrEmpty()
                                && takoEnterParams.carriedReferenceList.isNullOrEmpty()
                                && takoEnterParams.nimbleParams == null
                                && !CarriedContentHelper.hasExtraCarriedContent(takoEnterParams)
                        // Once something is carried, conversationOnly is true unless all of these
                        // hold: the sug list is non-empty, every other listed field is empty,
                        // nimbleParams is null, and isSugListOnly returns true. Note that
                        // carriedSendImageList does not appear in this second list.
                        if (!noCarriedContent) {
                            // only a carried sug list keeps the sug check below
                            conversationOnly = !takoEnterParams.carriedPlaceholders.isNullOrEmpty()
                                    || !takoEnterParams.carriedSendAnswerContent.isNullOrEmpty()
                                    || !takoEnterParams.carriedSendAnswerVideo.isNullOrEmpty()
                                    || !takoEnterParams.carriedBingList.isNullOrEmpty()
                                    || !takoEnterParams.carriedImageList.isNullOrEmpty()
                                    || takoEnterParams.carriedSugList.isNullOrEmpty()
                                    || !takoEnterParams.carriedReferenceList.isNullOrEmpty()
                                    || !takoEnterParams.autoSendMsgContent.isNullOrEmpty()
                                    || takoEnterParams.nimbleParams != null
                                    || !CarriedContentHelper.isSugListOnly(takoEnterParams)
                        }
                    }
                    // Example: an empty sugSource gives CONVERSATION_ONLY even when nothing is
                    // carried. A non-empty sugSource with conversationOnly false gives SUG_ONLY
                    // when isSugEnter accepts the params, and UNCERTAIN otherwise.
                    enterType = if (!conversationOnly && takoEnterParams.sugSource.length != 0) {
                        if (TakoEnterTypeHelper.isSugEnter(takoEnterParams)) TakoEnterType.SUG_ONLY else TakoEnterType.UNCERTAIN
                    } else {
                        TakoEnterType.CONVERSATION_ONLY
                    }
                } else {
                    enterType = if (TakoEnterTypeHelper.isSugEnter(takoEnterParams)) TakoEnterType.SUG_ONLY else TakoEnterType.UNCERTAIN
                }
                enterTypeValue = enterType.value
            } else {
                enterTypeValue = TakoEnterType.UNCERTAIN.value
            }
            val chatContainerData = takoEnterParams.chatContainerData
            // The SAF push is taken only when the container data asks for it, the host activity
            // has a SAF fragment and that fragment can navigate. If any of these checks fails, the
            // code falls through to preload and router navigation.
            if (chatContainerData != null && chatContainerData.resolveOpenBySAF()) {
                val hostActivity = ActivityHelper.getHostActivity(context)
                if (hostActivity != null) {
                    val safFragment = hostActivity.findSafFragment()
                    if (safFragment != null && SafNavigator.canNavigate(safFragment)) {
                        val activity = ActivityHelper.getActivity(context)
                        if (activity != null) {
                            val fullScreen = takoEnterParams.screenType == "full_screen"
                            val sugSource = takoEnterParams.sugSource
                            val sevenSplitScreen = takoEnterParams.screenType == "seven_split_screen"
                            // Preloading here uses the activity itself and passes false as the
                            // sixth argument. The router path below passes true and a themed
                            // application context instead.
                            TakoPreloader.preload(activity, fullScreen, sugSource, enterTypeValue, sevenSplitScreen, false, takoEnterParams)
                        }
                        val enterMethod = takoEnterParams.enterMethod
                        TakoPreloader.preloadMessages(activity, takoEnterParams, enterMethod)
                        val bundle = Bundle()
                        AndroidHelpers.putParam(bundle, "tako_enter_param", takoEnterParams)
                        // The params travel in the bundle under "tako_enter_param", the same key
                        // the router path uses. The return after the push skips router navigation.
                        SafNavigator.push(
                            safFragment, ChatRootFragmentInitializer(takoEnterParams), TakoChatRootFragment::class.java, null, -1,
                            bundle, SafTransitionOptions(), null, SAFContextThemeConfig(false, 0)
                        )
                        return
                    }
                }
            }
            val supportsPreload = TakoPreloadConfig.supportsPreload(takoEnterParams)
            // Either bit 8 of the setting flags or bit 0x10000 of the config flags enables
            // preloading, but only for params that the config says support it.
            val settingPreload = (TakoPreloadSetting.getFlags() and 8) != 0
            if (((TakoPreloadConfig.getPreloadFlags() and 0x10000) != 0 || settingPreload) && supportsPreload) {
                val appContext = AppContextProvider.getContext()
                val activity = ActivityHelper.getActivity(context)
                if (activity != null) {
                    // The application context is wrapped in the activity's theme, so preloaded
                    // views are styled as they would be in the activity.
                    val themedContext = ContextThemeWrapper(appContext, ThemeHelper.getThemeResId(activity))
                    val fullScreen = takoEnterParams.screenType == "full_screen"
                    val sugSource = takoEnterParams.sugSource
                    val sevenSplitScreen = takoEnterParams.screenType == "seven_split_screen"
                    TakoPreloader.preload(themedContext, fullScreen, sugSource, enterTypeValue, sevenSplitScreen, true, takoEnterParams)
                    TakoPreloader.preloadMessages(themedContext, takoEnterParams, takoEnterParams.enterMethod)
                }
            }
            // Router navigation always happens here once the readiness check has passed and no SAF
            // push occurred, whether or not preloading ran.
            val route: SmartRoute = SmartRouter.buildRoute(context, "//tako/host")
            route.withParam("tako_enter_param", takoEnterParams)
            route.open()
        }
    }

    /**
     * Starts from default settings params, with empty strings and 1 for bot id and bot source.
     * Each key present in extraParams then overrides its default, while intent_type is read from
     * queryParams and becomes an empty string when missing.
     */
    @JvmStatic
    fun openTakoSettings(context: Context, queryParams: Map<String, String>?, extraParams: Map<String, String>?) {
        val settingsParams = TakoSettingsEnterParams("", "", "", "", "", 1L, "", 1, "")
        val enterFrom = MapHelper.getValue("enter_from", extraParams) as String?
        settingsParams.enterFrom = enterFrom ?: settingsParams.enterFrom
        val enterMethod = MapHelper.getValue("enter_method", extraParams) as String?
        settingsParams.enterMethod = enterMethod ?: settingsParams.enterMethod
        val processId = MapHelper.getValue("process_id", extraParams) as String?
        settingsParams.processId = processId ?: settingsParams.processId
        val takoSessionId = MapHelper.getValue("tako_session_id", extraParams) as String?
        settingsParams.takoSessionId = takoSessionId ?: settingsParams.takoSessionId
        val takoChatId = MapHelper.getValue("tako_chat_id", extraParams) as String?
        settingsParams.takoChatId = takoChatId ?: settingsParams.takoChatId
        val searchId = MapHelper.getValue("search_id", extraParams) as String?
        settingsParams.searchId = searchId ?: settingsParams.searchId
        val botId = MapHelper.getValue("bot_id", extraParams) as String?
        settingsParams.botId = if (botId != null) CastLongProtector.parseLong(botId) else settingsParams.botId
        val botSource = MapHelper.getValue("chat_bot_source", extraParams) as String?
        settingsParams.botSource = if (botSource != null) CastIntegerProtector.parseInt(botSource) else settingsParams.botSource
        val intentType = MapHelper.getValue("intent_type", queryParams) as String?
        settingsParams.intentType = intentType ?: ""
        val route: SmartRoute = SmartRouter.buildRoute(context, "//tako/settings")
        route.withParam("tako_settings_enter_param", settingsParams)
        route.open()
    }

    /**
     * Written in continuation-passing form: it returns the suspended marker when the repository
     * call suspends, and Unit otherwise. When the setting requires a conversation and none exists,
     * it returns Unit without recording or requesting anything.
     */
    @JvmStatic
    fun sendEnterEventSuspend(
        repository: TakoChatRepository, processId: String, enterFrom: String?, enterMethod: String?, enterTime: Long,
        source: String?, groupId: String?, map: Map<String, String>?, continuation: SuspendContinuation
    ): Any? {
        if (EnterEventSetting.requireConversation()) {
            val conversationId = ChatManagerHolder.instance.getCurrentConversationId()
            if (conversationId == null || conversationId.length == 0) {
                return Unit
            }
        }
        val enterRecord = EnterRecord(processId, enterFrom, enterMethod, enterTime)
        // The enter record is stored under processId before the request is sent, so it exists even
        // if the request later suspends or fails.
        EnterRecordStore.put(processId, enterRecord)
        val preEnterEnabled = TakoPreEnterSetting.isEnabled()
        // Null source, group id, enterFrom and enterMethod are sent as empty strings. The enter
        // time is sent as its decimal text.
        val pairs = arrayOf(
            Pair("source", source ?: ""),
            Pair("gid", groupId ?: ""),
            Pair("process_id", processId),
            Pair("enter_from", enterFrom ?: ""),
            Pair("enter_method", enterMethod ?: ""),
            Pair("enter_time", enterTime.toString()),
            Pair("uid", (AccountProvider.getUserService() as UserService).curUserId)
        )
        val result = repository.requestEnter("0", preEnterEnabled, true, MapBuilders.build(pairs), false, null, map, continuation)
        if (result === SuspendMarkers.suspended()) {
            return result
        }
        return Unit
    }

    @JvmStatic
    fun launchSevenSheetEnter(
        hostActivity: HostActivity, takoEnterParams: TakoEnterParams, success: Boolean, cost: Long, reason: String?,
        fromLoading: Boolean
    ) {
        // Runs on the host activity's lifecycleScope, so the result task is cancelled along with
        // the host's lifecycle.
        CoroutineLauncher.launch(
            hostActivity.lifecycleScope, AppDispatchers.io, null,
            SevenSheetEnterResultTask(takoEnterParams, cost, success, reason, fromLoading, null), 2
        )
    }

    /**
     * Called when the loading check finishes. It swaps the loading content for the real sheet
     * fragment only if the user has not cancelled and the loading fragment is still added.
     * Otherwise nothing happens, including no result report.
     */
    @JvmStatic
    fun onSevenSheetLoaded(
        cancelled: BooleanHolder, loadingFragment: TakoLoadingBeforeEnterFragment, takoEnterParams: TakoEnterParams,
        sheetFragmentRef: ObjectHolder<TakoSevenSheetFragment>, hostActivity: HostActivity, success: Boolean, cost: Long,
        reason: String?
    ) {
        if (!cancelled.element && loadingFragment.isAdded) {
            // Marks the params so the sheet fragment knows it was reached through the loading
            // fragment.
            takoEnterParams.fromSevenSheetLoadingFragment = true
            val sevenSheetFragment = TakoSevenSheetFragment(0)
            val bundle = Bundle()
            AndroidHelpers.putParam(bundle, "tako_enter_param", takoEnterParams)
            sevenSheetFragment.arguments = bundle
            // Stored in the shared holder so the dismiss handler created in openEnterSheet can
            // reach the fragment that replaced the loading content.
            sheetFragmentRef.element = sevenSheetFragment
            val transition = SheetTransition.SCALE_ALPHA
            val tuxSheet = TuxSheetFinder.findParentSheet(loadingFragment)
            // If no parent sheet is found, the new fragment is never shown, but the result is
            // still reported below.
            if (tuxSheet != null) {
                tuxSheet.switchContent(sevenSheetFragment, false, transition)
            }
            launchSevenSheetEnter(hostActivity, takoEnterParams, success, cost, reason, true)
        }
    }

    /**
     * Drops the event when the deduplicator already holds a record for this process, current user,
     * video and method. Otherwise it reports from a newly created IO scope, which is not tied to
     * any lifecycle.
     */
    @JvmStatic
    fun trackEnterEvent(
        startTime: Long, processId: String?, enterFrom: String?, enterMethod: String?, sugSource: String?,
        enterAwemeId: String?, customParams: Map<String, String>?
    ) {
        if (EnterEventDeduplicator.findRecorded(processId, (AccountProvider.getUserService() as UserService).curUserId, enterAwemeId, enterMethod) != null) {
            return
        }
        CoroutineLauncher.launch(
            CoroutineScopes.create(AppDispatchers.io), null, null,
            EnterEventReportTask(processId, enterFrom, enterMethod, startTime, sugSource, enterAwemeId, customParams, null), 3
        )
    }

    /**
     * Requires botInfo to be non-null. Only bots with source 2 and an id other than 0 or 1 enter
     * here; any other bot returns silently.
     */
    @JvmStatic
    fun handleBotEnter(context: Context, takoEnterParams: TakoEnterParams, view: View?) {
        val botInfo = takoEnterParams.botInfo!!
        val botId: Long = botInfo.botId
        if (botId != 0L && botId != 1L && botInfo.botSource == 2) {
            // With direct enter off, services are initialized and the enter runs on IO. With it
            // on, the direct task runs on the main dispatcher and gets the anchor view.
            if (!AiBotDirectEnterSetting.isEnabled()) {
                TakoServiceInitializer.ensureInitialized()
                CoroutineLauncher.launch(CoroutineScopes.create(AppDispatchers.io), null, null, AiBotEnterTask(takoEnterParams, context, null), 3)
                return
            }
            CoroutineLauncher.launch(CoroutineScopes.create(MainDispatchers.main), null, null, AiBotDirectEnterTask(takoEnterParams, context, view, null), 3)
        }
    }

    /**
     * Sends one monitor event with the enter outcome. It requires botInfo to be non-null; a null
     * sub enter method is sent as an empty string, and the bot id is sent as a string.
     */
    @JvmStatic
    fun reportEnterResult(takoEnterParams: TakoEnterParams, result: Boolean, cost: Long, reason: String?) {
        val processId = takoEnterParams.processId
        val enterFrom = takoEnterParams.enterFrom
        val enterMethod = takoEnterParams.enterMethod
        val subProcessId = takoEnterParams.subProcessId
        val subEnterMethod = takoEnterParams.subEnterMethod
        val subEnterMethodValue = subEnterMethod ?: ""
        val botId = takoEnterParams.botInfo!!.botId.toString()
        val monitor = TakoMonitorProvider.getMonitor()
        val json = JSONObject()
        json.put("process_id", processId)
        json.put("enter_from", enterFrom)
        json.put("enter_method", enterMethod)
        json.put("result", result)
        json.put("cost", cost)
        json.put("reason", reason)
        json.put("sub_process_id", subProcessId)
        json.put("sub_enter_method", subEnterMethodValue)
        json.put("bot_id", botId)
        monitor.monitorEvent("tikbot_perf_enter_aibot_result", json)
    }

    /**
     * Picks one of three outcomes. A full enter check runs only for bots that are not built in,
     * while the check setting is on and pre-enter is off. Otherwise, if loading is shown, a
     * prepare task runs. Otherwise the callback fires at once.
     */
    @JvmStatic
    fun runEnterCheck(
        hostActivity: HostActivity, takoEnterParams: TakoEnterParams, onCancel: Function0<*>?, showLoading: Boolean,
        callback: EnterCheckCallback
    ) {
        val botInfo = takoEnterParams.botInfo!!
        if (!TakoChatRepository.botChecker.isBuiltInBot(botInfo.botSource, botInfo.botId, null) && EnterCheckSetting.isEnabled()
            && !TakoPreEnterSetting.isEnabled()
        ) {
            // The start time is captured before launch so the task can measure the cost of the
            // check. Both tasks run on the host lifecycleScope on the IO dispatcher.
            val currentTimeMillis = System.currentTimeMillis()
            CoroutineLauncher.launch(
                hostActivity.lifecycleScope, AppDispatchers.io, null,
                EnterCheckTask(takoEnterParams, hostActivity, currentTimeMillis, showLoading, callback, onCancel, null), 2
            )
        } else if (showLoading) {
            val currentTimeMillis = System.currentTimeMillis()
            CoroutineLauncher.launch(
                hostActivity.lifecycleScope, AppDispatchers.io, null,
                EnterPrepareTask(takoEnterParams, hostActivity, currentTimeMillis, showLoading, callback, onCancel, null), 2
            )
        } else {
            // Without a check or loading, the callback runs synchronously on the caller's thread
            // with a false result, zero cost and no reason.
            callback.invoke(false, 0L, null)
        }
    }

    /**
     * Shows Tako in a sheet or split screen. It computes the enter type with the same rules as
     * openChatRoute, lets the chat manager prepare, applies the family-pairing block and the entry
     * guard, and then runs the enter check with a callback that matches the display mode.
     */
    @JvmStatic
    fun openEnterSheet(
        context: Context?, takoEnterParams: TakoEnterParams, sevenSplitScreen: Boolean,
        showListener: SevenScreenShowListener?, dismissListener: SevenScreenDismissListener?
    ) {
        syncEnterMethod(takoEnterParams)
        val enterTypeValue: Int
        if (EnterTypeExperiment.isEnabled() && TakoEnterMethodListExperiment.isEnabled(false)) {
            val enterType: TakoEnterType
            if (takoEnterParams != null) {
                // Carried drafts and carried answers open the conversation directly
                var conversationOnly = false
                val drawCreateInfo = takoEnterParams.carriedFeedbarDrawCreateInfo
                val imageUrls = drawCreateInfo?.imageUrls
                if (drawCreateInfo == null || !drawCreateInfo.valid || imageUrls == null || imageUrls.isEmpty()) {
                    val skipAutoSend = AutoSendDelaySetting.isEnabled() && !TakoEnterTypeHelper.isAutoSendEnabled()
                            && takoEnterParams.duplicateEnterData?.forceAutoSend != true
                    if (!skipAutoSend) {
                        val autoSendMsgContent = takoEnterParams.autoSendMsgContent
                        if (autoSendMsgContent != null && TextHelper.isNotEmpty(autoSendMsgContent)) {
                            conversationOnly = true
                        } else {
                            val autoSendImagePathList = takoEnterParams.autoSendImagePathList
                            if (autoSendImagePathList != null && CarriedContentHelper.hasValidImagePaths(autoSendImagePathList)) {
                                conversationOnly = true
                            }
                        }
                    }
                }
                if (!conversationOnly) {
                    val noCarriedContent = takoEnterParams.carriedPlaceholders.isNullOrEmpty()
                            && takoEnterParams.carriedSendAnswerContent.let { it == null || !TextHelper.isNotEmpty(it) }
                            && takoEnterParams.carriedSendAnswerVideo.isNullOrEmpty()
                            && takoEnterParams.carriedBingList.isNullOrEmpty()
                            && takoEnterParams.carriedImageList.isNullOrEmpty()
                            && takoEnterParams.carriedSendImageList.isNullOrEmpty()
                            && takoEnterParams.carriedSugList.isNullOrEmpty()
                            && takoEnterParams.carriedReferenceList.isNullOrEmpty()
                            && takoEnterParams.nimbleParams == null
                            && !CarriedContentHelper.hasExtraCarriedContent(takoEnterParams)
                    if (!noCarriedContent) {
                        // only a carried sug list keeps the sug check below
                        conversationOnly = !takoEnterParams.carriedPlaceholders.isNullOrEmpty()
                                || !takoEnterParams.carriedSendAnswerContent.isNullOrEmpty()
                                || !takoEnterParams.carriedSendAnswerVideo.isNullOrEmpty()
                                || !takoEnterParams.carriedBingList.isNullOrEmpty()
                                || !takoEnterParams.carriedImageList.isNullOrEmpty()
                                || takoEnterParams.carriedSugList.isNullOrEmpty()
                                || !takoEnterParams.carriedReferenceList.isNullOrEmpty()
                                || !takoEnterParams.autoSendMsgContent.isNullOrEmpty()
                                || takoEnterParams.nimbleParams != null
                                || !CarriedContentHelper.isSugListOnly(takoEnterParams)
                    }
                }
                enterType = if (!conversationOnly && takoEnterParams.sugSource.length != 0) {
                    if (TakoEnterTypeHelper.isSugEnter(takoEnterParams)) TakoEnterType.SUG_ONLY else TakoEnterType.UNCERTAIN
                } else {
                    TakoEnterType.CONVERSATION_ONLY
                }
            } else {
                enterType = if (TakoEnterTypeHelper.isSugEnter(takoEnterParams)) TakoEnterType.SUG_ONLY else TakoEnterType.UNCERTAIN
            }
            enterTypeValue = enterType.value
        } else {
            enterTypeValue = TakoEnterType.UNCERTAIN.value
        }
        // Preparation uses the computed enter type and needs a resolvable activity; without one
        // this step is skipped and the remaining steps still run.
        if (context != null) {
            val activity = ActivityHelper.getActivity(context)
            if (activity != null) {
                ChatManagerHolder.instance.prepareEnter(enterTypeValue, activity, takoEnterParams.sugSource, sevenSplitScreen)
            }
        }
        val familyPairingService: IFamilyPairingService? = ComplianceServiceProvider.getFamilyPairingService()
        // When family pairing blocks entry, a toast is shown and the block is reported, and no
        // further steps run.
        if (familyPairingService != null && familyPairingService.isEnterBlocked()) {
            val appContext = AppContextProvider.getContext()
            val toastBuilder = ToastBuilder(appContext)
            toastBuilder.setText(2131835203)
            toastBuilder.show()
            TakoEnterReporter.reportEnterBlocked(takoEnterParams.enterFrom, takoEnterParams.enterMethod, false)
            return
        }
        // The entry guard is asked with the split flag, and a refusal is reported the same way as
        // the family-pairing block.
        if (!TakoEntryGuard.instance.canEnter(sevenSplitScreen)) {
            TakoEnterReporter.reportEnterBlocked(takoEnterParams.enterFrom, takoEnterParams.enterMethod, false)
            return
        }
        // A null context passes the guards but opens nothing.
        if (context != null) {
            TakoEnterTimeline.markEnterStart()
            val model: TakoInfoModel = TakoInfoStore.current
            // Ready means a bot id and a bot name are known, plus either a conversation id or, for
            // the split screen with the seven-sheet setting on, no conversation needed. If not
            // ready, services are initialized and the bot enter task runs on IO instead.
            val ready = TextHelper.isNotEmpty(model.botId) && TextHelper.isNotEmpty(model.botName)
                    && (TextHelper.isNotEmpty(ChatManagerHolder.instance.getCurrentConversationId()) || sevenSplitScreen && SevenSheetSetting.isEnabled())
            if (!ready) {
                TakoServiceInitializer.ensureInitialized()
                CoroutineLauncher.launch(CoroutineScopes.create(AppDispatchers.io), null, null, AiBotEnterTask(takoEnterParams, context, null), 3)
                return
            }
            if (sevenSplitScreen) {
                val hostActivity = ActivityHelper.getHostActivity(context)
                if (hostActivity != null) {
                    if (SevenSheetSetting.isEnabled()) {
                        val conversationId = ChatManagerHolder.instance.getCurrentConversationId()
                        // With no conversation id yet, a loading sheet is shown first and the real
                        // sheet is swapped in later by onSevenSheetLoaded. The cancelled holder is
                        // shared by the dismiss handler, the cancel action and the callback, so a
                        // dismissal stops the swap.
                        if (conversationId == null || conversationId.length == 0) {
                            takoEnterParams.enterWithoutConversationId = true
                            val loadingFragment = TakoLoadingBeforeEnterFragment(0)
                            loadingFragment.setSevenScreenListeners(showListener, dismissListener)
                            loadingFragment.enterParams = takoEnterParams
                            val cancelled = BooleanHolder()
                            val sheetFragmentRef = ObjectHolder<TakoSevenSheetFragment>()
                            val sheet = createTuxSheet(loadingFragment, SevenSheetDismissHandler(cancelled, sheetFragmentRef, loadingFragment))
                            loadingFragment.bindSheet(sheet)
                            loadingFragment.setSheetMode(3)
                            // showNow attaches the sheet synchronously, so the loading fragment
                            // has a parent sheet before the check can finish and try to switch
                            // content.
                            sheet.showNow(hostActivity.supportFragmentManager, "TakoSevenSheetFragment")
                            runEnterCheck(
                                hostActivity, takoEnterParams, LoadingCancelAction(cancelled, loadingFragment), true,
                                SevenSheetEnterCallback(cancelled, loadingFragment, hostActivity, takoEnterParams, sheetFragmentRef)
                            )
                            return
                        }
                    }
                    // The split screen with a conversation id, or with the seven-sheet setting
                    // off, runs the check without loading and hands the listeners to the
                    // seven-screen callback.
                    runEnterCheck(hostActivity, takoEnterParams, null, false, SevenScreenEnterCallback(hostActivity, showListener, dismissListener, takoEnterParams))
                    return
                }
            } else {
                // Non-split entries run the check with the full-screen callback. If no host
                // activity is found, nothing opens.
                val hostActivity = ActivityHelper.getHostActivity(context)
                if (hostActivity != null) {
                    runEnterCheck(hostActivity, takoEnterParams, null, false, FullScreenEnterCallback(hostActivity, takoEnterParams))
                    return
                }
            }
        }
    }

    /**
     * Entry point taking prepared params. A null context does nothing. It keeps the same order as
     * startTakoEnter: gate, sync, start tracking, then the bot branch. It chooses between sheet
     * and route by openBySheet and does no prewarm.
     */
    @TakoEnterEntry
    @JvmStatic
    fun enterTako(
        context: Context?, takoEnterParams: TakoEnterParams, view: View?, answerAwemeListCache: List<*>?,
        sevenSplitScreen: Boolean, showListener: SevenScreenShowListener?, dismissListener: SevenScreenDismissListener?
    ) {
        if (context != null) {
            if (!checkEnterAllowed(context, takoEnterParams)) {
                return
            }
            syncEnterMethod(takoEnterParams)
            TakoProcessTracker.instance.startProcess(takoEnterParams.processId)
            if (AiBotChecker.isAiBot(takoEnterParams.botInfo)) {
                handleBotEnter(context, takoEnterParams, view)
            } else {
                if (EnterTraceSetting.shouldTraceEnter(takoEnterParams) || EnterTraceSetting.shouldTraceSearchEnter(takoEnterParams)) {
                    recordEnterTrace(takoEnterParams)
                }
                // The answer cache is written only on the route path, not when the sheet is used.
                if (takoEnterParams.openBySheet) {
                    openEnterSheet(context, takoEnterParams, sevenSplitScreen, showListener, dismissListener)
                } else {
                    val cacheTask = AnswerAwemeCacheTask(answerAwemeListCache)
                    try {
                        cacheTask.invoke()
                    } catch (e: Exception) {
                        // a failed cache write must not block entering
                    }
                    openChatRoute(context, takoEnterParams)
                }
            }
        }
    }

    /**
     * Opens the AI video detail page. A null or empty screen type becomes "full_screen" and a
     * missing process id is replaced by a random UUID. Each call gets a new video session id.
     */
    @JvmStatic
    fun openAiVideoDetail(
        context: Context, processId: String?, enterFrom: String?, enterMethod: String?, fromTakoInner: Boolean,
        sessionId: String?, screenType: String?, sessionSource: String?, enterAction: String?, aweme: Aweme?
    ) {
        val screenTypeValue = if (screenType == null || screenType.length <= 0) "full_screen" else screenType
        // The aweme is stored in a static holder rather than passed as a route parameter. Null
        // enter action, session id and session source are sent as empty strings.
        AiVideoAwemeHolder.aweme = aweme
        val route: SmartRoute = SmartRouter.buildRoute(context, "//tako/ai_video/detail")
        route.withParam("video_from", "tako_ai_video_feed_video_from")
        route.withParam("enter_from", enterFrom)
        route.withParam("enter_method", enterMethod)
        route.withParam("tako_video_session_id", UUID.randomUUID().toString())
        route.withParam("tako_video_from_tako_inner", fromTakoInner)
        route.withParam("tako_video_enter_action", enterAction ?: "")
        route.withParam("tako_screen_type", screenTypeValue)
        route.withParam("tako_session_id", sessionId ?: "")
        route.withParam("tako_session_source", sessionSource ?: "")
        route.withParam("process_id", if (processId == null || processId.length == 0) UUID.randomUUID().toString() else processId)
        route.open()
    }

    /**
     * Maps the AI bot arguments onto the general enterTako overload with card source "tt_ai_bot".
     * The search result id becomes the intent query only when "is_intent" is exactly Boolean true,
     * and "card_type" is kept only if it is an Int.
     */
    override fun enterAiBot(
        context: Context, enterFrom: String, enterMethod: String, enterStartTime: Long, botInfo: AIBotInfo,
        searchId: String?, searchResultId: String?, enterScene: String?, extraInfo: Map<String, Any?>?,
        parentProcessId: String?, extraQuery: String?, openBySheet: Boolean
    ) {
        val isIntent = if (extraInfo != null) MapHelper.getValue("is_intent", extraInfo) == true else false
        val intentQuery = if (isIntent) searchResultId else null
        val cardType = if (extraInfo != null) MapHelper.getValue("card_type", extraInfo) else null
        val tracker = TakoEventTracker(searchId, "", cardType as? Int, "", null, 0)
        enterTako(
            context = context,
            enterFrom = enterFrom,
            enterMethod = enterMethod,
            enterStartTime = enterStartTime,
            searchId = searchId,
            searchResultId = searchResultId,
            intentQuery = intentQuery,
            tracker = tracker,
            cardSource = "tt_ai_bot",
            botInfo = botInfo,
            enterScene = enterScene,
            extraQuery = extraQuery,
            parentProcessId = parentProcessId,
            openBySheet = openBySheet
        )
    }

    /**
     * Follows the default-argument mask convention: each set bit replaces one argument with its
     * default. Example: mask 0x240 sets the screen type to "full_screen" and the enter action to
     * "directly". Bit 1 is never tested, so the context is always used as given.
     */
    @JvmStatic
    fun handleAiVideoEnter(
        tako: TakoEnterManager, context: Context?, processId: String?, enterFrom: String?, enterMethod: String?,
        fromTakoInner: Boolean, sessionId: String?, screenType: String?, sessionSource: String?, view: View?,
        enterAction: String?, aweme: Aweme?, defaultMask: Int
    ) {
        var awemeValue = aweme
        var enterActionValue = enterAction
        var viewValue = view
        var sessionSourceValue = sessionSource
        var screenTypeValue = screenType
        var sessionIdValue = sessionId
        var enterMethodValue = enterMethod
        var enterFromValue = enterFrom
        var processIdValue = processId
        var fromTakoInnerValue = fromTakoInner
        // each bit of the mask replaces one argument with its default
        if ((defaultMask and 2) != 0) {
            processIdValue = null
        }
        if ((defaultMask and 4) != 0) {
            enterFromValue = null
        }
        if ((defaultMask and 8) != 0) {
            enterMethodValue = null
        }
        if ((defaultMask and 0x10) != 0) {
            fromTakoInnerValue = false
        }
        if ((defaultMask and 0x20) != 0) {
            sessionIdValue = null
        }
        val fullScreen = "full_screen"
        if ((defaultMask and 0x40) != 0) {
            screenTypeValue = "full_screen"
        }
        if ((defaultMask and 0x80) != 0) {
            sessionSourceValue = null
        }
        if ((defaultMask and 0x100) != 0) {
            viewValue = null
        }
        if ((defaultMask and 0x200) != 0) {
            enterActionValue = "directly"
        }
        if ((defaultMask and 0x400) != 0) {
            awemeValue = null
        }
        // A null context does nothing at all.
        if (context != null) {
            // The capability module is acquired before the conflict check and released afterwards
            // on both outcomes. Only a conflict with a voice call blocks entry; any other conflict
            // result lets it continue.
            if (AiVideoConflictSetting.isEnabled()) {
                val service: BusinessCapabilityService? = BusinessCapabilityProvider.getService()
                if (service != null) {
                    val module = CapabilityModule.TAKO_AIVIDEO
                    service.acquire(module)
                    val capabilities = arrayOf(Capability.AUDIO_FOCUS, Capability.MICROPHONE)
                    var conflicted = 1
                    val checkResult = service.checkConflicts(module, ArrayHelper.asList(capabilities))
                    if (checkResult is CapabilityConflictResult && checkResult.conflictingModules.contains(CapabilityModule.VOICE_CALL)) {
                        // A null or empty screen type is reported as "full_screen". Null
                        // enter-from and enter-method values are reported as empty strings.
                        val reportScreenType = if (screenTypeValue != null && screenTypeValue.length > 0) screenTypeValue else fullScreen
                        TakoEnterReporter.reportAiVideoConflict(
                            enterFromValue ?: "", enterMethodValue ?: "", processIdValue, sessionIdValue,
                            sessionSourceValue, reportScreenType, null
                        )
                        if (viewValue != null) {
                            TakoToast.showOnView(2131822737, viewValue)
                        } else {
                            val activity = ActivityHelper.getActivity(context)
                            // The toast is shown directly only on the main thread; from any other
                            // thread it is posted to the toast handler.
                            if (Looper.myLooper() == Looper.getMainLooper()) {
                                TakoToast.showOnActivity(2131822737, activity)
                            } else {
                                AndroidHelpers.postToHandler(TakoToast.mainHandler, ConflictToastRunnable(activity))
                            }
                        }
                    } else {
                        conflicted = 0
                    }
                    service.release(module)
                    if (conflicted == 1) {
                        return
                    }
                }
            }
            val activity = ActivityHelper.getActivity(context)
            if (activity != null) {
                // Unless the plugin mode is 2, an activity whose plugin is not ready gets an
                // opener that carries every resolved argument, and this call returns. A null
                // activity skips this check and opens directly.
                if ((AiVideoPluginSetting.mode.value as Number).toInt() != 2) {
                    if (!AiVideoPluginLoader.isReady(activity)) {
                        val opener = AiVideoDetailOpener(
                            context, processIdValue, enterFromValue, enterMethodValue, fromTakoInnerValue, sessionIdValue,
                            screenTypeValue, sessionSourceValue, enterActionValue, awemeValue
                        )
                        AiVideoPluginLoader.prepare(activity, opener)
                        return
                    }
                }
            }
            openAiVideoDetail(
                context, processIdValue, enterFromValue, enterMethodValue, fromTakoInnerValue, sessionIdValue,
                screenTypeValue, sessionSourceValue, enterActionValue, awemeValue
            )
        }
    }

    /**
     * Turns the loose entry arguments into TakoEnterParams and resolves every derived field here,
     * so all entry paths see the same defaults. Null strings become empty strings where noted,
     * tracker fields become null without a tracker, and answer videos are converted into
     * SearchVideoItems.
     */
    @TakoEnterEntry
    @JvmStatic
    fun buildEnterParams(
        enterFrom: String, enterMethod: String, enterStartTime: Long, searchId: String?, searchResultId: String?,
        intentQuery: String?, sugList: List<String>?, sugSource: String?, enterAwemeId: String?, enterAuthorId: String?,
        searchKeyword: String?, videoPlayDuration: Long?, answerContent: String?, answerAwemes: List<Aweme>?,
        autoSendImagePathList: List<String>?, bingList: List<SearchBingItem>?, imageList: List<TakoImageItem>?,
        referenceList: List<ReferenceItemBridge>?, placeholders: Map<String, String>?, tracker: TakoEventTracker?,
        actionItem: TakoActionItem?, fromTakoInner: Boolean, aweme: Aweme?, drawCreateInfo: FeedbarDrawCreateInfo?,
        sourceCardId: String?, cardSource: String?, botInfo: AIBotInfo?, enterScene: String?, botConversationId: String?,
        intentType: Int?, openKeyboard: Boolean, extraQuery: String?, parentProcessId: String?, processId: String?,
        openBySheet: Boolean, feedIconBubbleInfo: FeedIconBubbleInfo?, suggestionWordInfo: SuggestionWordInfo?,
        entranceRequestInfo: TakoEntranceRequestInfo?, sourceContent: String?, sourceGroupId: String?,
        entranceId: String?, entranceText: String?, entranceExtra: String?, smartSearchItem: SmartSearchItem?,
        fromSmartSearch: Boolean, fromSuggestion: Boolean, skipPictureCardKey: Boolean, extraParamsJson: String?,
        trackExtra: String?, entranceType: Int?, nimbleParams: NimbleParams?, sceneConfig: TakoSceneConfig?,
        sceneName: String?
    ): TakoEnterParams {
        var coverUrls: List<String>? = null
        // Example: searchId "s1" with bot id 42 gives "s1-42". In this case botInfo must be
        // non-null, because the !! throws on null. The key is null when skipped or when the search
        // id is empty.
        val pictureCardKey: String? = if (!skipPictureCardKey && TextHelper.isNotEmpty(searchId)) {
            StringBuilderPool.release(StringBuilderPool.acquire().append(searchId).append('-').append(botInfo!!.botId))
        } else {
            null
        }
        val searchIdValue = searchId ?: ""
        val searchResultIdValue = searchResultId ?: ""
        val logId: String?
        val messageType: String?
        val cardType: Int?
        val messageId: String?
        val idList: String?
        val isQuoteVideo: Int?
        if (tracker != null) {
            logId = tracker.logId
            messageType = tracker.messageType
            cardType = tracker.cardType
            messageId = tracker.messageId
            idList = tracker.idList
            isQuoteVideo = tracker.isQuoteVideo
        } else {
            logId = null
            messageType = null
            cardType = null
            messageId = null
            idList = null
            isQuoteVideo = null
        }
        val sugSourceValue = sugSource ?: ""
        val answerVideos: ArrayList<SearchVideoItem>?
        if (answerAwemes != null) {
            // Each answer video gets an empty aid when missing, a digg count of zero when
            // statistics are absent, and the empty URL list when it has no cover.
            answerVideos = ArrayList(CollectionHelper.sizeOrDefault(answerAwemes, 10))
            for (answerAweme in answerAwemes) {
                val aid = answerAweme.aid ?: ""
                val statistics = answerAweme.statistics
                val diggCount = NumberHelper.orZero(statistics?.diggCount)
                val urlList = answerAweme.video?.cover?.urlList ?: EmptyUrlList
                answerVideos.add(SearchVideoItem(aid, diggCount, urlList))
            }
        } else {
            answerVideos = null
        }
        val enterAwemeIdValue = enterAwemeId ?: ""
        val enterAuthorIdValue = enterAuthorId ?: ""
        val playDuration: Long = videoPlayDuration ?: 0L
        // Copies the longest consumption recorded so far for this video, or 0 if there is none.
        // Later updates to the map are not reflected in the params, which is why
        // getVideoConsumptionDuration reads the map again.
        val longestConsumption: Long = enterAwemeId?.let { videoConsumptionDurations[it] } ?: 0L
        val searchKeywordValue = searchKeyword ?: ""
        val feedEnterAwemeInfo: FeedEnterAwemeInfo?
        if (aweme != null) {
            val aid = aweme.aid
            val awemeType = aweme.awemeType.toString()
            val uri: String? = aweme.video?.cover?.uri
            val video = aweme.video
            if (video != null) {
                val cover = video.cover
                if (cover != null) {
                    coverUrls = cover.urlList
                }
            }
            feedEnterAwemeInfo = FeedEnterAwemeInfo(aid, awemeType, uri, coverUrls)
        } else {
            feedEnterAwemeInfo = null
        }
        // A caller-given process id is always kept. Otherwise, picture-card entries reuse the id
        // cached for their picture card key, so repeated opens of the same card share one process,
        // and every other case gets a random UUID.
        var resolvedProcessId = processId
        if (processId == null) {
            if (cardSource == "tt_generate_picture_card") {
                if (pictureCardKey != null && pictureCardKey.length > 0) {
                    resolvedProcessId = PictureCardProcessCache.processIds[pictureCardKey]
                    if (resolvedProcessId == null) {
                        resolvedProcessId = UUID.randomUUID().toString()
                    }
                } else {
                    resolvedProcessId = UUID.randomUUID().toString()
                }
            } else {
                resolvedProcessId = UUID.randomUUID().toString()
            }
        }
        val startTime: Long? = enterStartTime
        return TakoEnterParams(
            enterFrom = enterFrom,
            enterMethod = enterMethod,
            fromTakoInner = fromTakoInner,
            searchId = searchIdValue,
            searchResultId = searchResultIdValue,
            logId = logId,
            messageType = messageType,
            cardType = cardType,
            enterScene = enterScene,
            messageId = messageId,
            idList = idList,
            isQuoteVideo = isQuoteVideo,
            sourceCardId = sourceCardId,
            cardSource = cardSource,
            sourceGroupId = sourceGroupId,
            sourceContent = sourceContent,
            intentQuery = intentQuery,
            intentType = intentType,
            sugSource = sugSourceValue,
            carriedSugList = sugList,
            actionItem = actionItem,
            pictureCardKey = pictureCardKey,
            carriedSendAnswerContent = answerContent,
            carriedSendAnswerVideo = answerVideos,
            autoSendImagePathList = autoSendImagePathList,
            carriedFeedbarDrawCreateInfo = drawCreateInfo,
            carriedBingList = bingList,
            carriedImageList = imageList,
            carriedReferenceList = referenceList,
            carriedPlaceholders = placeholders,
            entranceType = entranceType,
            enterStartTime = startTime,
            enterAwemeId = enterAwemeIdValue,
            enterAuthorId = enterAuthorIdValue,
            videoPlayDuration = playDuration,
            videoLongestConsumptionDuration = longestConsumption,
            searchKeyword = searchKeywordValue,
            processId = resolvedProcessId,
            parentProcessId = parentProcessId,
            feedEnterAwemeInfo = feedEnterAwemeInfo,
            suggestionWordInfo = suggestionWordInfo,
            feedIconBubbleInfo = feedIconBubbleInfo,
            botConversationId = botConversationId,
            botInfo = botInfo,
            openKeyboard = openKeyboard,
            fromSmartSearch = fromSmartSearch,
            fromSuggestion = fromSuggestion,
            extraQuery = extraQuery,
            entranceId = entranceId,
            entranceText = entranceText,
            entranceExtra = entranceExtra,
            openBySheet = openBySheet,
            entranceRequestInfo = entranceRequestInfo,
            smartSearchItem = smartSearchItem,
            extraParamsJson = extraParamsJson,
            trackExtra = trackExtra,
            nimbleParams = nimbleParams,
            sceneConfig = sceneConfig,
            sceneName = sceneName
        )
    }

    /**
     * Interface overload with loose arguments. It builds the params first and then delegates to
     * the params-based enterTako, passing the view, answer cache, split flag and listeners through
     * unchanged.
     */
    override fun enterTako(
        context: Context?, enterFrom: String, enterMethod: String, enterStartTime: Long, view: View?, searchId: String?,
        searchResultId: String?, intentQuery: String?, sugList: List<String>?, sugSource: String?, enterAwemeId: String?,
        enterAuthorId: String?, searchKeyword: String?, videoPlayDuration: Long?, answerContent: String?,
        answerAwemes: List<Aweme>?, autoSendImagePathList: List<String>?, bingList: List<SearchBingItem>?,
        imageList: List<TakoImageItem>?, referenceList: List<ReferenceItemBridge>?, placeholders: Map<String, String>?,
        answerAwemeListCache: List<Aweme>?, tracker: TakoEventTracker?, actionItem: TakoActionItem?,
        fromTakoInner: Boolean, aweme: Aweme?, drawCreateInfo: FeedbarDrawCreateInfo?, sourceCardId: String?,
        cardSource: String?, botInfo: AIBotInfo?, enterScene: String?, botConversationId: String?, intentType: Int?,
        openKeyboard: Boolean, extraQuery: String?, parentProcessId: String?, processId: String?, openBySheet: Boolean,
        feedIconBubbleInfo: FeedIconBubbleInfo?, suggestionWordInfo: SuggestionWordInfo?,
        entranceRequestInfo: TakoEntranceRequestInfo?, sourceContent: String?, sourceGroupId: String?,
        entranceId: String?, entranceText: String?, entranceExtra: String?, smartSearchItem: SmartSearchItem?,
        fromSmartSearch: Boolean, fromSuggestion: Boolean, skipPictureCardKey: Boolean, sevenSplitScreen: Boolean,
        showListener: SevenScreenShowListener?, dismissListener: SevenScreenDismissListener?, extraParamsJson: String?,
        trackExtra: String?, entranceType: Int?, nimbleParams: NimbleParams?, sceneConfig: TakoSceneConfig?,
        sceneName: String?
    ) {
        enterTako(
            context,
            buildEnterParams(
                enterFrom, enterMethod, enterStartTime, searchId, searchResultId, intentQuery, sugList, sugSource,
                enterAwemeId, enterAuthorId, searchKeyword, videoPlayDuration, answerContent, answerAwemes,
                autoSendImagePathList, bingList, imageList, referenceList, placeholders, tracker, actionItem,
                fromTakoInner, aweme, drawCreateInfo, sourceCardId, cardSource, botInfo, enterScene, botConversationId,
                intentType, openKeyboard, extraQuery, parentProcessId, processId, openBySheet, feedIconBubbleInfo,
                suggestionWordInfo, entranceRequestInfo, sourceContent, sourceGroupId, entranceId, entranceText,
                entranceExtra, smartSearchItem, fromSmartSearch, fromSuggestion, skipPictureCardKey, extraParamsJson,
                trackExtra, entranceType, nimbleParams, sceneConfig, sceneName
            ),
            view, answerAwemeListCache, sevenSplitScreen, showListener, dismissListener
        )
    }
}
