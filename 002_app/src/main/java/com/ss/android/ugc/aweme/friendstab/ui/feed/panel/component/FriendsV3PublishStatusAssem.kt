/*
 * Shows a publish-status panel for posts that are not stories, animates it in and out, and can
 * show an upload percentage. onViewCreated binds the views, can restyle them under an experiment,
 * wires the close and reopen clicks, registers a publish callback with the social bridge service
 * and subscribes to the view model's publish events. onDestroy unregisters that same callback.
 * Visibility lives in the view model's show flag: showWithAnimation sets it true, while the hide
 * animator, a close click and the timeout runnable set it false. Progress events store a
 * percentage and PUBLISHING status, which updatePercentView reads together with the view model's
 * publishIndicator.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.viewmodel.FriendsV3PublishStatusViewModel
import com.ss.android.ugc.aweme.services.video.IAVPublishService
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel
import com.ss.android.ugc.aweme.story.publish.ISocialPublishBridgeService
import helpers.AssemLazyConfig
import helpers.AssemScopes
import helpers.AssemViewModelFactory
import app.ui.ConstraintGroup
import helpers.CountFormatFlag
import helpers.DensityUtils
import app.ui.DpConverter
import helpers.FriendsPublishStyleExperiment
import app.ui.FriendsV3PublishState
import app.ui.GradientDrawableBuilder
import helpers.IconSwapView
import helpers.LazyFactory
import helpers.PublishCompensationExperiment
import helpers.PublishFeatureFlag
import app.ui.PublishStatus
import app.ui.PublishStatusCallback
import app.ui.RtlUtils
import helpers.SimpleLazyFactory
import app.ui.StatusIconView
import helpers.StringBuilderUtils
import helpers.StrokeBuilder
import helpers.SubscribeSchedulers
import helpers.ViewSizeUtils
import helpers.ViewUtils
import helpers.selectSubscribe
import java.text.NumberFormat
import online.lihon.tiktok.R

class FriendsV3PublishStatusAssem : UISlotAssem() {

    override fun getLayoutId(): Int = R.layout.cdl

    /**
     * Cached formatter that formatCount builds on first use, but only when featureFlag is zero or
     * positive.
     */
    private var numberFormat: NumberFormat? = null
    private var statusIconView: StatusIconView? = null
    private var titleView: TuxTextView? = null
    private var percentView: TuxTextView? = null
    /**
     * Last percentage received from publishProgressEvent; it is shown only while publishStatus is
     * PUBLISHING.
     */
    private var progress: Int = 0
    private var constraintGroup: ConstraintGroup? = null
    private var iconSwapView: IconSwapView? = null
    private var hintView: TuxTextView? = null
    private var groupView: ConstraintGroup? = null
    private var clickViewA: View? = null
    private var clickViewB: View? = null
    private var extraViewA: View? = null
    private var extraViewB: View? = null
    private var extraViewC: View? = null
    /**
     * Read once at construction; a negative value makes formatCount use numberFormatLazy, and the
     * same check decides whether numberFormatLazy exists, so the two always agree.
     */
    private val featureFlag: Int = CountFormatFlag.VALUE
    /**
     * Holds the show flag, publishIndicator and the publish events this panel subscribes to; the
     * view model is keyed by its class name.
     */
    private val publishStatusVM: FriendsV3PublishStatusViewModel by AssemViewModelFactory.create(
        this,
        AssemViewModelFactory.ownerOf(this, FriendsV3PublishStatusViewModel::class),
        AssemScopes.DEFAULT,
        AssemLazyConfig.DEFAULT,
        { FriendsV3PublishStatusViewModel::class.java.name },
        { it },
        null,
        true
    )

    /**
     * Set to PUBLISHING by progress events and reset to NONE by complete and fail events;
     * updatePercentView reads it.
     */
    private var publishStatus: PublishStatus = PublishStatus.NONE

    // Hides the panel
    private val cancelAnimatorLazy = SimpleLazyFactory.create {
        // Fades contentView out and shrinks it to 90% over 200 ms, with an accelerating curve.
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(contentView, View.ALPHA, 1f, 0f),
                ObjectAnimator.ofFloat(contentView, View.SCALE_X, 1f, 0.9f),
                ObjectAnimator.ofFloat(contentView, View.SCALE_Y, 1f, 0.9f)
            )
            interpolator = AccelerateInterpolator()
            duration = 200
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Show is cleared only when the animation ends, so the panel stays in state
                    // while it fades.
                    publishStatusVM.setState { copy(show = false) }
                }
            })
        }
    }

    /**
     * Resolved only when first read; onViewCreated uses it to pick up publishes that are already
     * running.
     */
    private val publishServiceLazy = SimpleLazyFactory.create {
        pluggableSpi(IAVPublishService::class.java)
    }

    private val mainHandlerLazy = SimpleLazyFactory.create { Handler(Looper.getMainLooper()) }

    private val iconSwapAnimatorLazy = SimpleLazyFactory.create {
        AnimatorSet().apply {
            playTogether(ObjectAnimator.ofFloat(iconSwapView, View.ALPHA, 0f, 1f))
            duration = 200
        }
    }

    // Shows the panel
    private val startAnimatorLazy = SimpleLazyFactory.create {
        // Mirror of the hide animation: alpha from 0 to 1 and scale from 0.9 to 1 over 200 ms,
        // with a decelerating curve.
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(contentView, View.ALPHA, 0f, 1f),
                ObjectAnimator.ofFloat(contentView, View.SCALE_X, 0.9f, 1f),
                ObjectAnimator.ofFloat(contentView, View.SCALE_Y, 0.9f, 1f),
            )
            interpolator = DecelerateInterpolator()
            duration = 200
        }
    }

    /**
     * Hides the panel with no animation; showWithAnimation removes any pending instance from
     * slotView so it cannot hide a panel that was just shown again.
     */
    private val timeoutRunnableLazy =
        SimpleLazyFactory.create { Runnable { publishStatusVM.setState { copy(show = false) } } }

    /**
     * Cached so that registration and onDestroy use the same instance; story publishes are ignored
     * here as well as by the filter given at registration.
     */
    private val callbackLazy = LazyFactory.create {
        object : PublishStatusCallback {
            override fun onStartPublish(model: PublishModel) {
                if (model.isStoryPublish) return
                showWithAnimation()
                publishStatusVM.publishSingle(model)
            }
        }
    }

    // Only created when the shared grouping formatter is configured
    private val numberFormatLazy = if (featureFlag < 0) {
        LazyFactory.create { NumberFormat.getInstance().apply { isGroupingUsed = true } }
    } else {
        null
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        this.statusIconView = rootView.findViewById(R.id.tgk)
        this.titleView = rootView.findViewById(R.id.tgm)
        this.percentView = rootView.findViewById(R.id.tgl)
        // Experiment value 1 selects the compact style: a 3 dp status icon, font 42 on both texts,
        // and a rounded, stroked background.
        if ((FriendsPublishStyleExperiment.value.value as Number).toInt() == 1) {
            statusIconView?.let { ViewSizeUtils.setViewHeight(DensityUtils.toPx(DpConverter.dp(3)), it) }
            titleView?.setTuxFont(42)
            percentView?.setTuxFont(42)
            val bgDrawable: Drawable = GradientDrawableBuilder().apply { color = R.attr.a04 }
                .build(rootView.context)

            val combinedDrawable: LayerDrawable = RtlUtils.applyRadiusBackground(
                bgDrawable,
                StrokeBuilder().apply {
                    bottomLeftRadius = 50f
                    strokeColorAttr = R.attr.pd
                }.build(rootView.context)
            )

            (contentView as? ViewGroup)?.apply {
                contentView.background = combinedDrawable
                clipChildren = false
                clipToPadding = false
            }
            (slotView as? ViewGroup)?.apply {
                clipChildren = false
                clipToPadding = false
                setPadding(0, DensityUtils.toPx(DpConverter.dp(12)), 0, 0)
            }

        }
        this.constraintGroup = rootView.findViewById(R.id.tgf)
        this.iconSwapView = rootView.findViewById(R.id.tft)
        this.hintView = rootView.findViewById(R.id.tfr)
        this.groupView = rootView.findViewById(R.id.tfy)
        clickViewA = rootView.findViewById(R.id.tfx)
        clickViewB = rootView.findViewById(R.id.tfz)
        // clickViewA closes the panel through the fade-out animation.
        clickViewA?.let {
            ViewUtils.setClickListener(View.OnClickListener {
                (cancelAnimatorLazy.value as AnimatorSet?)?.start()
            }, it)
        }
        // clickViewB hides the panel at once, with no animation.
        clickViewB?.let {
            ViewUtils.setClickListener(View.OnClickListener {
                publishStatusVM.setState { copy(show = false) }
            }, it)
        }
        extraViewA = rootView.findViewById(R.id.tfj)
        extraViewB = rootView.findViewById(R.id.tfk)
        extraViewC = rootView.findViewById(R.id.tfl)
        // extraViewC opens the panel again.
        extraViewC?.let {
            ViewUtils.setClickListener(View.OnClickListener { showWithAnimation() }, it)
        }

        // The lambda passes only models that are not stories, and the callback must be
        // unregistered in onDestroy.
        val socialPublishBridgeService = pluggableSpi(ISocialPublishBridgeService::class.java)
        socialPublishBridgeService
            ?.registerPublishCallback(
                callbackLazy.value as PublishStatusCallback,
                { model: PublishModel -> !model.isStoryPublish }
            )

        // Only this subscription names the main scheduler; the others use the default.
        selectSubscribe(publishStatusVM, FriendsV3PublishState::publishCompleteEvent, SubscribeSchedulers.main()) { _ ->
            publishStatus = PublishStatus.NONE
            updatePercentView()
        }

        selectSubscribe(publishStatusVM, FriendsV3PublishState::publishFailEvent) { _ ->
            publishStatus = PublishStatus.NONE
            updatePercentView()
        }

        // Only one reopen trigger is subscribed: retry events when the flag is on, cancel events
        // when it is off.
        if (PublishFeatureFlag.isEnabled()) {
            selectSubscribe(publishStatusVM, FriendsV3PublishState::publishRetryEvent) { _ ->
                showWithAnimation()
            }
        } else {
            selectSubscribe(publishStatusVM, FriendsV3PublishState::publishCancelEvent) { _ ->
                showWithAnimation()
            }
        }

        // For example, percent 40 sets progress to 40 and status to PUBLISHING, so
        // updatePercentView can show "40%".
        selectSubscribe(publishStatusVM, FriendsV3PublishState::publishProgressEvent) { percent: Int ->
            progress = percent
            publishStatus = PublishStatus.PUBLISHING
            updatePercentView()
        }

        selectSubscribe(publishStatusVM, FriendsV3PublishState::publishDraftEvent) { _ ->
            showWithAnimation()
        }

        val publishService: IAVPublishService? = publishServiceLazy.value as IAVPublishService?

        // Pick up publish tasks that were already running before this panel was created
        if (publishService != null && publishService.isPublishing &&
            (PublishCompensationExperiment.value.value as Number).toInt() == 1
        ) {
            // Takes the models with valid progress and drops story publishes; the check inside the
            // loop repeats that same filter.
            val filter: List<PublishModel>? = publishService.allProgressValidPublishModel
            val withState: List<PublishModel>? = filter?.filter { !it.isStoryPublish }

            withState?.forEach { model ->
                if (!model.isStoryPublish) {
                    // Builds a text that names the model's creationId; the result is not used.
                    StringBuilderUtils.toText(
                        StringBuilderUtils.newBuilder()
                            .append("valid publish Compensation received, status:")
                            .append(model.creationId)
                    )

                    val viewModel = publishStatusVM
                    // Each model is handed to publishSingle through the view model's withState
                    // block.
                    viewModel.withState { _ ->
                        viewModel.publishSingle(model)
                    }
                }
            }
        }

    }

    /**
     * Grouped formatting, so 12345 becomes "12,345" in an English locale. If the formatter throws,
     * the method falls back to plain toString, giving "12345".
     */
    fun formatCount(value: Int): String {
        return try {
            val format: NumberFormat = if (featureFlag < 0) {
                // Non-null here, because numberFormatLazy was created under the same featureFlag
                // check.
                numberFormatLazy!!.value as NumberFormat
            } else {
                numberFormat ?: NumberFormat.getInstance().also {
                    it.isGroupingUsed = true
                    this.numberFormat = it
                }
            }
            format.format(value)
        } catch (e: Exception) {
            value.toString()
        }
    }

    /**
     * Sets show first, then drops any pending timeout hide and cancels the hide animation. The
     * show animation is not restarted if it is already running, so repeated calls within 200 ms do
     * not restart it.
     */
    fun showWithAnimation() {

        publishStatusVM.setState {
            copy(show = true)
        }

        HandlerHook.viewRemoveCallbacks(slotView, timeoutRunnableLazy.value as Runnable)
        (cancelAnimatorLazy.value as AnimatorSet?)?.cancel()
        val startAnimator = startAnimatorLazy.value as AnimatorSet?
        if (startAnimator != null && startAnimator.isRunning) {
            return
        }
        startAnimator?.start()
    }

    /**
     * A null publishIndicator counts as (0, 0). The percentage is visible only when the experiment
     * is 1, the indicator's second value is 1, and the status is PUBLISHING. For example, progress
     * 75 with indicator (x, 1) shows "75%"; a later complete event sets the status to NONE and
     * hides it.
     */
    fun updatePercentView() {
        val pair: Pair<Int, Int>? = publishStatusVM.state().publishIndicator
        val second = (pair ?: Pair(0, 0)).second
        if ((FriendsPublishStyleExperiment.value.value as Number).toInt() == 1 && second == 1 &&
            publishStatus == PublishStatus.PUBLISHING
        ) {
            percentView?.text = StringBuilderUtils.toText(
                StringBuilderUtils.newBuilder().append(progress)
                    .append('%')
            )
            percentView?.let { ViewUtils.setVisibility(it, View.VISIBLE) }
        } else {
            percentView?.let { ViewUtils.setVisibility(it, View.GONE) }
        }
    }

    /**
     * Removes the callback instance that onViewCreated registered.
     */
    override fun onDestroy() {
        super.onDestroy()
        val socialPublishBridgeService = pluggableSpi(ISocialPublishBridgeService::class.java)
        socialPublishBridgeService?.unregisterPublishCallback(callbackLazy.value as PublishStatusCallback)
    }
}
