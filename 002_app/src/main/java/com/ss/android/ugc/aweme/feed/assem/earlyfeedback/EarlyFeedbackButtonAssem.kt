/*
 * Runs the early-feedback panel in a feed cell. On view creation it finds the panel and its two
 * buttons and subscribes handlers to video and player view-model events. On each bind it resets
 * and hides the panel, drops the previous item's countdown and starts a new one, unless the item's
 * id is in the shared pendingAwemeIds set. Photo-mode posts count down in a background coroutine;
 * other posts use an EarlyFeedbackCountdown object. updateFeedback ends the session: it stops the
 * countdown, notifies the trigger ability, animates the panel out or resets it at once, and
 * removes the id from FeedbackRegistry.
 */
package com.ss.android.ugc.aweme.feed.assem.earlyfeedback

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import androidx.fragment.app.Fragment
import common.AbilityFactory
import common.AbilityLocator
import common.AnimationConfig
import common.BackgroundDispatcher
import common.ClickStatus
import common.ClickType
import app.ui.CoroutineJob
import common.CoroutineLauncher
import common.CoroutineScopeFactory
import common.CountdownCallback
import common.CountdownConfig
import common.CountdownCoroutine
import app.ui.DispatcherProvider
import app.ui.DpConverter
import common.EarlyFeedbackCountdown
import common.EarlyFeedbackHandler1
import common.EarlyFeedbackHandler2
import common.EarlyFeedbackHandler3
import common.EarlyFeedbackHandler4
import common.EarlyFeedbackHandler5
import common.EarlyFeedbackHandler6
import common.EarlyFeedbackHandler7
import common.EarlyFeedbackHandler8
import common.EarlyFeedbackSettings
import common.EarlyFeedbackVMFactory
import common.EventKey1
import common.EventKey2
import common.EventKey3
import common.EventKey4
import common.EventKey5
import common.EventKey6
import common.EventKey7
import common.EventKey8
import common.ExperimentFlag
import common.FeedbackAnimatorListener
import common.FeedbackButton
import common.FeedbackRegistry
import common.FeedbackToastBuilder
import common.KClassFactory
import common.LazyFactory
import common.LazyValue
import app.ui.ParamsHolder
import common.ResetAction
import app.ui.SubscribeHelper
import common.ToastBuilder
import common.ToastExperiment
import common.TriggerAbilityConfig
import common.TriggerCallback
import common.VideoPlayViewModelFactory
import common.VideoViewModelFactory
import app.ui.ViewModelLazyFactory
import common.ViewUtils
import com.ss.android.ugc.aweme.feed.adapter.VideoPlayViewModel
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import online.lihon.tiktok.R

/**
 * Instances are reused across binds, so onBind clears the animation and countdown state before the
 * next item starts.
 */
public class EarlyFeedbackButtonAssem : BaseCellSlotComponent() {
    
    /**
     * Picks where triggerAbility comes from: a negative value uses the lazy AbilityFactory, and
     * any other value looks the ability up through AbilityLocator.
     */
    public val abilityFlag: Int = TriggerAbilityConfig.MODE

    public var positiveButton: FeedbackButton? = null

    public var statusCode: Int = -1

    public var prevStatusCode: Int = -1

    public var countdown: EarlyFeedbackCountdown? = null

    /**
     * True only while this component has a countdown it started itself; cancelCountdown reads it
     * to decide whether to clear the ability's cancel status.
     */
    public var hasStartedCountdown: Boolean = false

    /**
     * The panel's exit animation from updateFeedback; it is cancelled before a new one starts and
     * in resetViews.
     */
    public var animatorSet: android.animation.AnimatorSet? = null

    /**
     * Countdown coroutine used for photo-mode posts; onBind starts a new one only while this is
     * null.
     */
    public var countdownJob: CoroutineJob? = null

    public var negativeButton: FeedbackButton? = null

    public var feedbackView: android.view.View? = null

    public val earlyFeedbackVMLazy: LazyValue<EarlyFeedbackVM> = ViewModelLazyFactory.create(this, KClassFactory.get(EarlyFeedbackVM::class.java), EarlyFeedbackVMFactory.INSTANCE)

    public val videoViewModel: LazyValue<VideoViewModel> = ViewModelLazyFactory.create(this, KClassFactory.get(VideoViewModel::class.java), VideoViewModelFactory.INSTANCE)

    public val videoPlayViewModel: LazyValue<VideoPlayViewModel> = ViewModelLazyFactory.create(this, KClassFactory.get(VideoPlayViewModel::class.java), VideoPlayViewModelFactory.INSTANCE)

    /**
     * Read once by resetLayout, which applies it when non-null and then sets it back to null.
     */
    public var bottomMargin: Int? = null
    
    public var _triggerAbility: EarlyFeedbackTriggerAbility? = null

    /**
     * Created only when abilityFlag is negative, which is the same test the getter uses before its
     * !!.
     */
    public val triggerAbilityLazy = if (abilityFlag < 0) LazyFactory.create(AbilityFactory(this)) else null

    public val triggerAbility: EarlyFeedbackTriggerAbility? 
        get() {
            if (abilityFlag < 0) {
                return triggerAbilityLazy!!.value as EarlyFeedbackTriggerAbility?
            } else {
                // The located ability is cached in _triggerAbility, so the lookup repeats on later
                // reads only while it keeps returning null.
                var tmp = _triggerAbility
                if (tmp == null) {
                    tmp = AbilityLocator.find(
                        AbilityLocator.ownerOf(this),
                        EarlyFeedbackTriggerAbility::class.java,
                        null
                    )
                    _triggerAbility = tmp
                }
                return tmp
            }
        }
    
    public val earlyFeedbackVM: EarlyFeedbackVM
        get() = earlyFeedbackVMLazy.getValue()
    
    override fun getLayoutId(): Int = R.layout.ba7
    
    override fun onViewCreated(view: android.view.View) {
        // May be null; callers then fall back to getContentView().
        feedbackView = view.findViewById(R.id.uu5)
        positiveButton = view.findViewById<android.view.View>(R.id.cxv) as FeedbackButton?
        negativeButton = view.findViewById<android.view.View>(R.id.cz_) as FeedbackButton?
        
        if (ExperimentFlag.ENABLED.getValue() as Boolean) {
            positiveButton?.let { 
                componentExtension.register(it, ClickStatus.POSITIVE, ClickType.CLICK)
            }
            negativeButton?.let {
                componentExtension.register(it, ClickStatus.NEGATIVE, ClickType.CLICK)
            }
        }

        videoViewModel.value.let {
            SubscribeHelper.subscribe(this, it, EventKey1.INSTANCE, null, EarlyFeedbackHandler1(), 6)
            SubscribeHelper.subscribe(this, it, EventKey2.INSTANCE, null, EarlyFeedbackHandler2(), 6)
            SubscribeHelper.subscribe(this, it, EventKey3.INSTANCE, null, EarlyFeedbackHandler3(), 6)
        }

        // Player view-model events are delivered on the main dispatcher, while the VideoViewModel
        // subscriptions above pass no dispatcher.
        videoPlayViewModel.value.let { subscribeViewModel ->
            SubscribeHelper.subscribe(this, subscribeViewModel, EventKey4.INSTANCE,
                DispatcherProvider.main(), EarlyFeedbackHandler4(), 4)
            SubscribeHelper.subscribe(this, subscribeViewModel, EventKey5.INSTANCE,
                DispatcherProvider.main(), EarlyFeedbackHandler5(), 4)
            SubscribeHelper.subscribe(this, subscribeViewModel, EventKey6.INSTANCE,
                DispatcherProvider.main(), EarlyFeedbackHandler6(), 4)
            SubscribeHelper.subscribe(this, subscribeViewModel, EventKey7.INSTANCE,
                DispatcherProvider.main(), EarlyFeedbackHandler7(), 4)
            SubscribeHelper.subscribe(this, subscribeViewModel, EventKey8.INSTANCE,
                DispatcherProvider.main(), EarlyFeedbackHandler8(), 4)
        }
    }

    override fun onBind(data: Any?) {
        // Restores alpha, translation and layout, and makes the found ancestor visible, before the
        // content view is hidden and the prior item's countdown is dropped.
        resetViews()
        ViewUtils.setVisibility(8, getContentView())
        cancelCountdown()
        
        // A duration of zero or less disables the countdown; only the trigger callback is
        // installed.
        val seconds = CountdownConfig.getDuration()
        if (seconds > 0L) {
            // For a photo-mode post whose id is pending, the cancel status is set to true and no
            // coroutine starts.
            if ((itemHolder?.params as VideoItemParams).aweme.isPhotoMode()) {
                val awemeId = (itemHolder?.params as VideoItemParams).aweme.getAid()
                if (awemeId != null && awemeId in pendingAwemeIds) {
                    triggerAbility?.setCancelStatus(true)
                } else if (countdownJob == null) {
                    hasStartedCountdown = true
                    triggerAbility?.setCancelStatus(false)
                    countdownJob = CoroutineLauncher.launch(
                        CoroutineScopeFactory.create(BackgroundDispatcher.INSTANCE), null, null,
                        CountdownCoroutine(seconds, this, null), 3)
                }
            } else {
                startCountdown(seconds)
            }
        }

        // Installed on every bind, even when the countdown is disabled.
        triggerAbility?.setTriggerCallback(TriggerCallback(this))
    }
    
    /**
     * Returns the current or a new countdown for non-photo posts when the duration is positive;
     * returns null for photo mode, a disabled duration or a pending id.
     */
    public fun getOrCreateCountdown(): EarlyFeedbackCountdown? {
        val seconds = CountdownConfig.getDuration()
        return if (seconds > 0L) {
            if (!(itemHolder?.params as VideoItemParams).aweme.isPhotoMode()) {
                startCountdown(seconds)
            } else {
                null
            }
        } else {
            null
        }
    }
    
    // Walks up from the feedback view to the ancestor with id eun; falls back to the feedback view itself.
    public fun findFeedbackView(): android.view.View {
        // The search starts at the feedback view, or at the content view when that view is null.
        var view: android.view.View? = feedbackView ?: getContentView()
        while (view != null) {
            if (view.getId() == R.id.eun) {
                return view
            }
            // Stops once the parent is not a View, which is the top of the view hierarchy.
            val parent = view.getParent()
            if (parent is android.view.View) {
                view = parent
            } else {
                break
            }
        }
        // No ancestor with that id was found, so the starting view is returned.
        return feedbackView ?: getContentView()
    }
    
    public fun resetViews() {
        // The animator is cancelled first so it cannot overwrite the alpha and translation
        // restored below.
        animatorSet?.cancel()
        animatorSet = null
        ViewUtils.setAlpha(feedbackView ?: getContentView(), 1f)
        ViewUtils.setTranslationY(feedbackView ?: getContentView(), 0f)
        resetLayout(findFeedbackView())
    }
    
    public fun updateFeedback(id: String?) {
        // The countdown is stopped before the panel is dismissed.
        cancelCountdown()
        // The ability is told about the id only when the setting is on and the id is non-null.
        if (EarlyFeedbackSettings.isEnabled() && id != null) {
            triggerAbility?.notifyFeedback(id)
        }
        val seconds = CountdownConfig.getDuration()
        if (seconds > 0L) {
            val reset = ResetAction(this)
            animatorSet?.cancel()
            val view = feedbackView ?: getContentView()
            val target = findFeedbackView()
            // A visibility of 0 is View.VISIBLE. If neither view is visible, ResetAction runs
            // directly with no animation.
            if (view.getVisibility() == 0 || getContentView().getVisibility() == 0) {
                val animators = mutableListOf<Animator>()
                val defaultInterpolator: Interpolator = AnimationConfig.INTERPOLATOR
                // The height animator works on the ancestor with a 36dp value, and the fade below
                // takes its interpolator so both run on the same curve.
                val heightAnimator = AnimationConfig.createAnimator(target, DpConverter.dpToPx(36f))
                animators.add(
                    ObjectAnimator.ofFloat(view, android.view.View.ALPHA, view.getAlpha(), 0f).apply {
                        setDuration(200L)
                        setInterpolator(heightAnimator.getInterpolator())
                    }
                )
                animators.add(heightAnimator)
                animatorSet = AnimatorSet().apply {
                    playTogether(animators)
                    // The listener gets the faded view, this component, the resized ancestor and
                    // the reset action.
                    addListener(FeedbackAnimatorListener(view, this@EarlyFeedbackButtonAssem, target, reset))
                    start()
                }
            } else {
                reset.invoke()
            }
        } else {
            resetViews()
            ViewUtils.setVisibility(8, getContentView())
        }
        
        // The registry entry is removed on both branches, after the panel has been handled.
        if (id != null) {
            FeedbackRegistry.ENTRIES.remove(id)
        }
    }
    
    public fun cancelCountdown() {
        countdown?.let {
            // The object is reset to not started (start -1, elapsed 0) before the reference is
            // dropped, so any other holder sees a stopped countdown.
            it.startTimeMs = -1L
            it.elapsedMs = 0L
            it.started = false
        }
        countdown = null
        
        countdownJob?.LIZ(null)
        countdownJob = null
        // The cancel status is cleared only if this component started a countdown, and the flag is
        // then reset.
        if (hasStartedCountdown) {
            triggerAbility?.setCancelStatus(false)
        }
        hasStartedCountdown = false
    }
    
    /**
     * A pending id sets the cancel status to true and returns null. An existing countdown is
     * returned unchanged, and seconds is then ignored. Otherwise a new countdown is created for
     * the current aid.
     */
    public fun startCountdown(seconds: Long): EarlyFeedbackCountdown? {
        val id = (itemHolder?.params as VideoItemParams).aweme.getAid()
        if (id != null && id in pendingAwemeIds) {
            triggerAbility?.setCancelStatus(true)
            return null
        } else {
            val currentCountdown = countdown
            if (currentCountdown != null) {
                return currentCountdown
            }
            hasStartedCountdown = true
            triggerAbility?.setCancelStatus(false)
            val aid = (itemHolder?.params as VideoItemParams).aweme.getAid()
            countdown = EarlyFeedbackCountdown(aid, seconds, CountdownCallback(this))
            return countdown
        }
    }
    
    /**
     * A null itemId matches only when the bound item's aid is also null.
     */
    public fun isCurrentAweme(itemId: String?): Boolean {
        return itemId == (itemHolder?.params as VideoItemParams).aweme.getAid()
    }
    
    /**
     * Sets the height to -2 (WRAP_CONTENT), restores the saved bottom margin once, then shows the
     * view.
     */
    public fun resetLayout(view: android.view.View) {
        ViewUtils.setAlpha(view, 1f)
        ViewUtils.setTranslationY(view, 0f)
        applyLayoutParams(view, -2, bottomMargin)
        bottomMargin = null
        ViewUtils.setVisibility(0, view)
    }
    
    /**
     * Both branches show the same text, auto-dismiss and 3000ms duration; the experiment only
     * picks the builder.
     */
    public fun showToast(resId: Int, fragment: Fragment) {
        if (ToastExperiment.isEnabled()) {
            val toast = FeedbackToastBuilder(fragment)
            toast.setText(resId)
            toast.setAutoDismiss(true)
            toast.setDuration(3000L)
            toast.show()
        } else {
            val toast = ToastBuilder(fragment)
            toast.setText(resId)
            toast.setAutoDismiss(true)
            toast.setDuration(3000L)
            toast.show()
        }
    }
    
    public companion object {
        
        @JvmField
        public val pendingAwemeIds: MutableSet<String> = Collections.newSetFromMap(ConcurrentHashMap())
        
        @JvmStatic
        public fun applyLayoutParams(view: android.view.View, height: Int, marginBottom: Int?) {
            view.getLayoutParams()?.let { layoutParams ->
                layoutParams.height = height
                if (marginBottom != null && layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.bottomMargin = marginBottom
                }
                ViewUtils.setLayoutParams(view, layoutParams)
            }
        }
    }
}
