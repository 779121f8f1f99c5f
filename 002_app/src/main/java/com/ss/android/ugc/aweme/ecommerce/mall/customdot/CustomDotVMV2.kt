/*
 * Tracks which shop-tab reach surfaces (popup, tooltip, badge, icon) to show and turns trigger
 * scenes into reach-config requests. A trigger enters through triggerReachRequest: search scenes
 * pass an interval gate and go through requestReachControl, whose positive answer in
 * handleReachControlResponse leads on to traceBackRequest, while other scenes set the diContainer
 * fetch flag and call traceBackRequest directly. traceBackRequest checks the fetch flag, the
 * freeze window, the polling interval and tab visibility before calling requestReachCfg, which
 * launches the request on a background dispatcher. The response comes back to
 * handleReachCfgResponse, which may start a freeze window and then builds a new ReachTask through
 * createReachTask or updates the one held in adData. Many fields are @Volatile because background
 * coroutines and a scheduler read and write them alongside the caller's thread.
 */
package com.ss.android.ugc.aweme.ecommerce.mall.customdot

import app.ui.AbilityResolver
import app.ui.AwemeEcomUtils
import app.ui.BackgroundExecutor
import app.ui.BadgeState
import app.ui.CoroutineLauncher2
import app.ui.CrashReporter
import app.ui.CustomDotEvent
import app.ui.CustomDotHost
import app.ui.CustomDotHostViewModel
import app.ui.CustomDotState
import app.ui.CustomDotVMApi
import app.ui.Dispatchers2
import app.ui.FeatureFlags14
import app.ui.GsonProvider3
import app.ui.GsonTypeSettings
import app.ui.HostActivity
import app.ui.IconState
import app.ui.MallReporter
import app.ui.MallVersion
import app.ui.PageSourceProvider
import app.ui.ParamSource
import app.ui.ParamStores
import app.ui.PopupTaskRequest
import app.ui.ReachCfgRequest
import app.ui.ReachCfgResponseBlock
import app.ui.ReachConfigResolver
import app.ui.ReachContext
import app.ui.ReachControlRequestBlock
import app.ui.ReachEventMapper
import app.ui.ReachFailReason
import app.ui.ReachLogger
import app.ui.ReachPendingInfo
import app.ui.ReachRequestJob
import app.ui.ReachRequestReason
import app.ui.ReachResponseMonitor
import app.ui.ReachStage
import app.ui.ReachTask
import app.ui.ReachTaskStatus
import app.ui.ReachTaskSwitchBlock
import app.ui.ReachTriggerContext
import app.ui.ReachTriggerScene
import app.ui.ReachUiAction
import app.ui.ScopeResolver
import app.ui.ShopSearchReachExperiment
import app.ui.ShopTabClickBlock
import app.ui.ShowTypeHolder
import app.ui.TabPosition
import app.ui.TabSync
import app.ui.TaskRunner
import app.ui.TooltipHideReason
import app.ui.TooltipReachTask
import app.ui.TooltipState
import app.ui.TopActivityProvider
import app.ui.UpdateUiShowReporter
import app.ui.UserPosition
import app.ui.UserPositionProvider
import app.ui.ViewModelLazy
import app.ui.ViewModelRef

import androidx.lifecycle.viewModelScope

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.hox.Hox
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.base.activity.TopTabAbility
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bean.CustomDotResponseV2
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bean.ReachCfgData
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bean.ReachCfgDataTransfer
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bean.ShopReachControlResponse
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.state.FetchReachCfgFlag
import com.ss.android.ugc.aweme.ecommerce.mall.settings.EcShopTabBytesyncExperiment
import com.ss.android.ugc.aweme.ecommerce.ug.landing.IEcUgLandingService
import com.ss.android.ugc.aweme.ecommerce.ug.vsa.service.IEcUgVSAService
import com.ss.android.ugc.aweme.ecommercebase.pagesource.PageSourceInfo
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.scope.MainActivityScope

import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * UI-facing state changes go through setState copies of CustomDotState, so each update replaces
 * only its own slot and keeps the rest.
 */
class CustomDotVMV2 : AssemViewModel<CustomDotState>(), CustomDotVMApi {
    val lifecycleHelper: ViewModelLazy<CustomDotHostViewModel, CustomDotHost> = ViewModelLazy(this, CustomDotHostViewModel::class)
    val mallVersion: String = MallVersion.MALL_VERSION_V3.value
    /**
     * isShopTabShowing requires this to equal "HOME" when the shop entry is not on the bottom tab.
     */
    var tabKey: String = "HOME"
    @Volatile
    var isRefine: ReachRequestJob? = null
    var pageTag: String = ""
    @Volatile
    var diContainer: FetchReachCfgFlag = FetchReachCfgFlag(false, null, null, false)
    @Volatile
    var lastRequestTime: Long? = null
    @Volatile
    var lastControlRequestTime: Long = 0L
    @Volatile
    var inFreezeTime: Boolean = false
    @Volatile
    var adData: ReachTask? = null
    @Volatile
    var markImage: Boolean = true
    @Volatile
    var createImage: Boolean = true
    @Volatile
    var aimeRepository: ReachRequestJob? = null
    /**
     * When non-null, a SHOP_TAB_SHOW trigger is sent as PITAYA_TRIGGER_PENDING_ENTRANCE_SHOW
     * instead.
     */
    var pendingEntranceId: String? = null
    /**
     * JSON object text that buildRequestParams merges into the next request's parameters and then
     * clears.
     */
    var pendingAlgorithmParams: String? = null
    /**
     * Tab position value returned by currentTabPosition and compared with TabPosition values in
     * isTopTab and isShopTabShowing.
     */
    var featureEnabledCache: Int = -1
    var avatarView: Boolean = false
    var baseBitmap: Boolean = false
    var baseBitmap2: ReachContext? = null
    /**
     * When null, currentUserPosition reports UserPosition.NONE.
     */
    var needPrepareALP: UserPositionProvider? = null
    /**
     * When true, requestReachCfg returns without sending anything.
     */
    var roundImage: Boolean = false
    /**
     * isShopTabShowing needs this true and apiComponent, buildFlag and editLandmaskApi.first
     * false, whatever the tab position.
     */
    var changeAvatarApi: Boolean = true
    var apiComponent: Boolean = false
    var buildFlag: Boolean = false
    var creationVmLazy: Boolean = false

    @Volatile
    var debugMatchByView: Aweme? = null
    /**
     * Set to the scene value of the latest reach-config request in handleReachRequestAsync;
     * isUgBubbleOutsideForYou compares it with UG_BACK_FYP_SHOW_BUBBLE.
     */
    var currentActionId: Int? = 0
    /**
     * When first is true, isShopTabShowing returns false for both tab positions.
     */
    var editLandmaskApi: Pair<Boolean, String> = Pair(false, "")
    @Volatile
    var uploadHwModelMidData: ReachPendingInfo? = null

    /**
     * Starts with every state slot null, so no popup, tooltip, badge or icon state exists until a
     * setter below fills it.
     */
    override fun defaultState(): CustomDotState {
        return CustomDotState(null, null, null, null)
    }

    fun hostViewModel(): ViewModelRef<CustomDotHost> {
        return lifecycleHelper.value
    }

    override fun currentTabPosition(): Int {
        return featureEnabledCache
    }

    override fun hasAvatarView(): Boolean {
        return avatarView
    }

    override fun hasBuildFlag(): Boolean {
        return buildFlag
    }

    override fun currentPageTag(): String {
        return pageTag
    }

    /**
     * Only stores the request in state; anything that shows the popup reacts to the state change.
     */
    override fun triggerPopupTask(request: PopupTaskRequest) {
        if (ReachLogger.isEnabled()) ReachLogger.log("ShopByteSync TooltipTask===== vm trigger popup task")
        setState { copy(popupTask = request) }
    }

    override fun updateTooltipState(state: TooltipState) {
        if (ReachLogger.isEnabled()) ReachLogger.log("ShopByteSync TooltipTask===== vm update tooltip vis: ${state.visibility}")
        setState { copy(tooltipState = state) }
    }

    override fun hasBaseBitmap(): Boolean {
        return baseBitmap
    }

    /**
     * True only when the latest request came from UG_BACK_FYP_SHOW_BUBBLE, the top activity is a
     * HostActivity and its "For You" tab is not selected. Any other scene or activity type gives
     * false.
     */
    override fun isUgBubbleOutsideForYou(): Boolean {
        if (currentActionId == ReachTriggerScene.UG_BACK_FYP_SHOW_BUBBLE.value) {
            val activity = TopActivityProvider.getTopActivity()
            if (activity is HostActivity) {
                return !Hox.get(activity).isTabSelected("For You")
            }
            return false
        }
        return false
    }

    /**
     * Goes straight to requestReachCfg and so skips the traceBackRequest gates (fetch flag, freeze
     * window, polling interval, tab visibility); only the landing-service and roundImage checks
     * still apply.
     */
    override fun clearBadgeInBackground() {
        requestReachCfg(false, ReachTriggerScene.BACKGROUND_CLEAR_BADGE, null, null)
    }

    /**
     * Does nothing while the current task's bizType is "delivery_landing" or when transfer is
     * null; otherwise UpdateUiShowReporter runs on the background dispatcher.
     */
    override fun showReachTask(transfer: ReachCfgDataTransfer?, loadMode: ShowTypeHolder) {
        if (adData?.transfer?.reachCfgData?.bizType.orEmpty() == "delivery_landing") return
        if (transfer != null) {
            CoroutineLauncher2.launch(this, Dispatchers2.background, UpdateUiShowReporter(transfer, this, loadMode, transfer, null))
        }
    }

    override fun updateBadgeState(state: BadgeState) {
        if (ReachLogger.isEnabled()) ReachLogger.log("ShopByteSync BadgeTask===== vm update badge vis: ${state.visibility}")
        setState { copy(badgeState = state) }
    }

    override fun updateIconState(state: IconState) {
        if (ReachLogger.isEnabled()) ReachLogger.log("ShopByteSync IconTask===== vm update icon state: ${state.status}")
        setState { copy(iconState = state) }
    }

    override fun hasCreationVmLazy(): Boolean {
        return creationVmLazy
    }

    override fun hasApiComponent(): Boolean {
        return apiComponent
    }

    override fun isVsaActive(): Boolean {
        // Reports false when the service cannot be obtained.
        return (pluggableSpi(IEcUgVSAService::class.java) ?: return false).isVsaActive()
    }

    override fun currentUserPosition(): UserPosition {
        // Falls back to NONE when no position provider is set.
        return needPrepareALP?.getPosition() ?: UserPosition.NONE
    }

    override fun isTopTab(): Boolean {
        if (featureEnabledCache == TabPosition.TOP_TAB.value) return true
        if (featureEnabledCache == TabPosition.BOTTOM_TAB.value) return false
        return false
    }

    override fun canShowOnShopTab(): Boolean {
        return isShopTabShowing()
    }

    override fun isCurrentAwemeAd(): Boolean {
        // False when no Aweme is held, as well as for non-ad content.
        return debugMatchByView?.isAd() == true
    }

    override fun currentAweme(): Aweme? {
        return debugMatchByView
    }

    override fun currentReachContext(): ReachContext? {
        return baseBitmap2
    }

    override fun updateFetchReachCfgFlag(flag: FetchReachCfgFlag) {
        diContainer = flag
    }

    /**
     * Handles the control (frequency) answer for a search trigger. A null response reports
     * FREQ_CONTROL_REQ_FAIL. Only the first list entry is checked, and it must have isPositive ==
     * true (null counts as no) and a scene equal to the triggering scene, e.g. GENERAL_SEARCH,
     * before the request moves on.
     */
    fun handleReachControlResponse(response: ShopReachControlResponse?, useAimeSearchApi: Boolean, reason: ReachTriggerScene, extras: ReachTriggerContext?, params: MutableMap<String, Any?>?) {
        val event = ReachEventMapper.fromScene(reason)
        // When the caller passes a map, the "reason" entry is written into that same map.
        val eventParams = params ?: LinkedHashMap()
        if (response == null) {
            eventParams["reason"] = ReachFailReason.FREQ_CONTROL_REQ_FAIL.value
            MallReporter.report(ReachStage.TRIGGER_REQUEST, event, false, eventParams)
            return
        }
        val data = response.reachControlDataList?.firstOrNull()
        if (data != null && data.isPositive == true && data.scene == reason.value) {
            // The fetch flag must be set before traceBackRequest, otherwise its needFetch check
            // would treat this as a polling attempt and could drop it.
            diContainer = FetchReachCfgFlag(true, toAnalyticsReason(reason), null, false)
            traceBackRequest(useAimeSearchApi, reason, extras, params)
            return
        }
        eventParams["reason"] = ReachFailReason.FREQ_CONTROL_NOT_SATISFIED.value
        MallReporter.report(ReachStage.TRIGGER_REQUEST, event, false, eventParams)
    }

    /**
     * No-op when there is no current task or its TAB_TOOLTIP sub task is not a TooltipReachTask.
     */
    fun hideTooltip(reason: TooltipHideReason) {
        adData?.apply {
            if (ReachLogger.isEnabled()) ReachLogger.log("ShopByteSync ReachTask===== hide tooltip $reason")
            (subTasks[ShowTypeHolder.TAB_TOOLTIP] as? TooltipReachTask)?.hide(reason)
        }
    }

    fun runTooltipPopupTask(taskId: Int) {
        // A popup run for a task that has since been replaced carries a different taskId and is
        // ignored.
        if (adData?.taskId != taskId) return
        adData?.subTasks?.get(ShowTypeHolder.TAB_TOOLTIP)?.let {
            if (it is TooltipReachTask) {
                if (ReachLogger.isEnabled()) ReachLogger.log("ShopByteSync TooltipTask===== popup task run tooltip task tooltipPopupTaskContinuation: ${it.popupContinuation}")
                // Resumes the tooltip's suspended popup continuation, so the tooltip task
                // continues only once the popup scheduler reaches it.
                TabSync.resume(it.popupContinuation)
            }
        }
    }

    fun onShopTabClick() {
        if (ReachLogger.isEnabled()) ReachLogger.log("ShopByteSync ClickShopTab handle shop tab click")
        if (adData?.transfer?.reachCfgData?.bizType.orEmpty() == "delivery_landing") return
        // The click handling itself runs in ShopTabClickBlock on the background dispatcher.
        CoroutineLauncher2.launch(this, Dispatchers2.background, ShopTabClickBlock(this, null))
    }

    /**
     * A null response only reports REQUEST_FAIL and changes no state; a non-null one may start a
     * freeze window, then applies the uiAction against the task captured in lastTask.
     */
    fun handleReachCfgResponse(response: CustomDotResponseV2?, params: Pair<Boolean, String?>) {
        if (ReachLogger.isEnabled()) ReachLogger.log("ShopByteSync ReachCfgProcess=====  handle reachcfg")
        if (response == null) {
            val eventParams = mapOf("reason" to ReachFailReason.REQUEST_FAIL.value)
            MallReporter.report(ReachStage.HANDLE_RESPONSE, CustomDotEvent.REQUEST_FINISH, false, eventParams)
            if (ReachLogger.isEnabled()) ReachLogger.log("ShopByteSync ReachCfgProcess=====  request fail")
            return
        }
        if (ReachLogger.isEnabled()) ReachLogger.log("ShopByteSync ReachCfgProcess=====  request success")
        // For example, waitingTime = 30 sets inFreezeTime now and schedules it back to false 30 s
        // later; polling attempts in between are refused.
        if (response.waitingTime > 0L) {
            inFreezeTime = true
            val waitingTime = response.waitingTime
            BackgroundExecutor.getScheduler().schedule(Runnable {
                inFreezeTime = false
            }, waitingTime, TimeUnit.SECONDS)
        }
        // Read once so that every branch below decides against the same task, even if adData
        // changes meanwhile.
        val lastTask = adData
        val action = response.uiAction
        when (action) {
            ReachUiAction.SHOW.value -> {
                if (ReachLogger.isEnabled()) ReachLogger.log("ShopByteSync ReachCfgProcess=====  handle ui action show")
                val noticeId = response.reachConfigList?.firstOrNull()?.noticeId
                // Equal ids include both being null, e.g. a response with no config list compared
                // with a task that has no noticeId.
                if (noticeId == lastTask?.noticeId) {
                    if (lastTask != null) {
                        // A failed sub task or an inactive task is replaced by a new one
                        val hasFailedTask = lastTask.subTasks.entries.any { it.value.status == ReachTaskStatus.FAILED }
                        val lastTransfer = lastTask.transfer
                        if (hasFailedTask || !lastTask.isAlive()) {
                            if (ReachLogger.isEnabled()) ReachLogger.log("ShopByteSync ReachCfgProcess=====  create new reach task show with same notice_id")
                            createReachTask(ReachUiAction.SHOW, response, lastTask, Pair(false, null))
                        } else if (lastTask.noticeId != null && lastTransfer != null) {
                            if (ReachLogger.isEnabled()) ReachLogger.log("ShopByteSync ReachCfgProcess=====  replace last reach task bring_back_info ${response.bringBackInfo}")
                            lastTransfer.response.bringBackInfo = response.bringBackInfo
                        } else {
                            if (ReachLogger.isEnabled()) ReachLogger.log("ShopByteSync ReachCfgProcess===== response_ignore")
                        }
                    } else {
                        if (ReachLogger.isEnabled()) ReachLogger.log("ShopByteSync ReachCfgProcess===== response_ignore")
                    }
                } else {
                    if (ReachLogger.isEnabled()) ReachLogger.log("ShopByteSync ReachCfgProcess=====  create new reach task show with different notice_id")
                    createReachTask(ReachUiAction.SHOW, response, lastTask, Pair(false, null))
                }
            }
            ReachUiAction.HIDE.value -> {
                if (ReachLogger.isEnabled()) ReachLogger.log("ShopByteSync ReachCfgProcess=====  handle ui action hide")
                // Hiding needs an existing task with a noticeId; params (mock flag and reason) are
                // passed on to the hide task's report.
                if (lastTask != null && lastTask.noticeId != null) {
                    if (ReachLogger.isEnabled()) ReachLogger.log("ShopByteSync ReachCfgProcess=====  create new reach task hide")
                    createReachTask(ReachUiAction.HIDE, response, lastTask, params)
                } else {
                    if (ReachLogger.isEnabled()) ReachLogger.log("ShopByteSync ReachCfgProcess===== response_ignore")
                }
            }
        }
        // Every non-null response is monitored, including ignored ones and uiAction values that
        // match neither branch.
        TaskRunner.run(true) { ReachResponseMonitor.monitor(response, params) }
    }

    /**
     * Reports CREATE_REACH_TASK, builds the transfer for SHOW (none for HIDE) and hands the old
     * and new tasks to ReachTaskSwitchBlock on the background dispatcher. For example, params
     * (true, null) reports is_mock "1" and an empty reason.
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun createReachTask(loadMode: ReachUiAction, response: CustomDotResponseV2, lastSatisfiedTask: ReachTask?, params: Pair<Boolean, String?>) {
        val eventParams = mapOf(
            "action_type" to loadMode.value,
            "is_mock" to if (params.first) "1" else "0",
            "reason" to params.second.orEmpty()
        )
        MallReporter.report(ReachStage.HANDLE_RESPONSE, CustomDotEvent.CREATE_REACH_TASK, true, eventParams)
        var entranceType: String? = null
        val transfer = when (loadMode) {
            ReachUiAction.SHOW -> {
                val reachConfig = response.reachConfigList?.firstOrNull()
                val data = reachConfig?.data
                var reachConfigData: ReachCfgData? = null
                try {
                    val typeConfig = GsonTypeSettings.getConfig()
                    // Which Type object Gson gets depends on a settings flag; both describe
                    // ReachCfgData.
                    val type = if (typeConfig != null && typeConfig.useKotlinTypeOf) {
                        typeOf<ReachCfgData>().javaType
                    } else {
                        object : TypeToken<ReachCfgData>() {}.type
                    }
                    val parsed: Any? = GsonProtectorUtils.fromJson(GsonProvider3.getGson(), data, type)
                    // A parsed value of any other type becomes null, just as malformed data does.
                    reachConfigData = parsed as? ReachCfgData
                } catch (e: JsonSyntaxException) {
                    // Malformed config data leaves the parsed data empty
                }
                // sessionId is created once when the companion object is initialised, so a
                // response whose generatedSessionId differs from it is marked as an aime request.
                val isAimeRequest = response.generatedSessionId != sessionId
                // Left null for HIDE and when no diversion entrance resolves from the parsed data.
                entranceType = ReachConfigResolver.getDiversionEntrance(reachConfigData)?.type
                ReachCfgDataTransfer(response, reachConfig, reachConfigData, isAimeRequest)
            }
            ReachUiAction.HIDE -> null
        }
        // The task gets viewModelScope, so any coroutine it launches there ends when this view
        // model is cleared.
        val task = ReachTask(viewModelScope, transfer, loadMode, entranceType, this)
        CoroutineLauncher2.launch(this, Dispatchers2.background, ReachTaskSwitchBlock(lastSatisfiedTask, this, task, loadMode, null))
    }

    /**
     * Builds the extra JSON body: context ids from debugMatchByView, then keys from the stored
     * "bubble_algorithm_params" object, then keys from pendingAlgorithmParams. JsonObject.add
     * replaces existing keys, so later sources win; e.g. a stored {"context_room_ids":"5"}
     * overrides the room id. A null Aweme yields JSON nulls for the context fields.
     */
    fun buildRequestParams(): JsonObject? {
        if (FeatureFlags14.isDebugMode()) {
            val params = JsonObject()
            params.addProperty("context_video_ids", debugMatchByView?.aid)
            // Product ids are joined with commas, e.g. [11, 22] becomes "11,22".
            params.addProperty("context_video_product_ids", debugMatchByView?.let { AwemeEcomUtils.getProductIds(it) }?.joinToString(","))
            params.addProperty("context_room_ids", debugMatchByView?.let { AwemeEcomUtils.getRoomId(it) })
            params.addProperty("context_account_ids", debugMatchByView?.getAuthorUid())
            if (FeatureFlags14.isDebugMode()) {
                val algorithmParams = ParamStores.getStore()?.query("bubble_algorithm_params", ParamSource.NATIVE, emptyMap())
                if (algorithmParams is String && !algorithmParams.isBlank()) {
                    GsonProtectorUtils.parse(JsonParser(), algorithmParams)?.asJsonObject?.entrySet()?.forEach { (key, value) -> params.add(key, value) }
                }
            } else {
                try {
                    val algorithmParams = ParamStores.getStore()?.query("bubble_algorithm_params", ParamSource.NATIVE, emptyMap())
                    if (algorithmParams is String && !algorithmParams.isBlank()) {
                        JsonParser.parseString(algorithmParams).asJsonObject.entrySet().forEach { (key, value) -> params.add(key, value) }
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    CrashReporter.report(e)
                }
            }
            if (FeatureFlags14.isDebugMode()) {
                val pending = pendingAlgorithmParams
                if (pending != null && !pending.isBlank()) {
                    GsonProtectorUtils.parse(JsonParser(), pendingAlgorithmParams)?.asJsonObject?.entrySet()?.forEach { (key, value) -> params.add(key, value) }
                }
                // Cleared after merging, so pending parameters go into one request only.
                pendingAlgorithmParams = null
            } else {
                try {
                    val pending = pendingAlgorithmParams
                    if (pending != null && !pending.isBlank()) {
                        JsonParser.parseString(pendingAlgorithmParams).asJsonObject.entrySet().forEach { (key, value) -> params.add(key, value) }
                    }
                    pendingAlgorithmParams = null
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    CrashReporter.report(e)
                }
            }
            // In debug mode parse errors propagate to the caller instead of being reported.
            return params
        }
        // Outside debug mode a failure is sent to CrashReporter; inner failures keep the fields
        // built so far, while an outer one returns null.
        return try {
            val params = JsonObject()
            params.addProperty("context_video_ids", debugMatchByView?.aid)
            params.addProperty("context_video_product_ids", debugMatchByView?.let { AwemeEcomUtils.getProductIds(it) }?.joinToString(","))
            params.addProperty("context_room_ids", debugMatchByView?.let { AwemeEcomUtils.getRoomId(it) })
            params.addProperty("context_account_ids", debugMatchByView?.getAuthorUid())
            if (FeatureFlags14.isDebugMode()) {
                val algorithmParams = ParamStores.getStore()?.query("bubble_algorithm_params", ParamSource.NATIVE, emptyMap())
                if (algorithmParams is String && !algorithmParams.isBlank()) {
                    JsonParser.parseString(algorithmParams).asJsonObject.entrySet().forEach { (key, value) -> params.add(key, value) }
                }
            } else {
                try {
                    val algorithmParams = ParamStores.getStore()?.query("bubble_algorithm_params", ParamSource.NATIVE, emptyMap())
                    if (algorithmParams is String && !algorithmParams.isBlank()) {
                        JsonParser.parseString(algorithmParams).asJsonObject.entrySet().forEach { (key, value) -> params.add(key, value) }
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    CrashReporter.report(e)
                }
            }
            if (FeatureFlags14.isDebugMode()) {
                val pending = pendingAlgorithmParams
                if (pending != null && !pending.isBlank()) {
                    JsonParser.parseString(pendingAlgorithmParams).asJsonObject.entrySet().forEach { (key, value) -> params.add(key, value) }
                }
                pendingAlgorithmParams = null
            } else {
                try {
                    val pending = pendingAlgorithmParams
                    if (pending != null && !pending.isBlank()) {
                        JsonParser.parseString(pendingAlgorithmParams).asJsonObject.entrySet().forEach { (key, value) -> params.add(key, value) }
                    }
                    pendingAlgorithmParams = null
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    CrashReporter.report(e)
                }
            }
            params
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            CrashReporter.report(e)
            null
        }
    }

    /**
     * On the bottom tab only the gating flags matter. Otherwise the position must be the top tab,
     * tabKey must be "HOME", and if the top activity yields a TopTabAbility it must report the top
     * tab as showing; a missing scope or ability does not block.
     */
    fun isShopTabShowing(): Boolean {
        val position = featureEnabledCache
        if (position == TabPosition.BOTTOM_TAB.value) {
            if (!changeAvatarApi || editLandmaskApi.first || apiComponent || buildFlag) {
                return false
            }
        } else {
            // Any position that is neither TOP_TAB nor BOTTOM_TAB, including an unset one, returns
            // false here.
            if (position != TabPosition.TOP_TAB.value || !changeAvatarApi || tabKey != "HOME" || editLandmaskApi.first || buildFlag || apiComponent) {
                return false
            }
            val activity = TopActivityProvider.getTopActivity()
            if (activity is HostActivity) {
                val scope: MainActivityScope? = ScopeResolver.getMainActivityScope(activity)
                if (scope != null) {
                    val ability: TopTabAbility? = AbilityResolver.getTopTabAbility(scope)
                    if (ability != null && !ability.isTopTabShowing()) {
                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * Stamps lastControlRequestTime when the attempt starts, so the search interval in
     * triggerReachRequest counts from launches, whatever the outcome.
     */
    fun requestReachControl(
            useAimeSearchApi: Boolean,
            scene: ReachTriggerScene,
            params: ReachTriggerContext?,
            requestParams: MutableMap<String, Any?>?,
    ) {
        lastControlRequestTime = System.currentTimeMillis()
        aimeRepository?.takeIf { !it.isCompleted }?.cancel(null)
        CoroutineLauncher2.launch(this, Dispatchers2.background, ReachControlRequestBlock(this, useAimeSearchApi, scene, params, requestParams, null))
    }

    /**
     * Routes a trigger scene. Search scenes pass through the control-request interval and usually
     * a tab check before requestReachControl; UG_BACK_FYP_SHOW_BUBBLE and other scenes set the
     * fetch flag; SHOP_TAB_SHOW sets no flag, so it goes ahead only on a pending fetch or a due
     * poll.
     */
    fun triggerReachRequest(useAimeSearchApi: Boolean, scene: ReachTriggerScene, extras: ReachTriggerContext?, params: MutableMap<String, Any?>?) {
        val reason = toAnalyticsReason(scene)
        when (scene) {
            ReachTriggerScene.FEED_VIDEO_SEARCH, ReachTriggerScene.GENERAL_SEARCH -> {
                val eventParams = params ?: LinkedHashMap()
                val event = ReachEventMapper.fromScene(scene)
                val now = System.currentTimeMillis()
                val lastTime = lastControlRequestTime
                // With the search experiment on, GENERAL_SEARCH skips the interval; otherwise both
                // search scenes use it. For example, interval 10 and a last control request at
                // 1000 ms allow a request from 11000 ms on; a null or negative interval blocks it.
                val canRequest = if (ShopSearchReachExperiment.isEnabled()) {
                    when (scene) {
                        ReachTriggerScene.FEED_VIDEO_SEARCH -> {
                            val interval = EcShopTabBytesyncExperiment.config.value.controlReqIntervalSeconds?.searchBubble
                            interval != null && interval >= 0L && now >= lastTime + interval * 1000
                        }
                        ReachTriggerScene.GENERAL_SEARCH -> true
                        else -> false
                    }
                } else {
                    when (scene) {
                        ReachTriggerScene.FEED_VIDEO_SEARCH, ReachTriggerScene.GENERAL_SEARCH -> {
                            val interval = EcShopTabBytesyncExperiment.config.value.controlReqIntervalSeconds?.searchBubble
                            interval != null && interval >= 0L && now >= lastTime + interval * 1000
                        }
                        else -> false
                    }
                }
                if (!canRequest) {
                    eventParams["reason"] = ReachFailReason.POLLING_REQ_FAIL.value
                    MallReporter.report(ReachStage.TRIGGER_REQUEST, event, false, eventParams)
                    return
                }
                // With the experiment on and ensureShopTabBeforeRequestControlGet other than 1, a
                // general search asks for control without checking that the shop tab is showing.
                if (scene == ReachTriggerScene.GENERAL_SEARCH && ShopSearchReachExperiment.isEnabled()
                        && ShopSearchReachExperiment.getConfig().ensureShopTabBeforeRequestControlGet != 1) {
                    requestReachControl(useAimeSearchApi, scene, extras, params)
                    return
                }
                if (!isShopTabShowing()) {
                    eventParams["reason"] = ReachFailReason.SHOP_TAB_NOT_SHOWING.value
                    MallReporter.report(ReachStage.TRIGGER_REQUEST, event, false, eventParams)
                    return
                }
                requestReachControl(useAimeSearchApi, scene, extras, params)
            }
            ReachTriggerScene.SHOP_TAB_SHOW -> {
                val showScene = if (pendingEntranceId != null) ReachTriggerScene.PITAYA_TRIGGER_PENDING_ENTRANCE_SHOW else ReachTriggerScene.SHOP_TAB_SHOW
                traceBackRequest(useAimeSearchApi, showScene, extras, params)
            }
            ReachTriggerScene.UG_BACK_FYP_SHOW_BUBBLE -> {
                // Same as the default branch except that the fourth flag argument is true.
                diContainer = FetchReachCfgFlag(true, reason, null, true)
                traceBackRequest(useAimeSearchApi, scene, extras, params)
            }
            else -> {
                diContainer = FetchReachCfgFlag(true, reason, null, false)
                traceBackRequest(useAimeSearchApi, scene, extras, params)
            }
        }
    }

    /**
     * Last gate before requestReachCfg. With no pending fetch, a poll is due only outside the
     * freeze window, after a first request, with a positive interval that has elapsed. E.g.
     * pollingReqIntervalSec 60 and a last request at 100000 ms make it due from 160000 ms.
     */
    fun traceBackRequest(useAimeSearchApi: Boolean, scene: ReachTriggerScene, extras: ReachTriggerContext?, params: MutableMap<String, Any?>?) {
        val event = ReachEventMapper.fromScene(scene)
        if (ReachLogger.isEnabled()) ReachLogger.log("ShopByteSync ReachCfgProcess===== try trace back request reachcfg")
        val eventParams = params ?: LinkedHashMap()
        if (!diContainer.needFetch) {
            // Without a pending fetch, only a due polling request may go on
            var pollingDue = false
            if (!inFreezeTime) {
                val now = System.currentTimeMillis()
                val lastTime = lastRequestTime
                val interval = EcShopTabBytesyncExperiment.config.value.pollingReqIntervalSec
                pollingDue = lastTime != null && interval > 0L && now >= lastTime + interval * 1000
            }
            if (!pollingDue) {
                val reason = if (inFreezeTime) ReachFailReason.NOT_REACH_FREEZE_TIME else ReachFailReason.POLLING_REQ_FAIL
                eventParams["reason"] = reason.value
                MallReporter.report(ReachStage.TRIGGER_REQUEST, event, false, eventParams)
                return
            }
        }
        if (ReachLogger.isEnabled()) ReachLogger.log("ShopByteSync ReachCfgProcess===== try trace back request reachcfg needFetch: ${diContainer.needFetch}")
        // A pending fetch with ignoreTabShow true goes ahead even when the shop tab is hidden.
        if (!isShopTabShowing() && diContainer.ignoreTabShow != true) {
            eventParams["reason"] = ReachFailReason.SHOP_TAB_NOT_SHOWING.value
            MallReporter.report(ReachStage.TRIGGER_REQUEST, event, false, eventParams)
            return
        }
        // A pending fetch with no reason reports an empty string rather than POLLING_REQ.
        val value = if (diContainer.needFetch) diContainer.reachRequestReason?.value.orEmpty() else ReachRequestReason.POLLING_REQ.value
        eventParams["reason"] = value
        // Reset before sending, so a repeat trigger needs a new flag or a due poll to request
        // again.
        diContainer = FetchReachCfgFlag(false, null, null, false)
        if (ReachLogger.isEnabled()) ReachLogger.log("ShopByteSync ReachCfgProcess===== trace back request reachcfg reach get")
        requestReachCfg(useAimeSearchApi, scene, extras, eventParams)
    }

    fun requestReachCfg(useAimeSearchApi: Boolean, scene: ReachTriggerScene, extras: ReachTriggerContext?, params: MutableMap<String, Any?>?) {
        val landingService = pluggableSpi(IEcUgLandingService::class.java)
        // Read as (landing active) || roundImage: either one stops the request.
        if (landingService != null && landingService.isLandingActive() || roundImage) return
        // In debug mode exceptions propagate; otherwise they are reported and swallowed.
        if (FeatureFlags14.isDebugMode()) {
            handleReachRequestAsync(scene, params, ReachCfgResponseBlock(this, useAimeSearchApi, scene, extras, null))
            return
        }
        try {
            handleReachRequestAsync(scene, params, ReachCfgResponseBlock(this, useAimeSearchApi, scene, extras, null))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            CrashReporter.report(e)
        }
    }

    /**
     * Sets currentActionId and lastRequestTime before launching, so the polling clock counts from
     * this attempt even if it fails. It also takes and clears markImage, and cancels an unfinished
     * isRefine job with a REQUEST_CANCEL report. ReachCfgRequest receives action to handle the
     * response.
     */
    fun handleReachRequestAsync(scene: ReachTriggerScene, params: MutableMap<String, Any?>?, action: Function2<*, *, *>) {
        currentActionId = scene.value
        val event = ReachEventMapper.fromScene(scene)
        if (ReachLogger.isEnabled()) ReachLogger.log("ShopByteSync ReachCfgProcess===== try request reachcfg")
        lastRequestTime = System.currentTimeMillis()
        val markImage = markImage
        this.markImage = false
        isRefine?.takeIf { !it.isCompleted }?.let {
            if (ReachLogger.isEnabled()) ReachLogger.log("ShopByteSync ReachCfgProcess===== cancal last request")
            val eventParams = mapOf("reason" to ReachFailReason.REQUEST_CANCEL.value)
            MallReporter.report(ReachStage.HANDLE_RESPONSE, CustomDotEvent.REQUEST_FINISH, false, eventParams)
            it.cancel(null)
        }
        CoroutineLauncher2.launch(this, Dispatchers2.background, ReachCfgRequest(this, event, params, action, markImage, null))
    }

    companion object {
        @JvmField
        val sessionId: String = UUID.randomUUID().toString()

        @JvmStatic
        fun currentPageSourceJson(): String? {
            if (FeatureFlags14.isDebugMode()) {
                val pageSource: PageSourceInfo? = PageSourceProvider.getCurrentPageSource()
                return pageSource?.let { GsonProvider3.toJson(it) }
            }
            return try {
                val pageSource: PageSourceInfo? = PageSourceProvider.getCurrentPageSource()
                pageSource?.let { GsonProvider3.toJson(it) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                CrashReporter.report(e)
                null
            }
        }

        @JvmStatic
        fun toAnalyticsReason(scene: ReachTriggerScene): ReachRequestReason = when (scene) {
            ReachTriggerScene.FEED_VIDEO_SEARCH -> ReachRequestReason.FEED_VIDEO_SEARCH
            ReachTriggerScene.GENERAL_SEARCH -> ReachRequestReason.GENERAL_SEARCH
            ReachTriggerScene.UG_BACK_FYP_SHOW_BUBBLE -> ReachRequestReason.UG_BACK_FYP_SHOW_BUBBLE
            ReachTriggerScene.BYTESYNC_PUSH -> ReachRequestReason.BYTESYNC_PUSH_RETRY
            ReachTriggerScene.AFTER_FREEZE_TIME -> ReachRequestReason.AFTER_FREEZE_TIME
            ReachTriggerScene.PITAYA_TRIGGER_IMMEDIATELY -> ReachRequestReason.PITAYA_TRIGGER_IMMEDIATELY
            else -> ReachRequestReason.UNKNOWN
        }
    }
}
