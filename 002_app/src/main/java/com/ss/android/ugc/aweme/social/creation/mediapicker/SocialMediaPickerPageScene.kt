package com.ss.android.ugc.aweme.social.creation.mediapicker

import shared.AccountProvider
import shared.AttrResolver
import app.ui.BaseMediaScene
import shared.ComposableLambda
import shared.ComposeBindMode
import shared.ComposeBinder
import app.ui.ComposeHost
import shared.DiContainer
import shared.DiContainerProvider
import kotlin.jvm.internal.EffectEditActions
import shared.EventLambda
import app.ui.EventTracker42
import shared.FeatureFlags9
import shared.HostActivity
import shared.KeepAliveViewModels
import shared.LLog
import shared.LazyFactory
import shared.LogConfig
import app.ui.Logger4
import shared.MediaPickerSession
import app.ui.MediaSelectorRefreshEvent
import app.ui.NavigationRequest
import app.ui.NavigationSceneFinder
import app.ui.PerfTrackingData
import shared.PickerConfig
import shared.PickerState
import shared.PickerViewModelFactory
import shared.PickerViewModelProvider
import shared.PopAnimation
import app.ui.PostUtils
import shared.ReleasableScene
import shared.ResumableScene
import shared.ResumeLambda
import shared.SceneAbilityRegistry
import shared.SceneDi
import shared.SceneLifecycleCallback
import app.ui.SceneLifecycleListener
import shared.SceneScopes
import shared.SettingsManager
import app.ui.SkylightViewModelOwner
import shared.SocialPickerHost
import app.ui.SpecialMarker
import shared.StringBuilderUtils
import app.ui.Subscribe
import app.ui.ToastHelper10
import shared.TouchListener
import app.ui.ViewCompositionStrategies
import shared.ViewUtils

import kotlin.jvm.internal.DispatchLambda6

import kotlin.jvm.internal.AFwS175S0000000_14_I1
import kotlin.jvm.internal.AFwS185S0000000_20_I1
import kotlin.jvm.internal.AwS205S0300000_14_I1
import kotlin.jvm.internal.AwS379S0200000_14_I1
import kotlin.jvm.internal.AwS445S0200000_18_I1
import kotlin.jvm.internal.AwS517S0100000_14_I1
import kotlin.jvm.internal.AwS521S0100000_18_I1

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelStore

import com.bytedance.immersionbar.ImmersionBar
import com.bytedance.tux.system.TuxImmersionBar
import com.ss.android.ugc.aweme.adaptation.ab.SocialVideoEditPushLaunchParams
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.EnterStoryParam
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel

import online.lihon.tiktok.R

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

class SocialMediaPickerPageScene : BaseMediaScene(), SocialPickerHost, SceneLifecycleListener, SkylightViewModelOwner,
    DiContainerProvider,
    ReleasableScene, ResumableScene {
    var viewModel: SocialMediaPickerViewModel? = null
    var enterStoryParam: EnterStoryParam? = null
    var statusBarColors: Pair<Int?, Int?>? = null
    var startTime = 0L
    var composeView: ComposeView? = null

    // A negative mode resolves the view model through a lazy holder instead of creating it on demand.
    val pickerMode: Int = PickerConfig.mode
    val lazyViewModel = if (pickerMode < 0) LazyFactory.lazyOf(AwS521S0100000_18_I1(this, 655)) else null
    var userId: String = ""
    var savedSessionId: Int = -1

    override val hostContext: Context get() = requireContext()

    override fun isSceneRecycleDisabled(): Boolean =
        SettingsManager.getInstance().getInt(31744, 0, "soc_media_picker_disable_scene_recycle", true) == 1

    override val hostActivity: HostActivity get() = requireFragmentActivity()

    override fun isStoryAlbumEnabled(): Boolean = SpecialMarker.isEnabled()

    fun createViewModel(): SocialMediaPickerViewModel? {
        val activity = mActivity ?: return null
        val sceneContext = getSceneContext() ?: return null
        val keepAlive = FeatureFlags9.isEnabled()
        val param = enterStoryParam
        var key: String? = null
        val store: ViewModelStore
        if (keepAlive) {
            // Keep-alive mode shares one view model across scene instances.
            key = "story_album_keep_alive_vm"
            store = KeepAliveViewModels.store
        } else {
            store = viewModelStore
        }
        val result = PickerViewModelProvider.obtain(
            param, key, store,
            PickerViewModelFactory(activity.application, sceneContext, activity, AwS521S0100000_18_I1(this, 653))
        )
        val resultParam = result.param
        val model = result.viewModel
        if (keepAlive) {
            KeepAliveViewModels.retain(model)
        }
        initStayTimeTracker(resultParam, model, if (model.isReused()) 2 else 0)
        return model
    }

    fun tryRecordEnterTime(): Boolean {
        if (mView == null) {
            return false
        }
        val scene = NavigationSceneFinder.find(this)
        if (scene != null && scene.LLLILZ) {
            return false
        }
        return if (startTime != 0L) {
            val logLevel = LogConfig.level
            false
        } else {
            startTime = SystemClock.elapsedRealtime()
            true
        }
    }

    fun applyStatusBarStyle() {
        val hostActivity = this.mActivity
        if (hostActivity is HostActivity) {
            val hostActivity2 = hostActivity as? HostActivity
            if (hostActivity2 != null) {
                val immersionBar = ImmersionBar.LJIIZILJ(hostActivity2)
                val tuxImmersionBar = TuxImmersionBar(hostActivity2, immersionBar)
                val pair = statusBarColors
                val num = pair?.first
                val intValue =
                    if (pair == null || num == null) -1 else num
                tuxImmersionBar.LJIIIZ(intValue)
                var intValue2 = -1
                val pair2 = statusBarColors
                if (pair2 != null) {
                    val num2 = pair2.second
                    if (num2 != null) {
                        intValue2 = num2
                    }
                }
                tuxImmersionBar.LJFF(intValue2)
                immersionBar.LJIILIIL(true)
                tuxImmersionBar.LIZLLL()
            }
        }
    }

    fun shouldLaunchVideoEdit(): Boolean {
        val storyParam = enterStoryParam ?: return false
        val launchParams = SocialVideoEditPushLaunchParams(
            storyParam.shootWay,
            storyParam.shootEnterMethod ?: storyParam.enterMethod,
            storyParam.shootEnterFrom ?: storyParam.enterFrom,
        )
        return EffectEditActions.shouldPush(launchParams)
    }

    override val isKeepAliveEnabled: Boolean get() = FeatureFlags9.isEnabled()

    override fun finish() {
        if (FeatureFlags9.isEnabled()) {
            val findNavigationSceneByTag = NavigationSceneFinder.find(this)
            if (findNavigationSceneByTag != null) {
                PostUtils.post(findNavigationSceneByTag, DispatchLambda6(this, 88))
            }
            return
        }
        val findNavigationSceneByTag2 = NavigationSceneFinder.find(this)
        if (findNavigationSceneByTag2 != null) {
            findNavigationSceneByTag2.LLLLIIL()
            if (findNavigationSceneByTag2.LLLLIL() == this) {
                onBackPressed()
            } else if (tryRecordEnterTime()) {
                findNavigationSceneByTag2.remove(this)
                return
            }
        }
    }

    override fun getDiContainer(): DiContainer = SceneDi.container(this)

    override fun onBackPressed(): Boolean {
        if (!tryRecordEnterTime()) {
            return true
        }
        val logLevel = LogConfig.level
        Logger4.info(
            "SocialMediaPickerPageScene",
            StringBuilderUtils.release(
                StringBuilderUtils.obtain().append(this).append(" onBackPressed pop op real entered")
            )
        )
        val scene = NavigationSceneFinder.require(this)
        val request = NavigationRequest()
        request.primaryFlag = true
        request.secondaryFlag = true
        request.tertiaryFlag = true
        request.animation = PopAnimation()
        scene.LLLLLLLZIL(request.build())
        return true
    }

    override fun onDestroyView() {
        val host: ComposeHost? = composeView
        host?.disposeComposition()
        composeView = null
        if (shouldLaunchVideoEdit()) {
            applyStatusBarStyle()
        }
        try {
            LLog.log("CreativeToolStayTimeMonitor", "SocialMediaPickerPage onDestroyView")
            EventTracker42.stop()
        } catch (e: Exception) {
            LLog.log(
                "CreativeToolStayTimeMonitor",
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("SocialMediaPickerPage onDestroyView error: ").append(e.message)
                )
            )
        }
        super.onDestroyView()
        val bus = EventBus.getDefault()
        if (bus.isRegistered(this)) {
            bus.unregister(this)
        }
    }

    override fun onRelease() {
        savedSessionId = getViewModel()?.sessionId ?: -1
        getViewModel()?.let { viewModel -> viewModel.perfTracker?.stop() }
        getViewModel()?.perfTracker = null
        getViewModel()?.mediaEngine?.setCallback(null)
        EventTracker42.stop()
    }

    override fun onResume() {
        super<BaseMediaScene>.onResume()
        val hostActivity = mActivity
        if (hostActivity is HostActivity) {
            val hostActivity2 = hostActivity as? HostActivity
            if (hostActivity2 != null) {
                val immersionBar = ImmersionBar.LJIIZILJ(hostActivity2)
                val tuxImmersionBar = TuxImmersionBar(hostActivity2, immersionBar)
                immersionBar.LJIILIIL(false)
                tuxImmersionBar.LJIIIIZZ(R.attr.zr)
                tuxImmersionBar.LJ(R.attr.zr)
                tuxImmersionBar.LIZLLL()
            }
        }
        getViewModel()?.onEvent(ResumeLambda(this))
    }

    override fun onStop() {
        super.onStop()
        if (!shouldLaunchVideoEdit()) {
            applyStatusBarStyle()
        }
    }

    override fun showCreativeToast(createToastBuilder: CreativeToastBuilder) {
        ToastHelper10.show(this.requireActivity(), 3047, createToastBuilder)
    }

    override fun onSceneInit(bundle: Bundle?) {
        val mView: View? = this.mView
        if (mView != null) {
            ViewUtils.setAlpha(mView, 0.0f)
        }
        startTime = 0
        val hostActivity = mActivity
        val sceneContext = getSceneContext()
        if (hostActivity != null && sceneContext != null) {
            getViewModel()?.attach(sceneContext, hostActivity, AwS521S0100000_18_I1(this, 654))
        }
        val arguments = this.mArguments
        val storyparam = arguments?.getParcelable<EnterStoryParam>("story_param")
        if (arguments != null && storyparam != null) {
            enterStoryParam = storyparam
            getViewModel()?.let { viewModel ->
                if (viewModel.session != null) {
                    PickerState.setReused(true)
                }
                viewModel.enterStoryParam = storyparam
                val session = MediaPickerSession(arguments, storyparam, this, viewModel)
                viewModel.session = session
                session.callback = AwS521S0100000_18_I1(viewModel, 14)
                session.start()
                viewModel.prepare()
                viewModel.startLoading()
            }
        }
        val creationIdSync2: String = enterStoryParam?.creationId ?: ""
        val shootWaySync2: String = enterStoryParam?.shootWay ?: ""
        EventTracker42.start(creationIdSync2, shootWaySync2)
        getViewModel()?.let { viewModel ->
            val param = enterStoryParam ?: return
            initStayTimeTracker(param, viewModel, 1)
            val sessionTracker = viewModel.perfTracker ?: return
            if (sessionTracker.showTime < 0) {
                sessionTracker.showTime = SystemClock.elapsedRealtime()
            }
            PerfTrackingData.track(sessionTracker)
        }
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        val curUserId = AccountProvider.get().curUserId
        userId = curUserId ?: ""
        val findNavigationSceneByTag = NavigationSceneFinder.find(this)
        if (findNavigationSceneByTag != null) {
            findNavigationSceneByTag.LLLILZLLLI(this, SceneLifecycleCallback(this))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MediaSelectorRefreshEvent) {
        getViewModel()?.onEvent(EventLambda(event.data))
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super<BaseMediaScene>.onViewCreated(view, bundle)
        val touchFilter = AFwS175S0000000_14_I1.`get$arr$`(103)
        val touchCallback = AwS517S0100000_14_I1(this, 290)
        view.setOnTouchListener(TouchListener(view, touchCallback, touchFilter))

        LLog.log(
            "CreativeToolStayTimeMonitor", "SocialMediaPickerPage init"
        )

        EventTracker42.bindLifecycle(getLifecycle(), false)

        val creationIdSync: String = enterStoryParam?.creationId ?: ""
        val shootWaySync: String = enterStoryParam?.shootWay ?: ""
        EventTracker42.start(creationIdSync, shootWaySync)
    }

    fun initStayTimeTracker(
        param: EnterStoryParam,
        viewModel: SocialMediaPickerViewModel,
        i: Int
    ) {
        val bundle = this.mArguments
        val l = bundle?.getLong("enter_activity_time") ?: return
        val sessionTracker: PerfTrackingData = PerfTrackingData(
            param.shootWay,
            param.enterFrom,
            this.mArguments?.getLong("click_entry_time"),
            l,
            this.mArguments?.getBoolean("has_permission_before") ?: false,
            i
        )
        viewModel.perfTracker = sessionTracker
        viewModel.mediaEngine!!.setCallback(sessionTracker)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): ViewGroup {
        statusBarColors = Pair(mActivity?.window?.statusBarColor, mActivity?.window?.navigationBarColor)

        val arguments = this.mArguments
        if (arguments != null) {
            val storyParam = arguments.getParcelable<EnterStoryParam>("story_param")
            if (storyParam != null) {
                enterStoryParam = storyParam
                val hostActivity = mActivity
                if (hostActivity != null) {
                    val sceneContext = getSceneContext()
                    if (sceneContext != null) {
                        getViewModel()?.attach(sceneContext, hostActivity, AwS521S0100000_18_I1(this, 1209))
                        getViewModel()?.let { viewModel ->
                            if (viewModel.session != null) {
                                PickerState.setReused(true)
                            }
                            viewModel.enterStoryParam = storyParam
                            val session = MediaPickerSession(arguments, storyParam, this, viewModel)
                            viewModel.session = session
                            session.callback = AwS521S0100000_18_I1(viewModel, 14)
                            if (viewModel.config.defaultEnableAiLiveSwitch) {
                                viewModel.setSwitchState(0, true)
                            }
                            session.start()
                            viewModel.prepare()
                            viewModel.startLoading()
                            SceneScopes.install(this, AFwS185S0000000_20_I1.`get$arr$`(428))
                            SceneAbilityRegistry.register(
                                this, "SocialCreationMediaPickerScene", false,
                                AwS379S0200000_14_I1(this, session, 148), 2
                            )
                            SceneDi.provide(
                                this, "SocialCreationMediaPickerScene",
                                AwS205S0300000_14_I1(session, this, storyParam, 36)
                            )
                        }
                    }
                }
            }
        }

        val frameLayout =
            ViewUtils.inflate(inflater, R.layout.ffg, viewGroup, false) as ViewGroup
        getViewModel()?.let { viewModel ->
            val composeView = ComposeView(requireContext())
            if (FeatureFlags9.isEnabled()) {
                composeView.setViewCompositionStrategy(ViewCompositionStrategies.lifecycleBound)
            }
            this.composeView = composeView
            val composeBindMode =
                if (viewModel.config.pageUIConfig.supportDaylightMode) ComposeBindMode.Auto else ComposeBindMode.Dark
            ComposeBinder.bind(
                composeView, composeBindMode, ComposableLambda(
                    true, 555414727, AwS445S0200000_18_I1(
                        viewModel, this, 37
                    )
                )
            )

            frameLayout.setBackground(
                ColorDrawable(AttrResolver.resolveColor(R.attr.zr, frameLayout.getContext()) ?: -16777216)
            )
            frameLayout.addView(composeView, 0)
        }
        return frameLayout
    }

    fun getViewModel(): SocialMediaPickerViewModel? {
        if (pickerMode < 0) {
            return lazyViewModel!!.getValue() as SocialMediaPickerViewModel
        }
        return viewModel ?: createViewModel().also { viewModel = it }
    }
}
