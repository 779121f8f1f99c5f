package com.ss.android.ugc.aweme.feed.adapter.widget.ad

import X.AnimationHelper
import X.ClassReferences
import X.FeatureFlags
import X.LazyFactory
import X.LiveCapability
import X.LiveCardComponent
import X.ViewUtils
import X.WidgetScope
import Y.AnimatorEndAdapter
import Y.StartExitRunnable
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.widgets.WidgetWithoutSyncConfig
import com.bytedance.ies.sdk.widgets.getDefaultViewModelProviderFactoryProducer
import com.bytedance.ies.sdk.widgets.provideViewModelDelegate
import com.ss.android.ugc.aweme.commercialize.live.service.ICommercializeLiveService
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentAnimationModel
import com.ss.android.ugc.aweme.feed.adapter.viewholdervm.FeedLiveViewHolderVM
import com.ss.android.ugc.aweme.feed.adapter.widget.bottom.AbsLivePreviewBottomCardWidget
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import kotlin.jvm.internal.AFwS159S0000000_34_I1
import kotlin.jvm.internal.AwS537S0100000_34_I1
import online.lihon.tiktok.R

class AdCapabilityAggregateLiveWidget :
    AbsLivePreviewBottomCardWidget(),
    LiveCapability {

    var cachedComponent: LiveCardComponent? = null

    val sdkFlag = FeatureFlags.mode

    val animationHelper = AnimationHelper()

    val viewModelLazy = run {
        val classReference = ClassReferences.of(FeedLiveViewHolderVM::class.java)
        val producer = AwS537S0100000_34_I1(classReference, 444)
        val initVmWithoutSync = WidgetWithoutSyncConfig.initVmWithoutSync
        provideViewModelDelegate(this, classReference, WidgetScope.WIDGET, producer, getDefaultViewModelProviderFactoryProducer(this), initVmWithoutSync)
    }

    val cardViewLazy = LazyFactory.create(AwS537S0100000_34_I1(this, 440))

    val contentContainerLazy = LazyFactory.create(AwS537S0100000_34_I1(this, 442))

    val overlayViewLazy = LazyFactory.create(AwS537S0100000_34_I1(this, 441))

    val fallbackComponent = if (sdkFlag < 0) {
        LazyFactory.create(AFwS159S0000000_34_I1.`get$arr$`(170))
    } else {
        null
    }

    // A negative flag resolves the component lazily; otherwise it is fetched from the service once and cached.
    val liveComponent: LiveCardComponent?
        get() {
            if (sdkFlag < 0) {
                return fallbackComponent!!.value as LiveCardComponent?
            } else {
                return cachedComponent ?: run {
                    val service = pluggableSpi(ICommercializeLiveService::class.java)
                    service?.getCapabilityAggregateComponent().also { cachedComponent = it }
                }
            }
        }

    init {
        liveComponent?.setCapability(this)
    }

    override fun bindLiveData() {
        liveComponent?.bind(context, awemeContext?.aweme, awemeContext?.params)
    }

    override fun canShowCard(): Boolean {
        bottomCardVm()
        if (bottomCardVm()?.blockedLiveData?.value == true) {
            return false
        }
        if (bottomCardVm()?.suspendedLiveData?.value == true) {
            return false
        }
        bottomCardVm()
        return true
    }

    override fun animateIn(animationData: AnoleComponentAnimationModel, interpolator: Interpolator) {
        val contentView = contentContainerLazy.value as ViewGroup? ?: return

        contentView.animate()
            .translationY(0f)
            .setDuration(animationData.duration)
            .setStartDelay(animationData.delay)
            .setInterpolator(interpolator)
            .setListener(AnimatorEndAdapter(AwS537S0100000_34_I1(this, 443), 31))
            .start()

        var startAlpha = 0f
        animationData.initialOpacityValue?.let {
            startAlpha = it.toFloat() / 100f
        }

        var finalAlpha = 1f
        animationData.finalOpacityValue?.let {
            finalAlpha = it.toFloat() / 100f
        }

        for (i in 0 until contentView.childCount) {
            val childView = contentView.getChildAt(i)
            if (childView.id != R.id.cnt) {
                ViewUtils.setAlpha(childView, startAlpha)
                childView.animate()
                    .alpha(finalAlpha)
                    .setDuration(animationData.duration)
                    .setStartDelay(animationData.delay)
                    .setInterpolator(interpolator)
                    .start()
            } else {
                ViewUtils.setAlpha(childView, 1f)
            }
        }
    }

    override fun startExitAnimation(animationData: AnoleComponentAnimationModel, interpolator: Interpolator, view: View) {
        bottomCardVm()?.exitApiLiveData?.value = true

        val targetView = (cardViewLazy.value as View? ?: contentContainerLazy.value as View?) ?: return

        HandlerHook.viewPost(targetView, StartExitRunnable(this, animationData, interpolator, view, 1))
    }

    override fun onActionCode(page: Int?) {
        val source = if (page == 98) 30 else -1
        (viewModelLazy.value as FeedLiveViewHolderVM?)?.enterLiveRoom(
            false,
            context,
            "normal",
            false,
            false,
            false,
            source,
            null,
            false,
            0,
        )
    }

    override fun onHide(from: Int) {
        editExitApi = false
        liveComponent?.onHide()
    }

    override fun onInit(args: Array<Any?>) {
    }

    override fun onLoad(args: Array<Any?>) {
        super.onLoad(args)
    }

    override fun onShow() {
        editExitApi = true
        liveComponent?.onShow()
    }

    override fun onUnload() {
        liveComponent?.onUnload()
    }

    override fun unbindComponent() {
        liveComponent?.onUnbind()
    }

    override fun attachToContainer() {
        // Prefer a descendant with id ij1, else the nearest ancestor carrying that id.
        val containerView =
            (view?.findViewById<View>(R.id.ij1) ?: view?.parent as? View)?.let { parent ->
                var current: View? = parent
                while (current != null) {
                    if (current.id == R.id.ij1) {
                        break
                    }
                    current = current.parent as? View
                }
                current
            }
        liveComponent?.attachContainer(containerView)
    }

    override fun resetViews() {
        super.resetViews()
        liveComponent?.reset()
        val contentView = contentContainerLazy.value as ViewGroup? ?: return
        ViewUtils.setTranslationY(0f, contentView)
        for (i in 0 until contentView.childCount) {
            ViewUtils.setAlpha(contentView.getChildAt(i), 1f)
        }
    }

    override fun onPositionChanged(position: Int) {
        super.onPositionChanged(position)
        liveComponent?.onPositionChanging()
        liveComponent?.updatePosition(position)
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }
}
