package com.ss.android.ugc.aweme.compliance.protection.timelock.ui.assem

import app.ui.AbilityHost
import app.ui.AssemSubscriber
import app.ui.AssemViewModelFactory
import app.ui.AttrResolver
import app.ui.AudioPlayback
import app.ui.AudioStateProperty
import app.ui.BaseDelegate
import app.ui.ButtonView
import app.ui.CachedViewModelFactory
import app.ui.ConstraintLayoutParams
import app.ui.CountdownButton
import app.ui.CountdownStateProperty
import app.ui.DurationTracker
import app.ui.EmptyCallback
import app.ui.EventLogger
import app.ui.EventParams
import app.ui.KeyPrefixer
import app.ui.LazyInitExperiment
import app.ui.MeditationButtonClickListener
import app.ui.MeditationCountdownListener
import app.ui.MeditationLifecycleEvent
import app.ui.MeditationTracker
import app.ui.PageAbilityHost
import app.ui.PageLifecycleListener
import app.ui.ParamBuilder
import app.ui.PlayerController
import app.ui.PlayerFactory
import app.ui.PlayerListener
import app.ui.PlayerViewBinder
import app.ui.ScopeChecker
import app.ui.SleepHourMeditationState
import app.ui.SleepHourStore
import app.ui.SubscriptionConfig
import app.ui.UiUtils
import app.ui.VideoStateProperty
import app.ui.ViewModelExtrasFactory
import app.ui.ViewModelOwnerFactory
import app.ui.ViewModelStoreFactory
import app.ui.ViewStateHelper
import app.ui.ViewUtils
import app.ui.ViewVisibility
import Y.AObjectS100S0100000_35_I1
import Y.AObjectS91S0100000_26_I1
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.keva.Keva
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.compliance.api.model.SleepHourSettings
import com.ss.android.ugc.aweme.compliance.protection.timelock.ui.viewmodel.STMMeditationViewModel
import com.ss.android.ugc.feed.platform.panel.BasePanelUISlotComponent
import com.ss.android.ugc.feed.platform.panel.RootPanelScope
import app.ui.click.AbS58S0200000_35_I1
import app.ui.click.AbS72S0100000_35_I1
import kotlin.jvm.internal.AFwS160S0000000_35_I1
import kotlin.jvm.internal.AwS109S0101000_26_I1
import kotlin.jvm.internal.AwS529S0100000_26_I1
import kotlin.jvm.internal.AwS538S0100000_35_I1
import kotlin.jvm.internal.AwS600S0100000_35_I1
import kotlin.jvm.internal.AwS630S0100000_35_I1

class STMMeditationAssem : BasePanelUISlotComponent, PageLifecycleListener
{
    companion object {
        val countdownStart: Lazy<Int> = lazy(AFwS160S0000000_35_I1.`get$arr$`(125))
        val nextPosition: Lazy<BaseDelegate> = lazy(AFwS160S0000000_35_I1.`get$arr$`(127))
        val timerRunnable: Lazy<BaseDelegate> = lazy(AFwS160S0000000_35_I1.`get$arr$`(126))
    }

    var cachedTimeTracker: DurationTracker? = null
    var cachedPlayer: PlayerController? = null
    var iconView: TuxIconView? = null
    var actionButton: CountdownButton? = null
    var secondaryButton: ButtonView? = null
    var titleView: TuxTextView? = null
    var detailView: TuxTextView? = null
    var playerContainer: FrameLayout? = null
    var viewModelFactoryCache: CachedViewModelFactory? = null
    var abilityHost: AbilityHost? = null
    var pageAbilityHost: PageAbilityHost? = null

    // A negative value switches the player and the duration tracker to lazy holders.
    val isRefine: Int = LazyInitExperiment.value
    val playerLazy: Lazy<*>? = if (isRefine >= 0) {
        null
    } else {
        lazy(AFwS160S0000000_35_I1.`get$arr$`(129))
    }
    val viewModelLazy: AssemVMLazy<STMMeditationViewModel>
    val timeTrackerLazy: Lazy<*>?
    val flowLogger: Lazy<*>
    val nameArg: Lazy<*>
    val intentResolver: Lazy<*>
    val positionResolver: Lazy<*>

    val vm: STMMeditationViewModel
        get() = viewModelLazy.value

    constructor() : super() {
        val viewModelClassRef = STMMeditationViewModel::class
        val keyFunc = AObjectS91S0100000_26_I1(viewModelClassRef, 27)
        val viewModelAccessor = ParamBuilder.INSTANCE
        val modelClassFactory = AssemViewModelFactory.factoryProducer(
            this,
            viewModelClassRef
        )
        val vm: AssemVMLazy<STMMeditationViewModel> = AssemVMLazy<STMMeditationViewModel>(
            modelClassFactory,
            keyFunc,
            EmptyCallback(),
            AssemViewModelFactory.storeOwnerProducer(this),
            AssemViewModelFactory.argumentsProducer(this),
            AObjectS100S0100000_35_I1(this, 38),
            viewModelAccessor,
            ViewModelStoreFactory(this),
            ViewModelOwnerFactory(this),
            ViewModelExtrasFactory(this),
        )
        AssemViewModelFactory.register(this, modelClassFactory, vm)
        viewModelLazy = vm
        timeTrackerLazy = if (isRefine >= 0) {
            null
        } else {
            lazy(AFwS160S0000000_35_I1.`get$arr$`(128))
        }
        flowLogger = lazy(AwS538S0100000_35_I1(this, 240))
        nameArg = lazy(AwS538S0100000_35_I1(this, 241))
        intentResolver = lazy(AwS538S0100000_35_I1(this, 242))
        positionResolver = lazy(AwS538S0100000_35_I1(this, 239))
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val superFactory: ViewModelProvider.Factory = super.getDefaultViewModelProviderFactory()
        val existing: CachedViewModelFactory? = viewModelFactoryCache
        if (existing != null) {
            return existing
        } else {
            return synchronized(this) {
                val existing2: CachedViewModelFactory? = viewModelFactoryCache
                if (existing2 != null) {
                    existing2
                } else {
                    val assemClass: Class<STMMeditationViewModel> = STMMeditationViewModel::class.java
                    val target = AObjectS100S0100000_35_I1(this, 261)
                    val args: Array<Any> = arrayOf<Any>(assemClass, target)
                    val newFactory: CachedViewModelFactory = CachedViewModelFactory(args, superFactory)
                    viewModelFactoryCache = newFactory
                    newFactory
                }
            }
        }
    }

    fun reportWatchDuration() {
        val duration: Long = DurationTracker.computeDuration(getTimeTracker())
        getTimeTracker().startTime = System.currentTimeMillis()
        if (duration <= 0L) {
            return
        }
        val eventParams: EventParams = EventParams()
        eventParams.put("feature", "sleep_hour_reminder")
        eventParams.putLong(duration, "duration")
        EventLogger.logEvent("wellbeing_duration", eventParams.params)
    }

    override fun onDestroy() {
        super.onDestroy()
        getPlayer().removeListener(flowLogger.value as PlayerListener)
        getPlayer().pause()
        reportWatchDuration()
        getPlayer().release()
        MeditationTracker.track(
            "breathing_exercise",
            "sleep_hours",
            "video",
            "stop",
            ""
        )
        MeditationTracker.track(
            "breathing_exercise",
            "sleep_hours",
            "audio",
            "stop",
            ""
        )
        AudioPlayback.stop()
        val viewModel: STMMeditationViewModel = vm
        viewModel.onPlaybackStopped()
        SleepHourMeditationState.isActive = false
    }

    override fun onPause() {
        super.onPause()
        if (!UiUtils.isVisibleToUser(this)) {
            return
        }
        getPlayer().pause()
        MeditationTracker.track(
            "breathing_exercise",
            "sleep_hours",
            "video",
            "pause",
            ""
        )
        MeditationTracker.track(
            "breathing_exercise",
            "sleep_hours",
            "audio",
            "pause",
            ""
        )
        reportWatchDuration()
        val viewModel: STMMeditationViewModel = vm
        AudioPlayback.pause()
        viewModel.isPaused = true
        viewModel.onPlaybackStopped()
    }

    override fun onResume() {
        super.onResume()
        if (!UiUtils.isVisibleToUser(this)) {
            return
        }
        vm.onLifecycleEvent(MeditationLifecycleEvent.RESUME)
    }

    override fun onPagePause(page: Int) {
        getPlayer().pause()
        MeditationTracker.track(
            "breathing_exercise",
            "sleep_hours",
            "video",
            "pause",
            ""
        )
        MeditationTracker.track(
            "breathing_exercise",
            "sleep_hours",
            "audio",
            "pause",
            ""
        )
        reportWatchDuration()
        val viewModel: STMMeditationViewModel = vm
        AudioPlayback.pause()
        viewModel.isPaused = true
        viewModel.onPlaybackStopped()
    }

    override fun onPageResume(page: Int) {
        vm.onLifecycleEvent(MeditationLifecycleEvent.RESUME)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        AwS529S0100000_26_I1(this, 145)
        iconView = view.findViewById(online.lihon.tiktok.R.id.kfs)
        actionButton = view.findViewById(online.lihon.tiktok.R.id.dcw)
        secondaryButton = view.findViewById(online.lihon.tiktok.R.id.zcg)
        titleView = view.findViewById(online.lihon.tiktok.R.id.title)
        detailView = view.findViewById(online.lihon.tiktok.R.id.f4d)
        playerContainer = view.findViewById(online.lihon.tiktok.R.id.xvv)
        PlayerViewBinder.bind(getPlayer(), playerContainer)
        val iconItem: TuxIconView? = iconView
        if (iconItem != null) {
            iconItem.setIconRes(online.lihon.tiktok.R.raw.icon_moon_fill)
        }

        val showSecondaryButton: Boolean = SleepHourMeditationState.isSecondaryButtonEnabled()
        val buttonView: CountdownButton? = actionButton
        if (buttonView != null) {
            val secondary: ButtonView? = secondaryButton
            if (secondary != null) {
                val lp: ViewGroup.LayoutParams? = buttonView.getLayoutParams()
                if (lp == null) {
                    throw java.lang.NullPointerException("null cannot be cast to non-null type androidx.constraintlayout.widget.ConstraintLayout.LayoutParams")
                } else {
                    val params: ConstraintLayoutParams = lp as ConstraintLayoutParams
                    if (showSecondaryButton) {
                        ViewVisibility.show(secondary)
                        params.bottomToTop = online.lihon.tiktok.R.id.zcg
                        params.bottomToBottom = -1
                        params.bottomMargin = UiUtils.dp2px(8, getContext_2())
                    } else {
                        ViewVisibility.hide(secondary)
                        params.bottomToTop = -1
                        params.bottomToBottom = 0
                        params.bottomMargin = UiUtils.dp2px(40, getContext_2())
                    }
                    ViewUtils.setLayoutParams(buttonView, params)
                }
            }
        }

        val cfg: SleepHourSettings? = SleepHourStore.getSettings()
        val hasFirstShown: Boolean = cfg != null && cfg.isFirstShownPrompt

        val startedLabel: String = UiUtils.getString(2131846513)
        val promptText: String = UiUtils.getString(2131846500)

        val secondary: ButtonView? = secondaryButton
        if (secondary != null) {
            if (showSecondaryButton) {
                ViewVisibility.show(secondary)
                secondary.setButtonSize(2)
                secondary.setButtonVariant(-1)
                secondary.setAutoTextSize(true)
                secondary.setTuxFont(102)
                secondary.setMinTextSize(12.0f)
                secondary.setMaxWidth(UiUtils.dp2px(278, secondary.getContext()))
                secondary.setText(UiUtils.getString(2131830972))
                ViewUtils.setOnClickListener(AbS72S0100000_35_I1(this, 7), secondary)
            } else {
                ViewVisibility.hide(secondary)
            }
        }
        val countdownButton: CountdownButton? = actionButton
        if (countdownButton != null) {
            countdownButton.setCountdownEnabled(true)
            countdownButton.setButtonSize(2)
            countdownButton.setButtonVariant(1)
            countdownButton.setAutoTextSize(true)
            countdownButton.setTuxFont(102)
            countdownButton.setMinTextSize(12.0f)
            countdownButton.setMaxWidth(UiUtils.dp2px(278, countdownButton.getContext()))
            val horizontalPadding: Int = UiUtils.dp2px(16, countdownButton.getContext())
            val verticalPadding: Int = UiUtils.dp2px(8, countdownButton.getContext())
            countdownButton.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            val pressDuration: Float = 200.0f
            countdownButton.pressInDuration = pressDuration
            countdownButton.pressOutDuration = pressDuration

            if (!showSecondaryButton || !hasFirstShown) {
                countdownButton.setOnCountdownListener(null)
                updateButtonStyle(countdownButton, false)
                val centerLabel: String = if (!hasFirstShown) promptText else startedLabel
                countdownButton.setText(centerLabel)
                val centerClick = MeditationButtonClickListener(this, hasFirstShown, countdownButton)
                ViewUtils.setOnClickListener(centerClick, countdownButton)
            } else {
                val countdownListener = MeditationCountdownListener(countdownButton, this, startedLabel)
                countdownButton.setOnCountdownListener(countdownListener)
                updateButtonStyle(countdownButton, false)
                countdownButton.setText(startedLabel)
                val destinationClick = AbS58S0200000_35_I1(this, countdownButton, 2)
                ViewUtils.setOnClickListener(destinationClick, countdownButton)
                countdownButton.startCountdown(countdownStart.value)
            }
        }
        val panelContext: Context? = getContext_2()
        if (panelContext != null) {
            val baseTextColor: Int? = AttrResolver.resolveColor(online.lihon.tiktok.R.attr.a0j, panelContext)
            if (baseTextColor != null) {
                val color: Int = baseTextColor
                val titleTextView: TuxTextView? = titleView
                if (titleTextView != null) {
                    titleTextView.setTextColor(color)
                }
                val subtitleTextView: TuxTextView? = detailView
                if (subtitleTextView != null) {
                    subtitleTextView.setTextColor(color)
                }
                val tintedIcon: TuxIconView? = iconView
                if (tintedIcon != null) {
                    tintedIcon.setTintColor(color)
                }
            }
        }
        val viewModel: STMMeditationViewModel = vm
        selectSubscribe(
            viewModel,
            VideoStateProperty.INSTANCE,
            AudioStateProperty.INSTANCE,
            SubscriptionConfig.forScene(viewModel.usedInReusedScene),
            null,
            AwS630S0100000_35_I1(this, 10)
        )
        getPlayer().addListener(flowLogger.value as PlayerListener)
        AssemSubscriber.subscribe(this, vm, CountdownStateProperty.INSTANCE, null, AwS600S0100000_35_I1(this, 84), 6)

        // Count how often the reminder has been shown on the current day.
        val day: Int = SleepHourStore.getCurrentDay()
        val store: Keva = SleepHourStore.getKeva()
        val prefixHelper: KeyPrefixer = KeyPrefixer.INSTANCE
        val prefixedDayKey: String = prefixHelper.prefixed("sleep_hour_daily_cadence_day")
        val currentDay: Int = store.getInt(prefixedDayKey, 0)
        val countKey: String = prefixHelper.prefixed("sleep_hour_daily_cadence_count")
        val storedCount: Int = SleepHourStore.getKeva().getInt(countKey, 0)

        val baseCount: Int =
            if (currentDay != day) 0 else storedCount

        val incrementedCount: Int = baseCount + 1

        SleepHourStore.getKeva().storeInt(prefixHelper.prefixed("sleep_hour_daily_cadence_day"), day)
        SleepHourStore.getKeva().storeInt(prefixHelper.prefixed("sleep_hour_daily_cadence_count"), incrementedCount)
    }

    fun updateButtonStyle(button: CountdownButton, dimmed: Boolean) {
        val colorAttr: Int
        val cachedAlpha: Float
        if (dimmed) {
            colorAttr = online.lihon.tiktok.R.attr.a0q
            cachedAlpha = 0.6f
        } else {
            colorAttr = online.lihon.tiktok.R.attr.a0p
            cachedAlpha = 1.0f
        }
        ViewStateHelper.reset(button)
        button.alpha = cachedAlpha
        button.updateStyle(AwS109S0101000_26_I1(button, colorAttr, 0))
    }

    override fun checkParentScope() {
        ScopeChecker.checkParentScope(this, arrayOf<Class<*>>(RootPanelScope::class.java))
    }

    override fun getParentScopes(): List<Class<*>> {
        val scopes = ArrayList<Class<*>>()
        scopes.add(RootPanelScope::class.java)
        return scopes
    }

    override fun get_assem_onPause_isOnPauseEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    override fun get_assem_onResume_isOnResumeEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    fun getTimeTracker(): DurationTracker {
        if (isRefine < 0) {
            return timeTrackerLazy!!.value as DurationTracker
        }
        var tracker: DurationTracker? = cachedTimeTracker
        if (tracker == null) {
            tracker = DurationTracker()
            cachedTimeTracker = tracker
        }
        return tracker
    }

    fun getPlayer(): PlayerController {
        if (isRefine < 0) {
            return playerLazy!!.value as PlayerController
        }
        var player: PlayerController? = cachedPlayer
        if (player == null) {
            player = PlayerFactory.create()
            cachedPlayer = player
        }
        return player
    }

    override fun getLayoutId(): Int {
        return online.lihon.tiktok.R.layout.be9
    }
}
