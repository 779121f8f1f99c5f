package com.ss.android.ugc.aweme.commercialize.feed.assem.interactivead

import android.view.View
import app.ui.Ability
import app.ui.AbilityLocator
import app.ui.AbilityProvider
import app.ui.AdCommentPanelSelector
import app.ui.AssemVMFactory
import app.ui.AwemeAdUtils
import app.ui.DefaultViewModelStore
import app.ui.DispatcherProvider
import app.ui.FeatureFlags
import app.ui.InteractiveAdDialogSelector
import app.ui.InteractiveAdLongPressSelector
import app.ui.InteractiveAdOverlaySelector
import app.ui.InteractiveAdPanelSelector
import app.ui.InteractiveClearModeSelector
import app.ui.InteractiveFeedAdVMInit
import app.ui.InteractiveItemSelector
import app.ui.InteractivePlayProgressSelector
import app.ui.InteractiveVMInit
import app.ui.InteractiveVideoPlayVMInit
import app.ui.InteractiveVideoStatusSelector
import app.ui.InteractiveVideoVMInit
import app.ui.LazyFactory
import app.ui.OperatorListener
import app.ui.PopupLayout
import app.ui.StringBuilderUtils
import app.ui.SubscribeHelper
import app.ui.TaskExecutor
import app.ui.TextTask
import app.ui.VideoItemSelector
import app.ui.VideoPlayStatusSelector
import app.ui.VideoSelectedSelector
import app.ui.VideoUserVisibleSelector
import app.ui.ViewModelDefaults
import app.ui.ViewModelScopes
import lambda.ObjectLambda102
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.commercialize.feed.assem.CommerceContentBaseAssem
import com.ss.android.ugc.aweme.commercialize.feed.assem.FeedAdViewModel
import com.ss.android.ugc.aweme.commercialize.service.IAdInteractiveAbility
import com.ss.android.ugc.aweme.feed.adapter.VideoPlayViewModel
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import kotlin.jvm.internal.AFwS163S0000000_37_I1
import kotlin.jvm.internal.AFwS256S0000000_37_I1
import kotlin.jvm.internal.AwS540S0100000_37_I1

class AdInteractiveAssem : CommerceContentBaseAssem(), IAdInteractiveAbility,
    AbilityProvider {
    var cachedInteractiveView: PopupLayout? = null
    val lazyMode: Int = FeatureFlags.lazyMode
    private val adInteractiveVM: AdInteractiveVM by run {
        val vmClass = AdInteractiveVM::class
        AssemVMFactory.assemViewModel(
            this, ViewModelDefaults.keyOf(this, vmClass), DefaultViewModelStore, ViewModelScopes.DEFAULT,
            ObjectLambda102(vmClass, 118), null, InteractiveVMInit
        )
    }
    val videoVMLazy = AssemVMFactory.sharedViewModel(this, VideoViewModel::class, InteractiveVideoVMInit)
    val videoPlayVMLazy = AssemVMFactory.sharedViewModel(this, VideoPlayViewModel::class, InteractiveVideoPlayVMInit)
    val feedAdVMLazy = AssemVMFactory.sharedViewModel(this, FeedAdViewModel::class, InteractiveFeedAdVMInit)

    // A negative mode resolves the view through a lazy instead of the cached field.
    val interactiveViewLazy = if (lazyMode < 0) LazyFactory.create(AwS540S0100000_37_I1(this, 430)) else null
    var needsRebind = true

    // Created in lazy mode but not read by this class.
    val reservedLazy = if (lazyMode < 0) LazyFactory.create(AFwS163S0000000_37_I1.`get$arr$`(133)) else null

    fun interactiveView(): PopupLayout {
        if (lazyMode < 0) {
            return interactiveViewLazy!!.value as PopupLayout
        }
        var layout = cachedInteractiveView
        if (layout == null) {
            layout = getAssemView() as PopupLayout
            cachedInteractiveView = layout
        }
        return layout
    }

    fun adInteractiveVM(): AdInteractiveVM = adInteractiveVM

    fun pauseInteractive() {
        val builder = StringBuilderUtils.acquire().append("triggerInteractivePause adInteractiveVM.item?.toTab = ")
        StringBuilderUtils.release(builder.append(adInteractiveVM().item?.toTab))
        interactiveView().onPause()
    }

    fun resumeInteractive() {
        val builder = StringBuilderUtils.acquire().append("triggerInteractiveResume adInteractiveVM.item?.toTab = ")
        StringBuilderUtils.release(builder.append(adInteractiveVM().item?.toTab))
        interactiveView().resume(adInteractiveVM().item?.toTab, needsRebind)
    }

    override fun onBeforeResume() {
        resumeInteractive()
    }

    override fun onBeforePause() {
        pauseInteractive()
    }

    override fun bindContent() {
        super.bindContent()
        interactiveView().reset()
        interactiveView().bindGuidance(null, null)
        interactiveView().setVisibility(View.GONE)
    }

    override fun unBind() {
        needsRebind = true
    }

    override fun onRecycle() {
        SubscribeHelper.selectSubscribe(
            this, adInteractiveVM(), InteractiveItemSelector, DispatcherProvider.itemConfig(),
            AFwS256S0000000_37_I1.`get$arr$`(7), 4
        )
    }

    override fun shouldShow(data: Any): Boolean {
        return shouldShow((data as VideoItemParams))
    }

    override fun shouldShow(videoItemParams: VideoItemParams): Boolean {
        return adInteractiveVM().item?.aweme?.let { AwemeAdUtils.hasInteractiveAd(it) } == true
    }

    override fun isShowing(): Boolean {
        return interactiveView().isShowing()
    }

    override fun onBind(data: Any) {
        val params = (data as VideoItemParams)
        needsRebind = true
        params.aweme?.awemeRawAd?.adInteractionData?.gestureGuidance?.image?.urlList?.takeIf { it.isNotEmpty() }?.let { urlList ->
            val imageUrl = ListProtector.get(urlList, 0)
            TaskExecutor.runInBackground(TextTask(imageUrl))
            interactiveView().bindGuidance(params.aweme, imageUrl)
            interactiveView().setOperator(OperatorListener(this))
            interactiveView().setVisibility(View.GONE)
        }
    }

    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.registerHolder(this)
    }

    override fun onViewCreated(view: View) {
        SubscribeHelper.selectSubscribe(
            this, videoVMLazy.value, InteractiveVideoStatusSelector, DispatcherProvider.defaultConfig(),
            AFwS256S0000000_37_I1.`get$arr$`(16), 4
        )
        SubscribeHelper.selectSubscribe(
            this, videoVMLazy.value, VideoItemSelector, null,
            AFwS256S0000000_37_I1.`get$arr$`(17), 6
        )
        SubscribeHelper.selectSubscribe(
            this, videoPlayVMLazy.value, VideoPlayStatusSelector, DispatcherProvider.defaultConfig(),
            AFwS256S0000000_37_I1.`get$arr$`(18), 4
        )
        SubscribeHelper.selectSubscribe(
            this, videoPlayVMLazy.value, InteractivePlayProgressSelector, DispatcherProvider.defaultConfig(),
            AFwS256S0000000_37_I1.`get$arr$`(6), 4
        )
        SubscribeHelper.selectSubscribe(
            this, feedAdViewModel(), InteractiveAdPanelSelector, DispatcherProvider.defaultConfig(),
            AFwS256S0000000_37_I1.`get$arr$`(8), 4
        )
        SubscribeHelper.selectSubscribe(
            this, feedAdViewModel(), AdCommentPanelSelector, DispatcherProvider.defaultConfig(),
            AFwS256S0000000_37_I1.`get$arr$`(9), 4
        )
        SubscribeHelper.selectSubscribe(
            this, feedAdViewModel(), InteractiveAdDialogSelector, DispatcherProvider.defaultConfig(),
            AFwS256S0000000_37_I1.`get$arr$`(10), 4
        )
        SubscribeHelper.selectSubscribe(
            this, feedAdViewModel(), InteractiveAdOverlaySelector, DispatcherProvider.defaultConfig(),
            AFwS256S0000000_37_I1.`get$arr$`(11), 4
        )
        SubscribeHelper.selectSubscribe(
            this, feedAdViewModel(), InteractiveAdLongPressSelector, DispatcherProvider.defaultConfig(),
            AFwS256S0000000_37_I1.`get$arr$`(12), 4
        )
        SubscribeHelper.selectSubscribe(
            this, feedAdViewModel(), InteractiveClearModeSelector, DispatcherProvider.defaultConfig(),
            AFwS256S0000000_37_I1.`get$arr$`(13), 4
        )
        SubscribeHelper.selectSubscribe(
            this, videoVMLazy.value, VideoSelectedSelector, DispatcherProvider.defaultConfig(),
            AFwS256S0000000_37_I1.`get$arr$`(14), 4
        )
        SubscribeHelper.selectSubscribe(
            this, videoVMLazy.value, VideoUserVisibleSelector, DispatcherProvider.defaultConfig(),
            AFwS256S0000000_37_I1.`get$arr$`(15), 4
        )
    }

    override fun provideAbility(scene: String): Ability? {
        // The ability key is matched by its hash code only.
        if (scene.hashCode() != 455427571) {
            return null
        }
        return this
    }

    fun feedAdViewModel(): FeedAdViewModel = feedAdVMLazy.value
}
