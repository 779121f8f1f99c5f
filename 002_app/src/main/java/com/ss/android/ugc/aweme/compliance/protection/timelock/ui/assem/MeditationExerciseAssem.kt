package com.ss.android.ugc.aweme.compliance.protection.timelock.ui.assem

import app.ui.ActionButton2
import app.ui.AudioPlayback
import app.AttrResolver
import app.ui.BreathingExerciseConfig
import app.ui.BreathingStep
import app.ui.BreathingType
import app.ui.BreathingTypeState
import app.ui.CoroutineJob
import app.CoroutineLauncher
import app.CoroutineScopeFactory
import app.ui.Dispatchers2
import app.ui.EventTracker2
import app.ui.FeatureFlags52
import app.IoDispatcher
import app.LaunchScope
import app.LaunchScopeImpl
import app.LazyFactory
import app.LazyValue
import app.ui.LazyValue3
import app.ui.ListUtils
import app.ui.Loader
import app.MapUtils2
import app.ui.MeditationTracker
import app.ui.MeditationVideoRepo
import app.ui.NavActionsBuilder
import app.ui.NavIconAction
import app.ui.ParamBuilder
import app.ui.PlayerFactory2
import app.ui.PlayerListener10
import app.ui.ProgressBinder2
import app.ui.StepTimerBlock
import app.ui.StringResolver5
import app.ui.VideoPlayer
import app.ui.ViewModelFactory
import app.ViewUtils
import app.ui.ViewVisibility2

import listeners.ClickListener
import listeners.TouchListener

import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout

import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import com.bytedance.tux.status.loading.TuxSpinner

import online.lihon.tiktok.R

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS159S0000000_34_I1
import kotlin.jvm.internal.AFwS160S0000000_35_I1
import kotlin.jvm.internal.AwS537S0100000_34_I1
import kotlin.jvm.internal.AwS538S0100000_35_I1
import kotlin.jvm.internal.AwS548S0100000_14_I1

class MeditationExerciseAssem : UIContentAssem() {

    var exerciseScope: LaunchScopeImpl? = null

    // When negative, values come from the lazy holders; otherwise they are created on first use and cached in fields.
    val featureFlags = FeatureFlags52.value
    var firstCompletion = true
    var cachedExerciseConfig: BreathingExerciseConfig? = null
    val playerLazy: LazyValue<*>? = if (featureFlags < 0) LazyFactory.create(AFwS160S0000000_35_I1.`get$arr$`(124)) else null
    var cachedBreathingType: BreathingType? = null
    var cachedPlayer: VideoPlayer? = null
    var loadingSpinner: TuxSpinner? = null
    var backgroundContainer: FrameLayout? = null
    var actionButton: ActionButton2? = null
    var hintView: TuxTextView? = null
    var titleView: TuxTextView? = null
    var contentContainer: FrameLayout? = null
    var startTime: Long = 0L
    var currentStep: Int = relaxStep.code
    var cycleCount: Int = 0
    var lastTickMillis: Long = 0L
    var exerciseJob: CoroutineJob? = null
    val scopeLazy: LazyValue<*>? = if (featureFlags < 0) LazyFactory.create(AFwS159S0000000_34_I1.`get$arr$`(58)) else null
    val breathingStateLazy: LazyValue3 = LazyValue3(checkSupervisorPrepared(), ViewModelFactory(this, BreathingTypeState::class.java, null))
    val typeLazy: LazyValue<*>? = if (featureFlags < 0) LazyFactory.create(AwS537S0100000_34_I1(this, 83)) else null
    val exerciseConfigLazy: LazyValue<*>? = if (featureFlags < 0) LazyFactory.create(AwS538S0100000_35_I1(this, 232)) else null
    val playerListenerLazy: LazyValue<*> = LazyFactory.create(AwS538S0100000_35_I1(this, 236))
    val pulseAnimationLazy: LazyValue<*> = LazyFactory.create(AwS538S0100000_35_I1(this, 237))

    val visibilityLazy: LazyValue<*> = LazyFactory.create(AwS538S0100000_35_I1(this, 238))

    val breathingType: BreathingType
        get() {
            if (featureFlags < 0) {
                val value = this.typeLazy!!.value
                return value as BreathingType
            }
            var type = this.cachedBreathingType
            if (type == null) {
                val value = this.breathingStateLazy.value as BreathingTypeState?
                type = value?.type ?: BreathingType.BOX
                this.cachedBreathingType = type
            }
            return type
        }

    val player: VideoPlayer
        get() {
            if (featureFlags < 0) {
                val value = playerLazy!!.value
                return value as VideoPlayer
            }
            var result = this.cachedPlayer
            if (result == null) {
                result = PlayerFactory2.createPlayer()
                this.cachedPlayer = result
            }
            return result
        }

    fun startSession() {
        startTime = System.currentTimeMillis()
        currentStep = relaxStep.code
        cycleCount = 0
        player.addListener(playerListenerLazy.value as PlayerListener10)
        val list = java.util.Collections.singletonList(getExerciseConfig().videoUrl)
        val s = getExerciseConfig().videoUrl
        val request = PlayerFactory2.buildRequest(Loader(false, list, 0, s, 0, 0, false, 112))
        setLoadingVisible(true)
        player.play(request)
        val tracker = MeditationTracker
        val value = breathingType.value
        tracker.trackEvent("breathing_exercise", value, "video", "play", "beginning")
    }

    override fun onDestroy() {
        super.onDestroy()
        if (currentStep != doneStep.code) {
            MeditationTracker.trackStatus(MeditationTracker, this.breathingType.value, cycleCount, "left_early")
        }
        player.removeListener(playerListenerLazy.value as PlayerListener10)
        val job = this.exerciseJob
        if (job != null) {
            job.LIZ(null)
        }
        player.pause()
        MeditationTracker.trackEvent("breathing_exercise", this.breathingType.value, "video", "stop", "")
        MeditationTracker.trackEvent("breathing_exercise", this.breathingType.value, "audio", "stop", "")
        AudioPlayback.release()
    }

    override fun onPause() {
        super.onPause()
        val job = this.exerciseJob
        if (job != null) {
            job.LIZ(null)
        }
        player.pause()
        AudioPlayback.pause()
        MeditationTracker.trackEvent("breathing_exercise", this.breathingType.value, "video", "pause", "")
        MeditationTracker.trackEvent("breathing_exercise", this.breathingType.value, "audio", "pause", "")
        val l = (System.currentTimeMillis() - startTime) / 1000
        val params = ParamBuilder()
        params.putLong(l, "duration")
        EventTracker2.track("wellbeinghub_meditation_play_duration", params.values)
    }

    override fun onResume() {
        super.onResume()
        startSession()
    }

    fun showCurrentStep() {
        val integer = breathingTextRes[currentStep]
        if (integer != null) {
            val intValue = integer
            val view = titleView
            if (view != null) {
                val context2 = getContext_2()
                view.setText(context2?.getString(intValue) ?: "")
            }
            ViewVisibility2.show(titleView)
        }
        AwS538S0100000_35_I1(this, 233)
        val view = titleView
        if (view != null) {
            view.setTitleTextSize(32.0f)
            val value = pulseAnimationLazy.value as Animation?
            if (value != null) {
                view.startAnimation(value)
            }
        }
        lastTickMillis = System.currentTimeMillis()
        if (currentStep == doneStep.code) {
            val tracker = MeditationTracker
            val value = breathingType.value
            val s = breathingLabels[currentStep]
            val s1 = s ?: "unknown"
            val i = cycleCount + 1
            tracker.trackCompletion(i, value, 0L, s1)
            tracker.trackStatus(tracker, this.breathingType.value, cycleCount, "completed")
            if (firstCompletion) {
                firstCompletion = false
                val params = ParamBuilder()
                params.putEncoded("breathing_type", this.breathingType.value)
                EventTracker2.track("wellbeinghub_breathing_commplete_show", params.values)
            }
            return
        }
        val list = getExerciseConfig().durations
        val i = currentStep
        // Steps without a configured duration last 3750 ms.
        scheduleStep(
            ((if (i >= 0 && i < list.size) ListProtector.get(list, i) else 3750L) as Number).toLong(),
            AwS538S0100000_35_I1(this, 234)
        )
    }

    fun trackExit(exitMethod: String) {
        val params = ParamBuilder()
        params.putEncoded("breathing_type", this.breathingType.value)
        params.putEncoded("exit_method", exitMethod)
        EventTracker2.track("exit_wellbeinghub_breathing", params.values)
    }

    fun setLoadingVisible(visible: Boolean) {
        if (visible) {
            val view = backgroundContainer
            if (view != null) {
                view.setBackgroundColor(ColorProtector.parseColor(getExerciseConfig().backgroundColor))
            }
            ViewVisibility2.show(backgroundContainer)
            ViewVisibility2.show(loadingSpinner)
            return
        }
        ViewVisibility2.hide(backgroundContainer)
        ViewVisibility2.hide(loadingSpinner)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        loadingSpinner = view.findViewById<TuxSpinner>(R.id.oad)
        backgroundContainer = view.findViewById<FrameLayout>(R.id.od2)
        actionButton = view.findViewById<ActionButton2>(R.id.dcw)
        hintView = view.findViewById<TuxTextView>(R.id.d1f)
        titleView = view.findViewById<TuxTextView>(R.id.title)
        contentContainer = view.findViewById<FrameLayout>(R.id.xvv)
        ProgressBinder2.bind(player, contentContainer)
        val bar = view.findViewById<TuxNavBar>(R.id.z7o)
        if (bar != null) {
            val actions = NavActionsBuilder()
            val backButton = NavIconAction()
            backButton.applyDefaults()
            backButton.iconRes = R.raw.icon_chevron_left_offset_ltr
            backButton.setOnClick(AwS538S0100000_35_I1(this, 235))
            val backAction = backButton
            actions.setActions(backAction)
            bar.setNavActions(actions)
            bar.setNavBackground(0)
        }
        val context2 = getContext_2()
        if (context2 != null) {
            val integer = AttrResolver.resolveAttr(R.attr.a0j, context2)
            if (integer != null) {
                val intValue = integer
                val title = titleView
                if (title != null) {
                    title.setTextColor(intValue)
                }
            }
        }
        val title = titleView
        if (title != null) {
            val context = title.getContext()
            title.setText(context?.getString(2131846504))
            title.setTitleTextSize(40.0f)
            ViewVisibility2.hide(title)
        }
        val button = actionButton
        if (button != null) {
            button.setPadding(0, 8, 0, 8)
            button.setOnSelectListener(AwS548S0100000_14_I1(button, 42))
            button.setText(StringResolver5.resolveString(2131861032))
            ViewUtils.setOnClick(button, ClickListener(this, 28))
        }
        val hint = hintView
        if (hint != null) {
            hint.setBackgroundColor(0)
            ViewUtils.setTouchListener(hint, TouchListener(hint, this, 8))
        }
        startSession()
    }

    fun scheduleStep(l: Long, function: Function0<Unit>) {
        val job = exerciseJob
        if (job != null) {
            job.LIZ(null)
        }
        var value: LaunchScope?
        if (featureFlags < 0) {
            value = this.scopeLazy!!.value as LaunchScope
        } else {
            value = exerciseScope
            if (value == null) {
                val dispatcher = Dispatchers2.dispatcher
                value = CoroutineScopeFactory.create(IoDispatcher.dispatcher)
                exerciseScope = value
            }
        }
        exerciseJob = CoroutineLauncher.launch(value!!, null, null, StepTimerBlock(l, null, function), 3)
    }

    override fun get_assem_onPause_isOnPauseEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    override fun get_assem_onResume_isOnResumeEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    fun getExerciseConfig(): BreathingExerciseConfig {
        if (featureFlags < 0) {
            val value = exerciseConfigLazy!!.value
            return value as BreathingExerciseConfig
        }
        var config = this.cachedExerciseConfig
        if (config == null) {
            val video = MeditationVideoRepo.getVideo()
            if (breathingType == BreathingType.BOX) {
                val list = ListUtils.listOf(*arrayOf(2700L, 3750L, 3750L, 3750L, 3750L))
                val boxMeditationFullVideo = video.boxMeditationFullVideo
                config = BreathingExerciseConfig(boxMeditationFullVideo, 9, list, 111, 123, "#5CC5FF")
            } else {
                val list = ListUtils.listOf(*arrayOf(2700L, 3750L, 6750L, 7750L, 3750L))
                config = BreathingExerciseConfig(video.fourSeventEightMeditationFullVideo, 6, list, 117, 129, "#A1A0F8")
            }
            this.cachedExerciseConfig = config
        }
        return config
    }

    companion object {

        val breathingLabels: Map<Int, String?>

        val breathingTextRes: Map<Int, Int>
        val relaxStep = BreathingStep.BREATHING_RELAX
        val doneStep = BreathingStep.BREATHING_DONE
        val inhaleStep = BreathingStep.BREATHING_INHALE
        val exhaleStep = BreathingStep.BREATHING_EXHALE

        init {
            val pairs = arrayOf(
                Pair(0, 2131846501),
                Pair(1, 2131846495),
                Pair(2, 2131846491),
                Pair(3, 2131846490),
                Pair(4, 2131846515)
            )
            breathingTextRes = MapUtils2.mapOf(*pairs)

            val pairs1 = arrayOf(
                Pair(0, "relax"),
                Pair(1, "inhale"),
                Pair(2, "hold"),
                Pair(3, "exhale"),
                Pair(4, "well_done")
            )
            breathingLabels = MapUtils2.mapOf(*pairs1)
        }
    }
}
