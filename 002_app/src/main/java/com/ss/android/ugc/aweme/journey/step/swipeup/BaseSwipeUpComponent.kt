package com.ss.android.ugc.aweme.journey.step.swipeup

import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.immersionbar.ImmersionBar
import com.bytedance.tux.system.TuxImmersionBar
import com.ss.android.ugc.aweme.app.services.IHybridABInfoService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.refactor.integration.NUJComponentFragment
import com.ss.android.ugc.aweme.services.IMainService

import common.AbSettingsManager
import app.ui.ActivityBinder
import common.ActivityHost
import common.AppLogger
import app.ui.BtmPageProvider
import common.DebugFlags
import common.EventDispatcher
import app.ui.EventPoster
import app.ui.ExperimentValueProvider
import app.ui.HybridAbConfig
import app.ui.JourneyStep
import common.LazyFactory
import common.LazyMode
import common.LogConfig
import common.NetworkInfo
import app.ui.NetworkTypeManager
import app.ui.NujManager
import common.NujSettings
import app.ui.NujState
import app.ui.ParamBuilder
import app.ui.ParamsReporter
import common.PerfMarker
import app.ui.PerfTracker
import common.StringBuilderUtils
import common.SwipeGestureListener
import common.SwipeStateCleaner
import app.ui.SwipeTiming
import app.ui.SwipeUpTracker
import app.ui.TestExperimentCallback
import app.ui.TestExperimentConfig
import common.UnevenExperiment
import common.UserTypeConfig
import app.ui.ViewListenerUtils
import common.ViewUtils
import app.ui.WelcomeEvent

import listeners.SwipeTouchListener

import kotlin.jvm.internal.AFwS155S0000000_30_I1
import kotlin.jvm.internal.AFwS203S0000000_30_I1

import online.lihon.tiktok.R

abstract class BaseSwipeUpComponent : NUJComponentFragment(), BtmPageProvider {

    @JvmField
    var startTimeMillis: Long = System.currentTimeMillis()
    @JvmField
    var enterFrom: String? = null
    @JvmField
    var cachedUserType: String? = null
    @JvmField
    var swipeUpReported: Boolean = false
    @JvmField
    var contentView: View? = null
    @JvmField
    var gestureDetector: GestureDetector? = null
    @JvmField
    var touchStartX = 0f
    @JvmField
    var touchStartY = 0f

    // 先获取 experimentValue，再决定是否需要 lazy 的 userType
    @JvmField
    val experimentFlag = UserTypeConfig.value

    // experimentValue < 0 时 userType 取自此 lazy 值
    @JvmField
    val userTypeLazy = if (experimentFlag < 0) LazyFactory.create(LazyMode.NONE, AFwS155S0000000_30_I1.`get$arr$`(372)) else null

    init {
        SwipeUpTracker.trackStart(SwipeUpTracker.getTimings(JourneyStep.JOURNEY_SWIPE_UP_ID)?.initStage)
    }

    abstract fun getSwipeView(): View

    open fun prepareData() = Unit

    open fun onSwipeReady() = Unit

    abstract fun setupViews(view: View)

    final override fun getExtraParams(): Map<String, String>? = null

    abstract fun getUiType(): String

    open fun clearSwipeState() {
        SwipeStateCleaner.clear()
    }

    open fun setupImmersiveMode() {
        activity?.let { act ->
            if (NujSettings.getValue("nuj") != 0) {
                val immersionBar = ImmersionBar.LJIIZILJ(act)
                TuxImmersionBar(act, immersionBar).apply {
                    LIZJ(false, false)
                    LIZLLL()
                }
            }
        }
        clearSwipeState()
        completeStep(null)
    }

    final override fun getBtmPageId(): String = hashCode().toString()

    override fun getBtmPageCode(): String = "b8846"

    override fun onResume() {
        if (DebugFlags.check()) {
            val mainService = ServiceManager.get().getService(IMainService::class.java)
            if (!mainService.isMainPage(activity)) {
                LogConfig.logPage(javaClass.name)
            }
        }
        val step = JourneyStep.JOURNEY_SWIPE_UP_ID
        SwipeUpTracker.trackStart(SwipeUpTracker.getTimings(step)?.resumeStage)
        super.onResume()
        startTimeMillis = System.currentTimeMillis()
        ViewListenerUtils.registerExposure(this, getActivity())
        AbSettingsManager.getInstance().refreshExperiment(31744, 1, "hybridab_fe_swipe_up_test", true, false)
        SwipeUpTracker.trackEnd(SwipeUpTracker.getTimings(step)?.resumeStage)
        SwipeUpTracker.trackEnd(SwipeUpTracker.getTimings(step)?.initStage)
        SwipeUpTracker.finish(step)
    }

    override fun onPause() {
        super.onPause()
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        val step = JourneyStep.JOURNEY_SWIPE_UP_ID
        SwipeUpTracker.trackStart(SwipeUpTracker.getTimings(step)?.createStage)
        super.onCreate(savedInstanceState)
        val experimentValue = NUJComponentFragment.getRegistry()?.getService(ExperimentValueProvider::class.java)?.getExperimentValue()
        enterFrom = JourneyStep.Companion.fromExperiment(experimentValue)
        prepareData()
        SwipeUpTracker.trackEnd(SwipeUpTracker.getTimings(step)?.createStage)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val step = JourneyStep.JOURNEY_SWIPE_UP_ID
        SwipeUpTracker.trackStart(SwipeUpTracker.getTimings(step)?.viewCreatedStage)
        PerfTracker.getInstance().start("interest_swipe_fragment_view_created", false)
        super.onViewCreated(view, savedInstanceState)
        PerfMarker.track(2370)

        val netInfo: NetworkInfo? = NetworkTypeManager.getInfo()
        if (netInfo?.getType() == "online") {
            val event = WelcomeEvent.WELCOME_SCREEN_SHOW
            ParamBuilder().apply {
                putEncoded("enter_from", enterFrom)
                putEncoded("user_type", getUserType())
                putEncoded("ui_type", getUiType())
                EventDispatcher.prepare(this)
                val shared = values
                ParamsReporter.report(shared)
                EventDispatcher.dispatch(event, shared)
            }
        }

        val swipeView = getSwipeView()
        contentView = swipeView
        gestureDetector = GestureDetector(swipeView.context, SwipeGestureListener(this, swipeView))
        NUJComponentFragment.getRegistry()?.journeyAbility?.touchConfig?.let { touchConfig ->
            if (touchConfig.enabled) {
                swipeView.setOnTouchListener(SwipeTouchListener(this, swipeView, 0))
            }
        }

        setupViews(view)
        PerfTracker.getInstance().end("interest_swipe_fragment_view_created", false)

        val experimentValue = UnevenExperiment.valueLazy.value as Boolean
        AppLogger.log("SwipeUp", StringBuilderUtils.build(StringBuilderUtils.newBuilder().apply {
            append("hybrid_uneven_test_experiment_swipe_up get value:")
            append(experimentValue)
        }))
        AbSettingsManager.getInstance().registerExperiment(
            true,
            "hybrid_test_experiment_custom_1",
            31744,
            TestExperimentCallback::class.java,
            TestExperimentConfig.INSTANCE,
            1
        )
        SwipeUpTracker.trackEnd(SwipeUpTracker.getTimings(step)?.viewCreatedStage)
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val step = JourneyStep.JOURNEY_SWIPE_UP_ID
        SwipeUpTracker.trackStart(SwipeUpTracker.getTimings(step)?.createViewStage)
        PerfTracker.getInstance().start("interest_swipe_fragment_createview", false)
        val view = ViewUtils.inflate(inflater, getLayoutId(), container, false)
        PerfTracker.getInstance().end("interest_swipe_fragment_createview", false)
        SwipeUpTracker.trackEnd(SwipeUpTracker.getTimings(step)?.createViewStage)

        view?.let { EventPoster.bindPage(it, "page_btm_b8846", AFwS203S0000000_30_I1.`get$arr$`(192)) }

        return (view as? View)?.runCatching {
            androidx.lifecycle.ViewTreeLifecycleOwner.set(this, getViewLifecycleOwner())
            ViewTreeViewModelStoreOwner.set(this, this@BaseSwipeUpComponent)
            setTag(R.id.view_tree_saved_state_registry_owner, this@BaseSwipeUpComponent)
            val act = (activity as? ActivityHost)
            ActivityBinder.bind(act)
        }?.fold(onSuccess = { view }, onFailure = { view })
    }

    abstract fun getLayoutId(): Int

    fun getUserType(): String = if (experimentFlag < 0) {
        userTypeLazy?.value as String
    } else {
        cachedUserType ?: NujManager.get().fetchUserType().also { cachedUserType = it }
    }

    fun reportExit(method: String?) {
        val exitMethod: String? = method
        val instance: NujState = NujManager.get()
        SwipeTiming.durationMillis = System.currentTimeMillis() - startTimeMillis
        try {
            val event = WelcomeEvent.EXIT_WELCOME_SCREEN
            ParamBuilder().apply {
                putEncoded("exit_method", exitMethod)
                putEncoded("user_type", getUserType())
                putLong(System.currentTimeMillis() - startTimeMillis, "duration")
                putValue(instance.sendFakeFeed, "if_send_fake_feed")
                putEncoded("debuginfo", instance.debugInfo.toString())
                val respCode = ServiceManager.get().getService(IHybridABInfoService::class.java).respCode
                respCode?.let { putValue(it, "is_ab_backend_resp_received") }
                putValue(if (HybridAbConfig.enabled) 1 else 0, "is_hybrid_ab_api_rev")
                putEncoded("enter_from", enterFrom)
                putEncoded("ui_type", getUiType())
                EventDispatcher.prepare(this)
                val shared = values
                ParamsReporter.report(shared)
                EventDispatcher.dispatch(event, shared)
            }
        } catch (_: Exception) {
        }
    }

    fun reportSwipeUp(view: View?, exitMethod: String?, exposureEvent: String?, event: String?) {
        val swipeView = view ?: return
        if (!swipeUpReported) {
            reportExit(exitMethod)
            ViewListenerUtils.reportExposure(swipeView, exposureEvent, event, null, null)
            EventPoster.postEvent(swipeView, "swipe_up", true, null)
            swipeUpReported = true
        }
        setupImmersiveMode()
    }
}
