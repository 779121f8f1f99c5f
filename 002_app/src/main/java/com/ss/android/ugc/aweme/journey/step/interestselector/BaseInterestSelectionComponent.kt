package com.ss.android.ugc.aweme.journey.step.interestselector

import android.content.res.Configuration
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.navigation.TuxNavBar
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.GsonBuilder
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.NewUserJourneyContainerActivity
import com.ss.android.ugc.aweme.account.experiment.AccountLoginSignupUnificationExperiment
import com.ss.android.ugc.aweme.app.services.IHybridABInfoService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.journey.INUJPushService
import com.ss.android.ugc.aweme.journey.NewUserJourneyActivity
import com.ss.android.ugc.aweme.journey.SelectedInterestList
import com.ss.android.ugc.aweme.journey.com.ss.android.ugc.aweme.NewUserJourneyFragment
import com.ss.android.ugc.aweme.journey.experiment.RevampISExperiment
import com.ss.android.ugc.aweme.plugin.journey.NewUserInterestStruct
import com.ss.android.ugc.aweme.plugin.journey.TrendingCreatorsPageStruct
import com.ss.android.ugc.aweme.refactor.integration.NUJComponentFragment
import com.ss.android.ugc.aweme.service.interest.IInterestReselectionService
import com.ss.android.ugc.aweme.services.IMainService
import com.ss.android.ugc.awemepushapi.IPushPermissionApi
import kotlin.jvm.internal.AFwS155S0000000_30_I1
import kotlin.jvm.internal.AFwS203S0000000_30_I1
import kotlin.jvm.internal.AwS236S0300000_14_I1
import kotlin.jvm.internal.AwS27S0102000_14_I1
import kotlin.jvm.internal.AwS533S0100000_30_I1
import kotlin.jvm.internal.AwS564S0100000_30_I1
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import org.json.JSONArray
import online.lihon.tiktok.R
import Y.InterestScrollListener
import callbacks.PairClickListener
import callbacks.SingleClickListener
import callbacks.SingleLayoutChangeListener
import callbacks.TripleRunnable
import shared.ActionButton
import app.ui.ActivityBinder
import shared.ActivityHost
import shared.AlphaUtils
import shared.ArcView
import shared.BridgeProvider
import app.ui.BtmPageProvider
import shared.ButtonStyle
import app.ui.ColdBootState
import shared.ComponentHost
import shared.ConfigChangeFlag
import shared.ConfigGate
import shared.ConsentCheck
import shared.ConstraintLayoutParams
import shared.CopyHelper
import shared.CoroutineDispatchers
import shared.CoroutineLauncher
import shared.DebugEnvironment
import shared.DebugFlagPair
import shared.DialogHolder
import app.ui.DimenUtils
import shared.Disposable
import app.ui.DpConverter
import shared.ErrorCallback
import app.ui.EventPoster
import shared.EventReporter
import shared.EventSender
import shared.EventTracker
import shared.ExitInfo
import shared.ExperimentGates
import app.ui.ExperimentValueProvider
import shared.FeatureFlags
import app.ui.FlagNode
import app.ui.FloatRef
import app.ui.HybridAbConfig
import shared.IconInterestAdapter
import shared.InterestAdapter
import shared.InterestClickHelper
import shared.InterestInfo
import shared.InterestInfoLoaded
import shared.InterestInitTask
import shared.InterestListAdapter
import shared.InterestLoadTask
import shared.InterestPairs
import shared.InterestsTracker
import app.ui.JourneyStep
import shared.LaunchMonitor
import shared.Logger
import app.ui.NavActionsBuilder
import app.ui.NavTitle
import app.ui.NewUserConfigHolder
import shared.NujFeatureGate
import app.ui.NujManager
import shared.NujPageHost
import shared.PageTrace
import shared.PageTraceSwitch
import app.ui.ParamBuilder
import app.ui.ParamsReporter
import app.ui.PerfTracker
import shared.PlainInterestAdapter
import shared.PluginDataHolder
import app.ui.SchedulerProvider
import shared.ScrollTouchListener
import shared.SelectionState
import app.ui.ServiceHub
import shared.ServiceLocator
import shared.SettingsManager
import shared.SkipRequestHolder
import shared.SpanLookup
import shared.StringResolver
import shared.SuccessCallback
import app.ui.SwipeUpTracker
import shared.TitleRotationScrollListener
import shared.TrendingCreatorsHolder
import shared.TrendingCreatorsState
import shared.UnevenTestFlag
import app.ui.UsRegionCheck
import shared.ViewBoundsUtils
import app.ui.ViewListenerUtils
import shared.ViewUtils
import shared.WebBridge
import app.ui.WelcomeEvent

open class BaseInterestSelectionComponent : NUJComponentFragment(), BtmPageProvider, NujPageHost, ComponentHost {

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2Zi8jPD09LTxiOjs2OGslJzs2OiHELIOSA/PTw2JCAvPSAhZgctOioaJjEpOyogPBYpJSowPCwjJww8JTUjJyo9PA=="

        @JvmStatic
        fun handleSkipClick(host: BaseInterestSelectionComponent, mode: Int) {
            host.nextButton?.isEnabled = false
            host.disableSkipButton()
            if (host.firstInterest != null) {
                host.firstInterest = null
                SelectionState.dirty = true
                SelectionState.pending = null
            }
            if (ConsentCheck.isEnabled()) {
                EventReporter.instance.onEventV3(WelcomeEvent.INTEREST_SELECTION_SKIP_CLICK_IGNORE)
            }
            host.skipped = true
            val info = host.buildExitInfo()
            host.reportExit(info.count, "skip", info.list, info.unselectedAtLeastOne)
            host.reportHeartbeat(false)
            host.skipButton?.let { ViewListenerUtils.trackClick(it, "c0639", "d8211", null, null) }
            val remote = try {
                SettingsManager.getInstance().getInt(31744, 0, 1, "nuj_interest_select_skip_request", false) == 1
            } catch (e: Exception) {
                false
            }
            if (remote) {
                SkipRequestHolder.api.requestSkip("", null, "", true)
                    .subscribeOn(SchedulerProvider.io())
                    .subscribe(SuccessCallback.INSTANCE, ErrorCallback.INSTANCE)
            }
            host.updateReselection(true)
            host.updateTrendingCreators(null, true)
            host.updateSkipStatus(true)
        }
    }

    var pushService: INUJPushService? = null
    var pushPermissionApi: IPushPermissionApi? = null
    var userTypeCache: String? = null

    // Views are looked up once and cached until onDestroyView.
    var titleLayout: ConstraintLayout? = null
    var contentLayoutCache: ConstraintLayout? = null
    var nextButtonCache: ActionButton? = null
    var skipButtonCache: ActionButton? = null
    var bottomLayoutCache: ConstraintLayout? = null
    var recyclerCache: RecyclerView? = null
    var navBarCache: TuxNavBar? = null
    var dividerCache: View? = null
    var arcViewCache: ArcView? = null
    var shadowCache: View? = null

    var pageJob: Job? = null
    var skipped: Boolean = false
    var disposable: Disposable? = null
    var interestInfo: InterestInfo? = null
    var totalStayTime: Long = 0L

    var contentLayout: ConstraintLayout? = null
    var recycler: RecyclerView? = null
    var nextButton: ActionButton? = null
    var skipButton: ActionButton? = null
    var bottomLayout: ConstraintLayout? = null
    var navBar: TuxNavBar? = null
    var divider: View? = null
    var arcView: ArcView? = null
    var shadow: View? = null

    var enterFrom: String? = null
    var iconReadyCount: Int = 0
    var scrollActivityCount: Int = 0
    var skipFrom: Int? = null
    var adapter: InterestListAdapter? = null
    var preRefreshed: Boolean = false
    var firstInterest: NewUserInterestStruct? = null
    var showIcons: Boolean? = null
    var configSource: String? = null
    var pendingIconCount: Int = 0
    val experimentFlag: Int = FeatureFlags.level
    val reselectionService: IInterestReselectionService? =
        pluggableSpi(IInterestReselectionService::class.java)
    var isDefaultList: Boolean = true
    var iconCountPending: Boolean = true
    var arcColorState: Int = -1
    val cacheRepo: Keva = Keva.getRepo("new_user_journey")
    var startTime: Long = SystemClock.elapsedRealtime()
    var pageStartTime: Long = SystemClock.elapsedRealtime()
    var skipSelectCount: Int = 1
    val interestClickHelper: InterestClickHelper = InterestClickHelper(this)
    val scrollOnResume: Boolean = true
    val itemClickListener: AwS564S0100000_30_I1 = AwS564S0100000_30_I1(this, 256)

    @Suppress("UNCHECKED_CAST")
    val lazyFirst: Lazy<String>? =
        if (experimentFlag < 0) lazy(LazyThreadSafetyMode.NONE, AFwS155S0000000_30_I1.`get$arr$`(367) as () -> String) else null

    @Suppress("UNCHECKED_CAST")
    val vidLazy: Lazy<String> = lazy(AFwS155S0000000_30_I1.`get$arr$`(364) as () -> String)

    var interestList: List<NewUserInterestStruct> = emptyList()

    @Suppress("UNCHECKED_CAST")
    val lazyDescription: Lazy<Any?>? =
        if (experimentFlag < 0) lazy(AFwS155S0000000_30_I1.`get$arr$`(365) as () -> Any?) else null

    @Suppress("UNCHECKED_CAST")
    val lazyHint: Lazy<Any?>? =
        if (experimentFlag < 0) lazy(AFwS155S0000000_30_I1.`get$arr$`(366) as () -> Any?) else null

    init {
        val record = SwipeUpTracker.getRecord(getJourneyStep())
        SwipeUpTracker.begin(record?.initStage)
    }

    open fun updateLayoutMargins() {
        if (!ViewBoundsUtils.isWideScreen(context)) {
            return
        }
        ViewBoundsUtils.setHorizontalMargins(recycler, DimenUtils.round(DpConverter.toPx(16)), DimenUtils.round(DpConverter.toPx(16)), null, null)
        ViewBoundsUtils.setHorizontalMargins(bottomLayout, DimenUtils.round(DpConverter.toPx(20)), DimenUtils.round(DpConverter.toPx(20)), null, null)
        if (recycler?.layoutManager is GridLayoutManager) {
            divider?.let { ViewUtils.setVisibility(8, it) }
        }
        val sb = skipButton
        if (sb != null) {
            RtlPadding.apply(sb)
            val params = sb.layoutParams
            if (params is ConstraintLayoutParams) {
                params.height = DimenUtils.round(DpConverter.toPx(52))
                ViewUtils.setLayoutParams(sb, params)
            }
        }
        val nb = nextButton
        if (nb != null) {
            RtlPadding.apply(nb)
            val params = nb.layoutParams
            if (params is ConstraintLayoutParams) {
                params.height = DimenUtils.round(DpConverter.toPx(52))
                ViewUtils.setLayoutParams(nb, params)
            }
        }
    }

    private object RtlPadding {
        fun apply(button: ActionButton) {
            app.ui.RtlUtils.setPadding(
                button,
                DimenUtils.round(DpConverter.toPx(20)),
                DimenUtils.round(DpConverter.toPx(8)),
                DimenUtils.round(DpConverter.toPx(20)),
                DimenUtils.round(DpConverter.toPx(8)),
            )
        }
    }

    override fun getUiType(): String {
        if (RevampISExperiment.isEnabled()) {
            val config = RevampISExperiment.config.value
            val prefix = if (config.showIcon) "emoji_word_" else "word_"
            val columns = "${config.spanCount}columns"
            return "$prefix$columns"
        }
        return "normal"
    }

    open fun updateArcColorOn() {
        if (RevampISExperiment.isEnabled() && activity is NewUserJourneyActivity) {
            arcColorState = (activity as NewUserJourneyActivity).resolveArcColor(true)
            setArcColor(arcColorState)
        }
        if (RevampISExperiment.isEnabled() && activity is NewUserJourneyContainerActivity) {
            arcColorState = (activity as NewUserJourneyContainerActivity).journeyHost.resolveArcColor(true)
            setArcColor(arcColorState)
        } else if (RevampISExperiment.isEnabled() &&
            parentFragment is NewUserJourneyFragment
        ) {
            arcColorState = (parentFragment as NewUserJourneyFragment).resolveArcColor(true)
            setArcColor(arcColorState)
        }
    }

    open fun updateArcColorOff() {
        if (RevampISExperiment.isEnabled() && activity is NewUserJourneyActivity) {
            arcColorState = (activity as NewUserJourneyActivity).resolveArcColor(false)
            setArcColor(arcColorState)
        }
        if (RevampISExperiment.isEnabled() &&
            activity is NewUserJourneyContainerActivity
        ) {
            arcColorState = (activity as NewUserJourneyContainerActivity).journeyHost.resolveArcColor(false)
            setArcColor(arcColorState)
        } else if (RevampISExperiment.isEnabled() && parentFragment is NewUserJourneyFragment) {
            arcColorState = (parentFragment as NewUserJourneyFragment).resolveArcColor(false)
            setArcColor(arcColorState)
        }
    }

    open fun loadInterestConfig() {
        val enterFromValue = NUJComponentFragment.getStepServices()
            ?.getService(ExperimentValueProvider::class.java)
            ?.getEnterFromValue()
        enterFrom = JourneyStep.enterFromOf(enterFromValue)
        val info = getStepData()
        if (info is InterestInfoLoaded) {
            isDefaultList = info.isDefaultList
            interestInfo = info.pageCopy
            applyInterestInfo(interestInfo)
            configSource = if (info.configSource.isNullOrEmpty()) "server_null" else info.configSource
        }
        if (NujFeatureGate.isEnabled() && UsRegionCheck.isUs()) {
            val helper = ServiceLocator.get(CopyHelper::class.java)
            val existing = interestInfo ?: InterestInfo(null, 0, null, null)
            interestInfo = InterestInfo.withCopy(
                existing,
                helper.getTitle(),
                helper.getCopy("unified_sub_title_copy", StringResolver.getString(2131839589)),
                helper.getTitle(),
            )
        }
        interestList = getInterestList()
    }

    open fun bindViews() {
        if (titleLayout == null) titleLayout = view?.findViewById(R.id.uu5)
        if (contentLayoutCache == null) contentLayoutCache = view?.findViewById(R.id.l_k)
        contentLayout = contentLayoutCache
        if (nextButtonCache == null) nextButtonCache = view?.findViewById(R.id.cz6)
        nextButton = nextButtonCache
        if (skipButtonCache == null) skipButtonCache = view?.findViewById(R.id.d28)
        skipButton = skipButtonCache
        if (bottomLayoutCache == null) bottomLayoutCache = view?.findViewById(R.id.ci6)
        bottomLayout = bottomLayoutCache
        if (recyclerCache == null) recyclerCache = view?.findViewById(R.id.uz2)
        recycler = recyclerCache
        if (navBarCache == null) navBarCache = view?.findViewById(R.id.z7o)
        navBar = navBarCache
        if (dividerCache == null) dividerCache = view?.findViewById(R.id.v67)
        divider = dividerCache
        if (arcViewCache == null) arcViewCache = view?.findViewById(R.id.b_r)
        arcView = arcViewCache
        if (shadowCache == null) shadowCache = view?.findViewById(R.id.gaf)
        shadow = shadowCache
    }

    open fun disableSkipButton() {
        skipButton?.isEnabled = false
    }

    open fun getJourneyStep(): JourneyStep = JourneyStep.JOURNEY_INTERESTS_ID

    open fun getInterestAdapter(): InterestAdapter? = recycler?.adapter as? InterestAdapter

    open fun createAdapter(): InterestListAdapter {
        if (RevampISExperiment.isEnabled()) {
            val showIcon = showIcons ?: RevampISExperiment.config.value.showIcon
            return IconInterestAdapter(interestList, getItemClickListener(), interestInfo, interestClickHelper, showIcon)
        }
        return PlainInterestAdapter(interestList, interestList, getItemClickListener(), interestInfo, interestClickHelper, showIcons)
    }

    open fun createLayoutManager(): RecyclerView.LayoutManager {
        if (RevampISExperiment.isEnabled()) {
            val spanCount = RevampISExperiment.config.value.spanCount
            val manager = GridLayoutManager(recycler?.context, spanCount)
            manager.spanSizeLookup = SpanLookup()
            return manager
        }
        return FlexboxLayoutManager(recycler?.context, 0)
    }

    final override fun useConsentBoxSource() {
        enterFrom = "consent_box"
    }

    open fun getLastVisiblePosition(): Int {
        val rv = recycler
        if (rv != null) {
            try {
                val layoutManager = rv.layoutManager
                if (layoutManager is FlexboxLayoutManager) {
                    return layoutManager.findLastVisibleItemPosition()
                }
                if (layoutManager is GridLayoutManager) {
                    return layoutManager.findLastVisibleItemPosition()
                }
            } catch (e: Throwable) {
            }
        }
        return -1
    }

    open fun isScrollOnResume(): Boolean = scrollOnResume

    @Suppress("UNCHECKED_CAST")
    open fun getItemClickListener(): (Int) -> Unit = itemClickListener as (Int) -> Unit

    fun hideSkipButton() {
        skipButton?.let { ViewUtils.setViewVisibility(8, it) }
        ViewBoundsUtils.updateMargins(nextButton, 0, 0, null, null, null, null)
    }

    final override fun getInstanceId(): String = hashCode().toString()

    fun getInterestList(): List<NewUserInterestStruct> {
        val info = getStepData()
        if (info is InterestInfoLoaded) {
            val list = info.interests
            if (list != null) {
                return list
            }
        }
        return emptyList()
    }

    override fun getBridge(): WebBridge? = BridgeProvider.obtain(context)

    open fun reportFirstTagClick() {
        val eventParams = ParamBuilder()
        eventParams.appendInt(
            (SystemClock.elapsedRealtime() - startTime + totalStayTime).toInt(),
            "duration",
        )
        EventSender.appendCommonParams(eventParams)
        EventTracker.onEvent("click_first_interest_tag", eventParams.values)
    }

    fun reportPageLoaded() {
        val eventParams = ParamBuilder()
        eventParams.appendLong(System.currentTimeMillis() - PerfTracker.getInstance().launchTime, "duration_since_launch")
        eventParams.appendParam("vid", vidLazy.value)
        EventSender.send(WelcomeEvent.INTEREST_SELECTION_DID_LOAD, eventParams.values)
    }

    final override fun onDestroy() {
        super.onDestroy()
        if (!DebugFlagPair.first.value && !DebugFlagPair.second.value) {
            disposable?.dispose()
            return
        }
        DialogHolder.pendingDisposable = disposable
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        titleLayout = null
        contentLayoutCache = null
        nextButtonCache = null
        skipButtonCache = null
        bottomLayoutCache = null
        recyclerCache = null
        navBarCache = null
        dividerCache = null
        arcViewCache = null
        shadowCache = null
    }

    final override fun onPause() {
        super.onPause()
        Logger.i("BaseISComponent", "onPause")
        pageJob?.cancel(null)
    }

    final override fun onResume() {
        if (PageTraceSwitch.isEnabled() &&
            !ServiceManager.get().getService(IMainService::class.java).isMainPage(activity)
        ) {
            PageTrace.record(javaClass.name)
        }
        SwipeUpTracker.begin(SwipeUpTracker.getRecord(getJourneyStep())?.resumeStage)
        super.onResume()
        Logger.i("BaseISComponent", "onResume")
        if (isScrollOnResume()) {
            recycler?.let { rv ->
                val targetPosition = Ref.IntRef()
                targetPosition.element = -1
                val initialScrolled = Ref.IntRef()
                rv.addOnScrollListener(
                    InterestScrollListener(rv, this, initialScrolled, targetPosition, 1),
                )
                val checkVisible = AwS236S0300000_14_I1(targetPosition, rv, this, 17)
                HandlerHook.viewPost(
                    rv,
                    TripleRunnable(this, rv, checkVisible, 21),
                )
            }
        }
        startTime = SystemClock.elapsedRealtime()
        val resumeArg = ExperimentGates.config.value.resumeTaskArg
        if (resumeArg != null) {
            val job = pageJob
            if (job == null || !job.isActive) {
                pageJob = CoroutineLauncher.launch(
                    lifecycleScope, null, null,
                    InterestInitTask(resumeArg, this, null),
                    3,
                )
            }
        }
        pageStartTime = startTime
        ViewListenerUtils.trackPage(this, activity)
        nextButton?.let { EventPoster.bindElement(it, "btn_nuj_next", AFwS203S0000000_30_I1.`get$arr$`(189)) }
        skipButton?.let { EventPoster.bindElement(it, "btn_nuj_skip", AFwS203S0000000_30_I1.`get$arr$`(190)) }
        SwipeUpTracker.end(SwipeUpTracker.getRecord(getJourneyStep())?.resumeStage)
        SwipeUpTracker.end(SwipeUpTracker.getRecord(getJourneyStep())?.initStage)
        SwipeUpTracker.complete(getJourneyStep())
    }

    final override fun onStart() {
        super.onStart()
        Logger.i("BaseISComponent", "onStart")
        updateArcColorOn()
    }

    final override fun onStop() {
        totalStayTime += SystemClock.elapsedRealtime() - startTime
        if (!skipped) {
            val info = buildExitInfo()
            reportExit(info.count, "background", info.list, info.unselectedAtLeastOne)
            reportHeartbeat(false)
        } else if (ConsentCheck.isEnabled()) {
            val eventParams = ParamBuilder()
            eventParams.appendParam("enter_from", "interest_selection")
            EventTracker.onEvent("consent_monitor_online", eventParams.values)
        }
        updateArcColorOff()
        super.onStop()
        Logger.i("BaseISComponent", "onStop")
    }

    open fun reportPageShow() {
        val firstInstall = if (Keva.getRepo("new_user_journey").getBoolean("is_first_seen_on_install", true)) 1 else 0
        val eventParams = ParamBuilder()
        eventParams.appendInt(if (isDefaultList) 1 else 0, "is_default_interests_list")
        eventParams.appendParam("enter_from", enterFrom)
        val backendResp = ServiceManager.get().getService(IHybridABInfoService::class.java).getBackendResponseFlag()
        if (backendResp != null) {
            eventParams.appendInt(backendResp, "is_ab_backend_resp_received")
        }
        eventParams.appendInt(if (HybridAbConfig.isApiReceived) 1 else 0, "is_hybrid_ab_api_rev")
        eventParams.appendParam("user_type", getUserType())
        eventParams.appendLong(SystemClock.elapsedRealtime() - pageStartTime, "page_show_cost")
        eventParams.appendParam("selection_type", "category")
        eventParams.appendInt(firstInstall, "is_first_seen_on_install")
        eventParams.appendInt(
            if (ServiceManager.get().getService(IAccountService::class.java).userService().isLogin) 1 else 0,
            "is_login",
        )
        eventParams.appendParam("ui_type", getUiType())
        eventParams.appendValue(
            when (showIcons) {
                true -> 1
                false -> 0
                else -> ""
            },
            "should_show_icons",
        )
        eventParams.appendParam("config_source", configSource)
        if (showIcons == true && ExperimentGates.isEnabled()) {
            eventParams.appendInt(interestList.size, "icon_load_cnt")
            eventParams.appendInt(interestList.size - iconReadyCount, "icon_ready_cnt")
        }
        EventSender.appendCommonParams(eventParams)
        val values = eventParams.values
        ParamsReporter.process(values)
        EventSender.send(WelcomeEvent.SHOW_INTEREST_SELECTION, values)
    }

    open fun buildExitInfo(): ExitInfo {
        val adapter = getInterestAdapter() ?: return ExitInfo()
        val pair = InterestPairs.build(adapter)
        val stats = NujManager.getInstance()
        val duration = ((SystemClock.elapsedRealtime() - startTime + totalStayTime) / 1000).toInt()
        val builder = GsonBuilder()
        builder.LJIIL = false
        val gson = builder.create()
        val json = GsonProtectorUtils.toJson(
            gson,
            SelectedInterestList(pair.first, stats.pageIndex, duration, 0),
        )
        stats.selectedInterestsJson = json
        val list = json ?: ""
        val interests = pair.second
        return ExitInfo(
            interests.length(),
            list,
            interests.toString(),
            showIcons ?: UsRegionCheck.isUs(),
        )
    }

    open fun setupViews() {
        var selectedCount: Int? = 0
        if (!(NujFeatureGate.isEnabled() && UsRegionCheck.isUs())) {
            selectedCount = null
        }
        if (NewUserConfigHolder.isEnabled()) {
            if (NewUserConfigHolder.getConfig().nextButtonMode == 0) {
                updateNextButton(null, selectedCount, true)
            } else {
                updateNextButton(null, selectedCount, false)
            }
        } else {
            updateNextButton(null, selectedCount, false)
        }

        if (NewUserConfigHolder.isEnabled()) {
            if (NewUserConfigHolder.getConfig().hideSkip) {
                hideSkipButton()
            } else if (NewUserConfigHolder.getConfig().skipDelay > 0L) {
                if (NewUserConfigHolder.getConfig().waitForColdBoot && ColdBootState.isColdBoot) {
                    skipFrom = 1
                } else {
                    hideSkipButton()
                    val skipDelay = NewUserConfigHolder.getConfig().skipDelay
                    val waitForColdBoot = NewUserConfigHolder.getConfig().waitForColdBoot
                    CoroutineLauncher.launch(
                        lifecycleScope, CoroutineDispatchers.background, null,
                        InterestLoadTask(waitForColdBoot, skipDelay, this, null),
                        2,
                    )
                }
            }
        }

        if (RevampISExperiment.isEnabled()) {
            interestInfo?.skipText?.let { skipButton?.text = it }
        }

        AlphaUtils.setPressedAlpha(nextButton, 0.75f)
        AlphaUtils.setPressedAlpha(skipButton, 0.75f)

        if (AccountLoginSignupUnificationExperiment.isEnabled()) {
            nextButton?.let {
                val ctx = context
                if (ctx != null) {
                    it.setButtonVariant(-1)
                    it.applyStyle(AwS27S0102000_14_I1(ctx, 4))
                }
            }
        }
        val layout = bottomLayout ?: return
        ServiceHub.instance.getUiService().getLayoutHelper().adjust(layout)
    }

    open fun setupNavBar() {
        val bar = navBar
        if (bar != null) {
            val actions = NavActionsBuilder()
            val title = NavTitle()
            title.text = interestInfo?.navTitle ?: ""
            title.tag = "nav_tag_title"
            actions.title = title
            if (NewUserConfigHolder.isEnabled()) {
                if (NewUserConfigHolder.getConfig().showNavSkip) {
                    val ctx = context
                    if (ctx != null) {
                        val skipText = ctx.getString(2131839158)
                        val skipAction = FlagNode()
                        skipAction.text = skipText
                        skipAction.style = ButtonStyle.SECONDARY
                        skipAction.tag = "nav_tag_skip"
                        skipAction.setClickListener(AwS533S0100000_30_I1(this, 564))
                        actions.addEndActions(skipAction)
                    }
                }
            }
            bar.setNavActions(actions)
            updateNavBarStyle(0)
        }
    }

    open fun setupRecycler() {
        val rv = recycler
        if (rv != null) {
            var touchListener: ScrollTouchListener? = null
            rv.itemAnimator = null
            interestList = getInterestList()
            adapter = createAdapter()
            rv.adapter = adapter
            rv.layoutManager = createLayoutManager()
            val remoteFlag = SettingsManager.getInstance().getBoolean(31744, 1, "interest_nav_title_rotation_fix", true, true)
            rv.addOnScrollListener(TitleRotationScrollListener(remoteFlag, this))
            if (SettingsManager.getInstance().getBoolean(31744, 1, "interest_nav_title_rotation_fix", true, true)) {
                rv.addOnLayoutChangeListener(SingleLayoutChangeListener(this, 2))
            }
            if (ExperimentGates.isEnabled()) {
                val touchThreshold = ExperimentGates.config.value.touchThreshold
                if (touchThreshold != null) {
                    touchListener = ScrollTouchListener(FloatRef(), this, touchThreshold)
                }
                rv.setOnTouchListener(touchListener)
            }
        }
    }

    fun tryRefreshPreInterests(index: Int) {
        if (index == 1 && !preRefreshed) {
            reportFirstTagClick()
            if (ConfigGate.isPreloadEnabled()) {
                val adapter = getInterestAdapter()
                if (adapter == null) {
                    ExitInfo()
                } else {
                    val selected = adapter.getSelectedInterests()
                    firstInterest = if (selected != null) ListProtector.get(selected, 0) else null
                    val selection = InterestPairs.build(adapter)
                    val stats = NujManager.getInstance()
                    val duration = ((SystemClock.elapsedRealtime() - startTime + totalStayTime) / 1000).toInt()
                    val builder = GsonBuilder()
                    builder.LJIIL = false
                    val gson = builder.create()
                    val json = GsonProtectorUtils.toJson(
                        gson,
                        SelectedInterestList(selection.first, stats.pageIndex, duration, 0),
                    )
                    stats.selectedInterestsJson = json
                    val selectedJson = json ?: ""
                    if (DebugEnvironment.isEnabled()) {
                        if (ConfigGate.isPreloadEnabled()) {
                            InterestsTracker.record(6, "tryRefreshPreIS")
                        }
                    }
                    val pairJson = selection.second
                    ExitInfo(
                        pairJson.length(),
                        selectedJson,
                        pairJson.toString(),
                        showIcons ?: UsRegionCheck.isUs(),
                    )
                }
            }
            preRefreshed = true
        }
    }

    open fun updateNavBarOnScroll(offset: Int) {
        val bar = navBar
        if (bar != null && isViewValid() && bar.height > 0) {
            if (offset != 0) {
                updateNavBarStyle(arcColorState)
                ViewUtils.setAlpha(bar, offset * 1.0f / bar.height)
                return
            }
            updateNavBarStyle(0)
        }
    }

    final override fun removeLifecycleObserver(observer: LifecycleEventObserver) {
        lifecycle.removeObserver(observer)
    }

    open fun applyInterestInfo(info: InterestInfo?) {
        val shouldShowIcons: Boolean = if (RevampISExperiment.isEnabled()) {
            RevampISExperiment.config.value.showIcon
        } else {
            info?.showIcons ?: UsRegionCheck.isUs()
        }
        showIcons = shouldShowIcons
    }

    fun setArcColor(color: Int) {
        arcView?.setArcBackgroundViewEndColor(color)
    }

    fun updateNavBarStyle(color: Int) {
        val bar = navBar
        if (bar != null) {
            if (color == 0) {
                ViewUtils.setAlpha(bar, 1.0f)
                bar.findActionView("nav_tag_title")?.let { ViewUtils.setViewAlpha(it, 0.0f) }
            } else {
                bar.findActionView("nav_tag_title")?.let { ViewUtils.setViewAlpha(it, 1.0f) }
            }
            bar.setNavBackground(color)
            bar.setBackgroundColor(color)
            val skipView = bar.findActionView("nav_tag_skip")
            if (skipView is TextView) {
                skipView.setTextColor(R.attr.a2d)
            }
        }
    }

    fun updateReselection(skipped: Boolean) {
        if (!skipped) {
            reselectionService?.clearSelection()
        }
        reselectionService?.onSelectionFinished(skipped)
    }

    final override fun addLifecycleObserver(observer: LifecycleEventObserver) {
        lifecycle.addObserver(observer)
    }

    open fun reportHeartbeat(force: Boolean) {
        if (!ExperimentGates.isEnabled()) return
        val eventParams = ParamBuilder()
        eventParams.appendParam("ui_type", getUiType())
        val elapsed = if (force) {
            (SystemClock.elapsedRealtime() - startTime) / 5000L * 5000L
        } else {
            SystemClock.elapsedRealtime() - startTime
        }
        eventParams.appendLong(elapsed, "time_elapsed")
        val listAdapter = adapter
        val selected = listAdapter?.getSelectedInterests()?.mapTo(ArrayList()) { it.id }?.joinToString(", ")
        eventParams.appendParam("interest_selected", selected)
        val unselected = adapter?.unselectedIds?.joinToString(", ")
        eventParams.appendParam("interest_unselected", unselected)
        if (iconCountPending && showIcons == true) {
            iconCountPending = false
            eventParams.appendInt(interestList.size, "icon_load_cnt")
            eventParams.appendInt(interestList.size - iconReadyCount, "icon_ready_cnt")
        }
        EventSender.send(WelcomeEvent.INTEREST_SELECTION_HEARTBEAT, eventParams.values)
    }

    override fun onConfigurationChanged(configuration: Configuration) {
        super.onConfigurationChanged(configuration)
        Logger.i(
            "BaseISComponent",
            "onConfigurationChanged: screenWidthDp=${configuration.screenWidthDp}, screenHeightDp=${configuration.screenHeightDp}",
        )
        if (!ConfigChangeFlag.enabled.value) {
            return
        }
        if (!isViewValid()) {
            return
        }
        updateLayoutMargins()
        val layout = bottomLayout
        if (layout != null) {
            val layoutParams = layout.layoutParams
            if (layoutParams != null) {
                layoutParams.width = 0
                ViewUtils.setViewLayoutParams(layout, layoutParams)
            }
            ServiceHub.instance.getUiService().getLayoutHelper().adjust(layout)
        }
    }

    final override fun onCreate(bundle: Bundle?) {
        SwipeUpTracker.begin(SwipeUpTracker.getRecord(getJourneyStep())?.createStage)
        super.onCreate(bundle)
        SwipeUpTracker.end(SwipeUpTracker.getRecord(getJourneyStep())?.createStage)
    }

    open fun updateSkipStatus(skipped: Boolean) {
        finishStep(skipped)
    }

    fun updateTrendingCreators(page: TrendingCreatorsPageStruct?, skipped: Boolean) {
        val isPageEnabled = PluginDataHolder.pluginData()?.value?.trendingCreatorsData?.isPageEnabled
        if (isPageEnabled == true) {
            val selectedIds = if (!skipped) {
                getInterestAdapter()?.getSelectedInterests()?.map { it.id }
            } else {
                null
            }
            if (!PluginDataHolder.isConsumed()) {
                if (page == null) {
                    TrendingCreatorsHolder.state.value = TrendingCreatorsState(TrendingCreatorsHolder.defaultPage, selectedIds)
                    return
                }
                TrendingCreatorsHolder.state.value = TrendingCreatorsState(page, selectedIds)
            }
        }
    }

    final override fun onViewCreated(view: View, bundle: Bundle?) {
        Logger.i("BaseISComponent", "onViewCreated start")
        PerfTracker.getInstance().begin("interest_fragment_viewcreated", false)
        SwipeUpTracker.begin(SwipeUpTracker.getRecord(getJourneyStep())?.viewCreatedStage)
        super.onViewCreated(view, bundle)
        LaunchMonitor.mark(2330)
        bindViews()
        loadInterestConfig()
        reportPageShow()
        val unevenTestValue = UnevenTestFlag.enabled.value
        Logger.d("BaseISComponent", "hybrid_uneven_test_experiment_interest_select get value:$unevenTestValue")
        cacheRepo.storeBoolean("is_first_seen_on_install", false)
        setupNavBar()
        setupRecycler()
        setupViews()
        val interestInfo = getStepData()
        val showButton = if (interestInfo is InterestInfoLoaded) interestInfo.defaultSelection?.isNotEmpty() else null
        nextButton?.let {
            ViewUtils.setOnClickListener(it, PairClickListener(this, showButton, 57))
        }
        skipButton?.let {
            ViewUtils.setOnClickListener(it, SingleClickListener(this, 295))
        }
        val eventParams = ParamBuilder()
        eventParams.appendLong(System.currentTimeMillis() - PerfTracker.getInstance().launchTime, "duration_since_launch")
        EventSender.send(WelcomeEvent.INTEREST_SELECTION_DID_SHOW, eventParams.values)
        updateLayoutMargins()
        if (recyclerCache == null) recyclerCache = this.view?.findViewById(R.id.uz2)
        BridgeProvider.bindRecycler(recyclerCache)
        SwipeUpTracker.end(SwipeUpTracker.getRecord(getJourneyStep())?.viewCreatedStage)
        PerfTracker.getInstance().end("interest_fragment_viewcreated", false)
        Logger.i("BaseISComponent", "onViewCreated end")
    }

    open fun updateNextButton(state: Boolean?, selectedCount: Int?, enabled: Boolean) {
        nextButton?.isEnabled = enabled
        if (NujFeatureGate.isEnabled() && UsRegionCheck.isUs() || RevampISExperiment.isEnabled()) {
            val text = ViewUtils.format(getString(2131860185), selectedCount ?: 0)
            nextButton?.text = text
        } else {
            if (!TextUtils.isEmpty(interestInfo?.nextText)) {
                nextButton?.text = interestInfo?.nextText
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?,
    ): View {
        SwipeUpTracker.begin(SwipeUpTracker.getRecord(getJourneyStep())?.createViewStage)
        PerfTracker.getInstance().end("interest_slogan_viewcreated_to_interest_fragment_create", false)
        PerfTracker.getInstance().begin("interest_fragment_createview", false)
        reportPageLoaded()
        val rootView = ViewUtils.inflate(inflater, R.layout.d3y, container, false)
        PerfTracker.getInstance().end("interest_fragment_createview", false)
        Logger.i("BaseISComponent", "onCreateView view:$rootView")
        SwipeUpTracker.end(SwipeUpTracker.getRecord(getJourneyStep())?.createViewStage)
        EventPoster.bindPage(rootView, "page_btm_b6658", AFwS203S0000000_30_I1.`get$arr$`(188))
        runCatching {
            ViewTreeLifecycleOwner.set(rootView, viewLifecycleOwner)
            ViewTreeViewModelStoreOwner.set(rootView, this)
            rootView.setTag(R.id.view_tree_saved_state_registry_owner, this)
            ActivityBinder.bind(activity as? ActivityHost)
        }
        return rootView
    }

    open fun reportExit(
        selectedCount: Int,
        method: String?,
        interestList: String?,
        unselectedAtLeastOne: Boolean,
    ) {
        val iconFullyLoaded = if (unselectedAtLeastOne) skipSelectCount else -1
        val currentEnterFrom = enterFrom
        val duration = SystemClock.elapsedRealtime() - pageStartTime
        val listAdapter = adapter
        val lastVisible: Int? = getLastVisiblePosition()
        val scrollCount = scrollActivityCount
        val eventParams = ParamBuilder()
        eventParams.appendParam("enter_from", currentEnterFrom)
        eventParams.appendLong(duration, "duration")
        eventParams.appendParam("exit_method", method)
        eventParams.appendParam("interests_list", interestList)
        if (listAdapter != null) {
            val sb = StringBuilder()
            if (lastVisible != null) {
                val limit = lastVisible - 1
                if (limit >= 0) {
                    var i = 0
                    while (true) {
                        sb.append(listAdapter.getInterest(i).id)
                        if (i != limit) sb.append(",")
                        if (i == limit) break
                        i++
                    }
                }
                eventParams.appendInt(limit + 1, "interests_cnt")
                eventParams.putParam("interests_show_list", sb.toString())
            }
        }
        if (ExperimentGates.isEnabled()) {
            val unselected = listAdapter?.unselectedIds?.joinToString(", ")
            eventParams.putParam("interest_unselected", unselected)
            eventParams.appendInt(scrollCount, "scroll_activity_cnt")
        }
        val backendResp = ServiceManager.get().getService(IHybridABInfoService::class.java).getBackendResponseFlag()
        if (backendResp != null) {
            eventParams.appendInt(backendResp, "is_ab_backend_resp_received")
        }
        eventParams.appendInt(if (HybridAbConfig.isApiReceived) 1 else 0, "is_hybrid_ab_api_rev")
        eventParams.appendParam("user_type", getUserType())
        eventParams.appendInt(selectedCount, "select_interest_cnt")
        eventParams.appendInt(iconFullyLoaded, "icon_fully_loaded")
        eventParams.appendParam("ui_type", getUiType())
        eventParams.appendValue(skipFrom, "skip_from")
        eventParams.appendParam("config_source", configSource)
        EventSender.appendCommonParams(eventParams)
        val values = eventParams.values
        ParamsReporter.process(values)
        EventSender.send(WelcomeEvent.EXIT_INTEREST_SELECTION, values)
    }

    final override fun getExtraParams(): Map<String, String>? = null

    fun getUserType(): String? {
        if (experimentFlag < 0) {
            return lazyFirst!!.value
        }
        var type = userTypeCache
        if (type == null) {
            type = NujManager.getInstance().getUserType()
            userTypeCache = type
        }
        return type
    }

    override fun getBtmPageCode(): String = "b6658"
}
