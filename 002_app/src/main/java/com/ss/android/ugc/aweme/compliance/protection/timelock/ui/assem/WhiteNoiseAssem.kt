/*
 * Runs a full-screen white-noise player that loops one of three sound videos, lets the user pick a
 * sleep timer, and leaves for the main screen when the timer ends, on back, or on pause while the
 * hub guard is on. onViewCreated reads the sound type from the view model, wires touch and player
 * listeners, and calls playSelected, which updates the title, the indicator dots and the
 * background, then starts playback. setTimer schedules a coroutine that calls exitToMain, and
 * setTimerPanelVisible shows how much time is left. The exited flag is shared by onResume, onPause
 * and exitToMain, so stopping, reporting and navigation happen once.
 */
package com.ss.android.ugc.aweme.compliance.protection.timelock.ui.assem

import app.ui.AssemActivityHelper
import app.ui.AssemViewModelLazy
import app.ui.AudioPlayback
import app.ui.DimenUtils
import app.ui.DispatcherProvider
import app.ui.DpConverter
import app.ui.EventParamsBuilder
import app.ui.EventTracker
import app.ui.IconButton
import app.ui.InsetsMode
import app.ui.LazyInitConfig
import app.ui.LengthChangeListener
import app.ui.MeditationTracker
import app.ui.NavAction
import app.ui.NavActions
import app.ui.NavIconAction
import app.ui.PlaybackHelper
import app.ui.PlayerFactory
import app.ui.PlayerStateListener
import app.ui.ResourceUtils
import app.ui.SoundInfo
import app.ui.SoundType
import app.ui.TimerOption
import app.ui.TimerProgressBar
import app.ui.TuxIconParams
import app.ui.VideoPlayer
import app.ui.VideoSourceConfig
import app.ui.ViewExt
import app.ui.ViewInsetsHelper
import app.ui.ViewModelFactory
import app.ui.ViewVisibility
import app.ui.WhiteNoiseData
import app.ui.WhiteNoiseGestureListener
import app.ui.WhiteNoiseHubGuard
import app.ui.WhiteNoisePlayerListener

import android.content.Intent
import android.view.GestureDetector
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space

import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.bytedance.router.SmartRouter
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import com.bytedance.tux.status.loading.TuxSpinner

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import online.lihon.tiktok.R

/**
 * The static tables map each sound type to its media and colours. The Lazy holders and nullable
 * fields are two caching strategies selected by lazyMode. The lifecycle overrides and exitToMain
 * stop the player and send tracking events.
 */
class WhiteNoiseAssem : UIContentAssem() {
    companion object {
        /**
         * Keyed by SoundType; playSelected and the colour lookups silently do nothing for a type
         * missing here.
         */
        @JvmField
        val soundInfoMap: Map<SoundType, SoundInfo> = mapOf(
            SoundType.CLASSIC to SoundInfo(
                titleRes = 2131861027,
                videoId = "7224638832557393921",
                url = "https://media.example/wellbeing/white_noise/classic.mp4",
                backgroundColor = "#FFC176",
                progressColor = "#ffc85a",
            ),
            SoundType.RAIN to SoundInfo(
                titleRes = 2131861028,
                videoId = "6950612348117714946",
                url = "https://media.example/wellbeing/white_noise/rain.mp4",
                backgroundColor = "#5CC5FF",
                progressColor = "#599eff",
            ),
            SoundType.WAVE to SoundInfo(
                titleRes = 2131861029,
                videoId = "6947648703679170562",
                url = "https://media.example/wellbeing/white_noise/wave.mp4",
                backgroundColor = "#A1A0F8",
                progressColor = "#6950ff",
            ),
        )

        /**
         * The order here is the dot order, because playSelected uses a type's index in this list
         * to pick the indicator dot.
         */
        @JvmField
        val soundTypes: List<SoundType> = listOf(SoundType.RAIN, SoundType.WAVE, SoundType.CLASSIC)

        /**
         * Minutes for each timer choice; timerSelectListenerLazy passes the chosen option's
         * minutes to setTimer.
         */
        @JvmField
        val timerOptions: List<TimerOption> = listOf(
            TimerOption(5L), TimerOption(10L), TimerOption(15L), TimerOption(20L),
            TimerOption(25L), TimerOption(30L)
        )
    }

    var pendingValue: Int? = null
    var gestureDetector: GestureDetector? = null
    var playerInstance: VideoPlayer? = null
    var timerScope: CoroutineScope? = null
    var lastTimer: Int? = null
    var loadingSpinner: TuxSpinner? = null
    var backgroundLayout: FrameLayout? = null
    var controlContainer: FrameLayout? = null
    var soundNameView: TuxTextView? = null
    var dotContainer: LinearLayout? = null
    var timerLayout: FrameLayout? = null
    var timerStub: ViewStub? = null
    var timerView: ViewGroup? = null
    var timerToggle: IconButton? = null
    var timerProgress: Int = 0
    var timerEndTime: Long = 0
    var timerDeadline = 0L
    var timerSnapshot = 0L
    var timerTitleView: TuxTextView? = null
    var timerSubtitleView: TuxTextView? = null
    var timerSlider: TimerProgressBar? = null
    /**
     * Index of the dot currently drawn wide; playSelected compares against it and then overwrites
     * it.
     */
    var selectedIndex = 0
    var timerPanelShown = false
    /**
     * Set only by exitToMain and never cleared, so a second exit is ignored.
     */
    var exited = false
    var timerJob: Job? = null

    // A negative mode keeps values in lazy holders, otherwise they are cached in plain fields
    val lazyMode = LazyInitConfig.mode
    val startTime = System.currentTimeMillis()
    /**
     * With lazyMode < 0 this holder is non-null and the player getter dereferences it with !!;
     * otherwise it is null and playerInstance caches the player.
     */
    val playerLazy: Lazy<VideoPlayer>? = if (lazyMode < 0) lazy { PlayerFactory.createPlayer() } else null
    val viewModelLazy = AssemViewModelLazy<WhiteNoiseData>(
        checkSupervisorPrepared(),
        ViewModelFactory(this, WhiteNoiseData::class.java, null)
    )
    var soundType = SoundType.DEFAULT
    /**
     * Each lazy holder that depends on lazyMode is non-null exactly when lazyMode < 0, so every !!
     * on them must sit behind that same check.
     */
    val timerSelectListenerLazy: Lazy<(TimerOption) -> Unit>? = if (lazyMode < 0) lazy {
        { option: TimerOption ->
            setTimer(option.minutes)
        }
    } else null
    val gestureDetectorLazy: Lazy<GestureDetector>? = if (lazyMode < 0) lazy {
        GestureDetector(getContext_2(), WhiteNoiseGestureListener(this))
    } else null
    val progressColorLazy: Lazy<String?>? = if (lazyMode < 0) lazy {
        soundInfoMap[soundType]?.progressColor
    } else null
    val timerScopeLazy: Lazy<CoroutineScope>? = if (lazyMode < 0) lazy {
        CoroutineScope(DispatcherProvider.dispatcher)
    } else null
    val dotSizeLazy: Lazy<Int> = lazy { DimenUtils.roundToInt(DpConverter.dpToPx(6.0)) }
    val stateListenerLazy: Lazy<PlayerStateListener> = lazy { PlayerStateListener(this) }
    val selectedIndexLazy: Lazy<Int>? = if (lazyMode < 0) lazy { soundTypes.indexOf(soundType) } else null
    /**
     * A single listener is attached to the background and to each control child, so all their
     * touches feed one gesture detector.
     */
    val touchListenerLazy: Lazy<View.OnTouchListener> = lazy {
        View.OnTouchListener { _, event ->
            val detector = if (lazyMode < 0) {
                // In lazy mode the detector comes from its holder; otherwise it is built on first
                // touch and stored in gestureDetector.
                gestureDetectorLazy!!.value
            } else {
                gestureDetector ?: GestureDetector(getContext_2(), WhiteNoiseGestureListener(this))
                    .also { gestureDetector = it }
            }
            detector.onTouchEvent(event)
        }
    }

    /**
     * The player is created on first access in both modes, so onDestroy or exitToMain can also
     * create one if it was never used.
     */
    val player: VideoPlayer
        get() {
            if (lazyMode < 0) {
                return playerLazy!!.value
            }
            var current = playerInstance
            if (current == null) {
                current = PlayerFactory.createPlayer()
                playerInstance = current
            }
            return current
        }

    fun reportSwipe() {
        val builder = EventParamsBuilder()
        builder.appendParam("sound_type", soundType.value)
        builder.appendParam("page", "whitenoise")
        EventTracker.onEvent("wellbeinghub_whitenoise_swipe", builder.params)
    }

    /**
     * soundType must be set before playSelected and the listeners run, because they all read it; a
     * null view model value falls back to SoundType.DEFAULT.
     */
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val data: WhiteNoiseData? = viewModelLazy.value
        soundType = data?.type ?: SoundType.DEFAULT
        loadingSpinner = view.findViewById(R.id.oad)
        backgroundLayout =
            view.findViewById<FrameLayout>(R.id.od2)?.apply {
                setOnTouchListener(touchListenerLazy.value)
            }

        controlContainer = view.findViewById(R.id.xvv)
        player.setPlayerListener(WhiteNoisePlayerListener(this))
        player.setStateListener(stateListenerLazy.value)

        // Children of the control container get the same touch listener as the background, so
        // their touches also go to the gesture detector.
        controlContainer?.let { group ->
            for (i in 0 until group.childCount) {
                group.getChildAt(i).setOnTouchListener(touchListenerLazy.value)
            }
        }

        soundNameView = view.findViewById(R.id.title)
        val timerEntry = view.findViewById<FrameLayout>(R.id.de0)
        // The timer entry only opens the panel; the timer is set from the slider and cleared by
        // the toggle inside the panel.
        ViewExt.setOnSafeClickListener(timerEntry) {
            setTimerPanelVisible(true)
        }
        ViewInsetsHelper.applyInsets(timerEntry, InsetsMode.SYSTEM_BARS)
        timerLayout = timerEntry
        dotContainer = view.findViewById<LinearLayout>(R.id.l92)
            ?.apply { ViewInsetsHelper.applyInsets(this, InsetsMode.SYSTEM_BARS) }
        timerStub = view.findViewById<ViewStub>(2131402552)
            ?.apply { ViewInsetsHelper.applyInsets(this, InsetsMode.SYSTEM_BARS) }
        view.findViewById<TuxNavBar>(R.id.z7o)?.apply {
            val actions = NavActions()
            val backIcon = TuxIconParams()
            backIcon.iconRes = R.raw.icon_chevron_left_offset_ltr
            backIcon.tintColorAttr = R.attr.a00
            val backAction = NavIconAction()
            backAction.applyDefaultStyle()
            backAction.icon = backIcon
            // The back button exits through exitToMain, so it reports "back" and routes to the
            // main screen instead of just finishing.
            backAction.setOnClick { exitToMain("back") }
            actions.setLeadingActions(arrayOf<NavAction>(backAction))
            setNavActions(actions)
            setNavBackground(0)
        }

        playSelected("onViewCreated")
        val builder = EventParamsBuilder()
        builder.appendParam("sound_type", soundType.value)
        EventTracker.onEvent("enter_wellbeinghub_whitenoise", builder.params)
    }

    override fun onResume() {
        super.onResume()
        // Once exitToMain has run under the guard, resuming must not restart playback while the
        // activity is closing.
        if (WhiteNoiseHubGuard.isEnabled() && exited) {
            return
        }
        // Every other resume plays the current sound again from the start.
        playSelected("onResume")
    }

    override fun onPause() {
        super.onPause()
        // With the guard on, going to the background leaves the page entirely; exitToMain stops
        // the player, cancels the timer and reports exit_background.
        if (WhiteNoiseHubGuard.isEnabled()) {
            MeditationTracker.trackWhiteNoise("white_noise", soundType.value, "video", "pause", "")
            MeditationTracker.trackWhiteNoise("white_noise", soundType.value, "audio", "pause", "")
            exitToMain("exit_background")
            return
        }
        // Without the guard the page stays open: the timer job is cancelled, playback pauses, and
        // the exit is reported without navigating.
        timerJob?.cancel()
        player.pause()
        AudioPlayback.abandonFocus()
        MeditationTracker.trackWhiteNoise("white_noise", soundType.value, "video", "pause", "")
        MeditationTracker.trackWhiteNoise("white_noise", soundType.value, "audio", "pause", "")
        reportExit("exit_background")
    }

    override fun onDestroy() {
        super.onDestroy()
        timerJob?.cancel()
        player.stop()
        player.release()
        MeditationTracker.trackWhiteNoise("white_noise", soundType.value, "video", "stop", "")
        MeditationTracker.trackWhiteNoise("white_noise", soundType.value, "audio", "stop", "")
        AudioPlayback.release()
        // Whole seconds since construction, truncated; for example 95,400 ms gives 95.
        val duration = (System.currentTimeMillis() - startTime) / 1000
        val builder = EventParamsBuilder()
        builder.appendParam("sound_type", soundType.value)
        builder.appendLongParam(duration, "duration")
        EventTracker.onEvent("wellbeinghub_whitenoise_play_duration", builder.params)
    }

    /**
     * Showing the background also shows the loading spinner. The colour comes from the current
     * sound's hex string, and it is left unchanged if the sound has no entry.
     */
    fun setBackgroundVisible(visible: Boolean) {
        if (visible) {
            soundInfoMap[soundType]?.let {
                backgroundLayout?.setBackgroundColor(ColorProtector.parseColor(it.backgroundColor))
            }
            ViewVisibility.show(backgroundLayout)
            ViewVisibility.show(loadingSpinner)
        } else {
            ViewVisibility.hide(backgroundLayout)
            ViewVisibility.hide(loadingSpinner)
        }
    }

    /**
     * Does nothing unless soundType is in both soundInfoMap and soundTypes. The reason string is
     * not used in the body.
     */
    fun playSelected(reason: String) {
        val soundInfo = soundInfoMap[soundType] ?: return
        val index = soundTypes.indexOf(soundType)
        if (index < 0) {
            return
        }
        soundNameView?.let { view ->
            view.text = ResourceUtils.getString(soundInfo.titleRes)
            ViewVisibility.show(view)
        }
        // Dots are restyled only when the sound's index differs from the one currently marked
        // selected.
        if (index != selectedIndex) {
            var selectedDot: View? = null
            var previousDot: View? = null
            dotContainer?.let { container ->
                var dotIndex = 0
                // Only non-Space children are counted, so with children [dot, Space, dot, Space,
                // dot] index 2 picks the fifth child.
                for (i in 0 until container.childCount) {
                    val child = container.getChildAt(i)
                    // Space children only separate the indicator dots
                    if (child !is Space) {
                        if (dotIndex == index) {
                            selectedDot = child
                        }
                        if (dotIndex == selectedIndex) {
                            previousDot = child
                        }
                        dotIndex++
                    }
                }
            }
            // Updated before restyling, so the next call compares against this sound's index.
            selectedIndex = index
            selectedDot?.apply {
                val params = layoutParams
                if (params != null) {
                    // The selected dot becomes a 36×6 dp pill and the previous one goes back to a
                    // 6×6 dp dot.
                    params.width = DimenUtils.roundToInt(DpConverter.dpToPx(36.0))
                    params.height = DimenUtils.roundToInt(DpConverter.dpToPx(6.0))
                }
                ViewExt.applyLayoutParams(this, params)
                setBackgroundResource(R.drawable.bex)
            }
            previousDot?.apply {
                val params = layoutParams
                if (params != null) {
                    params.width = DimenUtils.roundToInt(DpConverter.dpToPx(6.0))
                    params.height = DimenUtils.roundToInt(DpConverter.dpToPx(6.0))
                }
                ViewExt.applyLayoutParams(this, params)
                setBackgroundResource(R.drawable.bey)
            }
            selectedDot?.requestLayout()
            previousDot?.requestLayout()
        }
        val url = soundInfo.url
        // The source is built from the single URL of the current sound, with preloading on.
        val source = PlayerFactory.createSource(
            VideoSourceConfig(true, listOf(url), 0, url, preload = true)
        )
        setBackgroundVisible(true)
        // Audio focus is abandoned before play, the same as in onPause and exitToMain.
        AudioPlayback.abandonFocus()
        player.play(source)
        MeditationTracker.trackWhiteNoise("white_noise", soundType.value, "video", "play", "beginning")
    }

    /**
     * Value is in minutes; for example 5 gives 300,000 ms, and in fast mode the job fires after
     * 60,000 ms. Any earlier job is cancelled first, so only one timer is active.
     */
    fun setTimer(value: Long) {
        val millis = 60 * value * 1000
        timerJob?.cancel()
        if (value > 0L) {
            // timerEndTime always uses the full duration, even in fast mode, so the panel shows
            // the real minutes left.
            timerEndTime = System.currentTimeMillis() + millis
            val delayMillis = millis / (if (PlaybackHelper.isFastMode()) 5 else 1)
            val scope: CoroutineScope
            // The scope follows the same lazyMode split as the player: a lazy holder, or a field
            // created on first use.
            if (lazyMode < 0) {
                scope = timerScopeLazy!!.value
            } else {
                var current = timerScope
                if (current == null) {
                    current = CoroutineScope(DispatcherProvider.dispatcher)
                    timerScope = current
                }
                scope = current
            }
            timerJob = scope.launch {
                delay(delayMillis)
                // When the delay ends the page exits with "stop_timer"; exitToMain ignores this if
                // an exit already happened.
                exitToMain("stop_timer")
            }
        } else {
            // Zero or a negative value clears the timer. It is how the panel's toggle turns the
            // timer off.
            timerEndTime = 0L
            timerDeadline = 0L
        }
        val builder = EventParamsBuilder()
        builder.appendParam("current_timer", if (value > 0L) value.toString() else "null")
        builder.appendParam("status", if (value > 0L) "on" else "off")
        builder.appendParam("sound_type", soundType.value)
        EventTracker.onEvent("wellbeinghub_whitenoise_timer_set", builder.params)
    }

    fun setTimerPanelVisible(visible: Boolean) {
        // Repeated calls with the same state return at once, so the show event fires only on a
        // real change.
        if (timerPanelShown == visible) {
            return
        }
        timerPanelShown = visible
        // The stub is inflated on the first call only; the views found inside it are cached in
        // fields for later calls.
        if (timerView == null) {
            val stub = timerStub
            val inflated = if (stub != null) ViewExt.inflateSafely(stub) else null
            timerView = inflated as? ViewGroup
            // The panel swallows touches so they do not reach the player behind it
            timerView?.setOnTouchListener(View.OnTouchListener { _, _ -> true })
            timerToggle =
                timerView?.findViewById<IconButton>(R.id.x36)?.also {
                    ViewExt.setOnDebounceClickListener(it) {
                        setTimer(0L)
                    }
                }
            timerTitleView = timerView?.findViewById(R.id.title)
            timerSubtitleView = timerView?.findViewById(R.id.xsk)
            timerSlider = timerView?.findViewById<TimerProgressBar>(R.id.vn_)?.apply {
                setOnChangeListener(LengthChangeListener(this@WhiteNoiseAssem))
                // Length 6 is the number of timerOptions entries.
                setLength(6)
                requestLayout()
            }
        }
        if (visible) {
            // Whole minutes left, truncated; for example 10 min 30 s left gives 10. Less than one
            // minute left is treated as no timer.
            val minutes = (timerEndTime - System.currentTimeMillis()) / 60 / 1000
            soundInfoMap[soundType]?.let {
                timerSlider?.setProgressColor(ColorProtector.parseColor(it.progressColor))
            }
            // While a timer runs the slider is locked and the toggle is enabled to cancel it.
            // Otherwise the slider is reset and enabled, and the toggle is disabled.
            if (minutes > 0L) {
                timerSlider?.isEnabled = false
                timerTitleView?.text = ResourceUtils.getQuantityString(2131756132, minutes.toInt(), minutes)
                timerSubtitleView?.text = ResourceUtils.getString(2131861034)
                timerToggle?.text = ResourceUtils.getString(2131861033)
                timerToggle?.isEnabled = true
                timerSlider?.setProgressEnable(true)
            } else {
                timerSlider?.isEnabled = true
                timerProgress = 0
                timerSlider?.resetProgress()
                timerTitleView?.text = ResourceUtils.getString(2131861036)
                timerSubtitleView?.text = ResourceUtils.getString(2131861035)
                timerToggle?.text = ResourceUtils.getString(2131861037)
                timerToggle?.isEnabled = false
                timerSlider?.setProgressEnable(false)
            }
            val builder = EventParamsBuilder()
            val snapshot = timerSnapshot
            builder.appendParam("current_timer", if (snapshot > 0L) snapshot.toString() else "null")
            builder.appendParam("sound_type", soundType.value)
            EventTracker.onEvent("wellbeinghub_whitenoise_timer_show", builder.params)
            // The panel replaces the title, dots and timer entry; hiding it restores those three.
            ViewVisibility.show(timerView)
            ViewVisibility.hide(soundNameView)
            ViewVisibility.hide(dotContainer)
            ViewVisibility.hide(timerLayout)
        } else {
            ViewVisibility.hide(timerView)
            ViewVisibility.show(soundNameView)
            ViewVisibility.show(dotContainer)
            ViewVisibility.show(timerLayout)
        }
    }

    /**
     * The exited flag makes this run once. It stops playback, cancels the timer and reports the
     * exit even if no host activity is found.
     */
    fun exitToMain(action: String) {
        if (exited) {
            return
        }
        exited = true
        timerJob?.cancel()
        player.stop()
        AudioPlayback.abandonFocus()
        reportExit(action)
        val hostActivity = AssemActivityHelper.findActivity(this) ?: return
        // Navigation is skipped when the activity is already finishing or destroyed.
        if (!hostActivity.isFinishing && !hostActivity.isDestroyed) {
            val route = SmartRouter.buildRoute(getContext_2(), "//main")
            // CLEAR_TOP with SINGLE_TOP brings an existing main screen forward and removes the
            // activities above it, instead of stacking a new one.
            route.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            route.open()
            hostActivity.finish()
        }
    }

    fun reportExit(action: String) {
        val builder = EventParamsBuilder()
        builder.appendParam("action", action)
        builder.appendParam("sound_type", soundType.value)
        EventTracker.onEvent("exit_wellbeinghub_whitenoise", builder.params)
    }

    /**
     * Both hooks return false, which matches onPause and onResume being overridden with real
     * bodies in this class.
     */
    override fun get_assem_onPause_isOnPauseEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    override fun get_assem_onResume_isOnResumeEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }
}
