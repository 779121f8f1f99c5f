/*
 * Drives a feed cell's write-review entrance card and reacts when the review submit page closes.
 * onBind finds the interact-area ability, through a lazy delegate or a field cache depending on
 * the flag, binds this component to it and resets the star controller. onReceiveEvent handles only
 * "closeReviewSubmitPage": it stops unless the POI config allows the post source, and on success
 * it hides the card and the bubble list, shows the entrance view, posts PoiReviewSubmittedEvent
 * and, on the final page, shows a toast. unBind cancels the pending hide runnable and both
 * animators so nothing fires after the data is unbound.
 */
package com.ss.android.ugc.aweme.poi.reviews.widget

import app.ui.AbilityConfig
import app.ui.AbilityHolder2
import app.ui.AbilityHolder3
import app.ui.AbilityLocator
import app.ui.AdapterSpec
import app.ui.AssemKeyResolver
import app.ui.AssemVMFactory
import app.ui.AutoScrollBinder
import app.ui.AwemeConfigHolder2
import app.ui.BattleStateListener
import app.ui.BubbleAvailability
import app.ui.ContextUtils
import app.ui.DefaultVMParams
import app.ui.EventBus4
import app.ui.EventBus5
import app.ui.FeatureFlags52
import app.ui.JsEvent
import app.ui.JsonUtils9
import app.ui.PoiReviewSubmittedEvent
import app.ui.StarRatingController
import app.ui.SubscribeHelper
import app.ui.ToastBuilder
import app.ui.VMStateDefaults
import app.ui.VideoCurrentPositionState
import app.ui.VideoDurationState
import app.ui.VideoVMInitializer
import app.ui.ViewModelLazyFactory
import app.ui.ViewState
import app.ui.ViewUtils
import app.ui.ViewVisibility2
import app.ui.WriteReviewState
import app.ui.WriteReviewVMInitializer

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.assem.bubblelist.IBubbleListAssemAbility
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility
import com.ss.android.ugc.feed.platform.componentmanager.protocol.ComponentPriorityProtocol

import online.lihon.tiktok.R

class PoiVideoCardWriteReviewEntranceAssem : BaseCellContentComponent(), ComponentPriorityProtocol, BattleStateListener {
    private val enableFlag =
        FeatureFlags52.DELEGATE_MODE
    /**
     * Created only when the flag is negative; onBind's `!!` depends on the same check.
     */
    private val interactAbilityLazy: Lazy<InteractAreaCommonAbility?>? =
        if (enableFlag < 0) lazy {
            AbilityLocator.find(AbilityLocator.scopeOf(this), InteractAreaCommonAbility::class.java, null)
        } else null
    private val videoVM: VideoViewModel by ViewModelLazyFactory.lazyViewModel(this, VideoViewModel::class, VideoVMInitializer)

    /**
     * Hides the card and the bubble list together; it is removed from the root view's queue in
     * unBind and before the direct hide on submit success, so a queued run cannot fire later.
     */
    private val hideRunnable =
        Runnable { 
            ViewVisibility2.hide(rootView) 
            getBubbleAbility()?.setBubbleListVisible(false)
        }
    /**
     * Scoped to this component through the owner scope, with WriteReviewState as its initial
     * state.
     */
    private val reviewVm: PoiWriteReviewViewModel by ViewModelLazyFactory.createVMDelegate(
        this,
        AssemVMFactory.ownerScope(this, PoiWriteReviewViewModel::class),
        DefaultVMParams,
        VMStateDefaults.DEFAULT,
        { PoiWriteReviewViewModel::class.java.name },
        null,
        WriteReviewVMInitializer
    )
    private val fadeOutAction: () -> Unit = { startFadeOut() }
    private var interactAbility: InteractAreaCommonAbility? = null
    var starController : StarRatingController? = null
    private var fadeInAnimator: ObjectAnimator? = null
    private var fadeOutAnimator: ObjectAnimator? = null
    private var isCardVisible = false

    fun setEntranceVisible(b: Boolean){
        // Returns without any change when bubbles are unavailable for the bound aweme.
        if(!BubbleAvailability.isAvailable((bindData?.data as VideoItemParams).aweme, true)) return

        // The target is looked up from the root view's grandparent; if that is not a View, nothing
        // changes, otherwise true gives VISIBLE and false gives GONE.
        val bqnView = (rootView.parent.parent as? View)?.findViewById<View>(R.id.bqn)
        bqnView?.let { ViewUtils.setVisibility(if(b) View.VISIBLE else View.GONE, it) }
    }

    override fun getTrackingInfo(): AbilityHolder2? {
        return null
    }

    override fun getComponentKey(): String {
        return AssemKeyResolver.resolve(this)
    }

    override fun isLazyLoad(): Boolean {
        return false
    }

    override fun onViewCreated(view: View) {
        // Without a view, no video subscriptions are made.
        if (!hasView()) return

        SubscribeHelper.bindEvent(this, videoVM, VideoCurrentPositionState) {

        }
        SubscribeHelper.bindEvent(this, videoVM, VideoDurationState) {
        }
    }

    override fun isLazyView(): Boolean {
        return false
    }

    override fun onReceiveEvent(event: JsEvent) {
        if(!hasView()) return
        if(event.name == "closeReviewSubmitPage"){
            // Missing params leave this null, and the later `== true` check treats null as not
            // submitted.
            val isSubmitReviewSuccess = event.params?.let { JsonUtils9.optBoolean(it, "isSubmitReviewSuccess", false) }
            val originalPostSource = event.params?.let { JsonUtils9.optString(it, "originalPostSource", "") } ?: ""
            val isFinalPage = event.params?.let { JsonUtils9.optBoolean(it, "isFinalPage", false) } ?: false
            val poiConfig = AwemeConfigHolder2.instance().getPoiConfig()

            // A null config or a disallowed source returns before the final-page unsubscribe as
            // well, so the subscription stays in place.
            if (poiConfig?.isAllowed(originalPostSource) != true) {
                return
            }

            if (isSubmitReviewSuccess == true) {
                // A missing or destroyed activity also returns before the unsubscribe step.
                val activity = ContextUtils.findActivity(rootView.context) ?: return
                if (activity.isDestroyed) {
                    return
                }
                //直接隐藏视频卡片，展示toast
                if(rootView.visibility == View.VISIBLE){
                    // The pending hide is removed first so it cannot repeat the hide after the
                    // entrance view is shown again.
                    HandlerHook.viewRemoveCallbacks(rootView, hideRunnable)
                    ViewVisibility2.hide(rootView)
                    getBubbleAbility()?.setBubbleListVisible(false)
                    setEntranceVisible(true)
                }
                // poiID becomes an empty string when the key is missing and null when params are
                // missing.
                EventBus4.post(PoiReviewSubmittedEvent(event.params?.let { JsonUtils9.optString(it, "poiID", "") }))
                if (isFinalPage) {
                    ToastBuilder(activity).apply {
                        setTextRes(2131860562)
                        setIcon(R.raw.icon_tick_fill_small)
                        setIconTint(R.attr.a16)
                        show()
                    }
                }
            }

            // Runs for both success and failure once the final page closes, so later close events
            // are no longer received.
            if (isFinalPage) {
                EventBus5.unsubscribe("closeReviewSubmitPage", this)
            }
        }
    }

    override fun getContentView(): View {
        return rootView
    }

    override fun getCoverInfo(): AdapterSpec? {
        return null
    }

    override fun getAreaProtocol(): AbilityConfig? {
        return null
    }

    override fun getDataProtocol(): AbilityHolder3? {
        return null
    }

    override fun unBind() {
        if(!hasView()) return
        // Drops a queued hideRunnable and stops both fades so no animation keeps changing alpha
        // after unbinding.
        HandlerHook.viewRemoveCallbacks(rootView, hideRunnable)
        fadeInAnimator?.cancel()
        fadeOutAnimator?.cancel()
    }

    override fun getContainerName(): String {
        return "left_container_poi_write_review_card"
    }

    override fun setForceVisible(forceVisible: Boolean) {
    }

    override fun shouldDisableSwipe(): Boolean {
        return false
    }

    /**
     * A negative flag resolves the ability through the lazy delegate; otherwise the first non-null
     * lookup is cached and a null result is looked up again on the next bind.
     */
    override fun onBind(data: Any?) {
        val ability = if (enableFlag < 0) {
            interactAbilityLazy!!.value
        } else {
            interactAbility ?: AbilityLocator.find(AbilityLocator.scopeOf(this), InteractAreaCommonAbility::class.java, null).also {
                interactAbility = it
            }
        }
        ability?.bindComponent(this)
        
        // Clears star state left from the previously bound data.
        starController?.resetStar()
    }

    private fun getBubbleAbility(): IBubbleListAssemAbility? =
        AbilityLocator.find(AbilityLocator.scopeOf(this), IBubbleListAssemAbility::class.java, null)

    private fun startFadeOut(){
        // Does nothing during auto scroll or without a view.
        if(AutoScrollBinder.isScrolling(this)) return
        if(!hasView()) return
        // Cancelling the previous fade keeps two animators from driving alpha at once.
        fadeOutAnimator?.cancel()
        // Alpha goes linearly from 1 to 0 in 200 ms; at 100 ms it is 0.5.
        fadeOutAnimator = ObjectAnimator.ofFloat(rootView, "alpha", 1f, 0f).apply {
            interpolator = LinearInterpolator()
            duration = 200
            addListener(object : AnimatorListenerAdapter() {
                // On Android, cancel also calls onAnimationEnd, so a fade cancelled in unBind
                // still sets isCardVisible to false.
                override fun onAnimationEnd(animation: Animator) {
                    isCardVisible = false
                }
            })
        }
        fadeOutAnimator?.let { ViewUtils.startAnimator(it) }
    }

    /**
     * Holds two string maps next to a WriteReviewState default state.
     */
    class PoiWriteReviewViewModel : AssemViewModel<ViewState>() {
        val reviewParams = mutableMapOf<String, String>()
        val reviewExtras = mutableMapOf<String, String>()

        init {
            mutableMapOf<String, String>()
        }

        override fun defaultState(): ViewState {
            return WriteReviewState()
        }
    }
}
