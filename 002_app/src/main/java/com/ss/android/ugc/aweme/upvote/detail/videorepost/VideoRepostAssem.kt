package com.ss.android.ugc.aweme.upvote.detail.videorepost

import android.view.View
import app.lambda.RepostListener
import app.lambda.ViewModelFactoryLambda
import app.ui.AbilityLocator
import app.ui.AssemVMFactory
import app.ui.ClickStatus
import app.ui.DisplayStateProperty
import app.ui.DslBuilderHolder
import app.ui.ExposeTracker
import app.ui.FeatureFlags52
import app.ui.FeatureFlags9
import app.ui.GestureViewTags
import app.ui.LazyFactory
import app.ui.PagerListener
import app.ui.RepostCountView
import app.ui.RepostVMTransform
import app.ui.RepostViews
import app.ui.RightAreaProperty
import app.ui.RightAreaTransform
import app.ui.SubscribeHelper
import app.ui.ThemeHolder2
import app.ui.VideoEventProperty
import app.ui.VideoStateProperty
import app.ui.VideoViewModelFactory
import app.ui.ViewModelLazyFactory
import app.ui.ViewModelScope
import app.ui.ViewStyle2
import app.ui.ViewUtils

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.assem.container.RightAreaContainerVM
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility

import kotlin.jvm.internal.AFwS251S0000000_34_I1
import kotlin.jvm.internal.AFwS256S0000000_37_I1
import kotlin.jvm.internal.AwS537S0100000_34_I1

import online.lihon.tiktok.R

class VideoRepostAssem : BaseCellSlotComponent() {

    val abilityLookupMode = FeatureFlags52.abilityLookupMode

    val repostVM: VideoRepostVM by VideoRepostVM::class.let { vmClass ->
        ViewModelLazyFactory.create(
            this,
            AssemVMFactory.keyFor(this, vmClass),
            ViewModelScope.DEFAULT,
            DslBuilderHolder.DEFAULT,
            ViewModelFactoryLambda(vmClass, 147),
            null,
            RepostVMTransform.INSTANCE
        )
    }

    val rightAreaVM: RightAreaContainerVM by RightAreaContainerVM::class.let { vmClass ->
        ViewModelLazyFactory.create(
            this,
            AssemVMFactory.keyFor(this, vmClass),
            ViewModelScope.DEFAULT,
            DslBuilderHolder.DEFAULT,
            ViewModelFactoryLambda(vmClass, 148),
            null,
            RightAreaTransform.INSTANCE
        )
    }

    val videoViewModelLazy = ViewModelLazyFactory.lazyOf(this, VideoViewModel::class, VideoViewModelFactory.INSTANCE)

    var viewPagerAbility: IViewPagerComponentAbility? = null

    val viewPagerAbilityLazy = if (abilityLookupMode < 0) LazyFactory.create(AwS537S0100000_34_I1(this, 819)) else null

    override fun onBind(item: Any?) {
        val itemParams = item as VideoItemParams
        countView.refresh()
        ExposeTracker.logEvent(
            ExposeTracker.INSTANCE, itemParams.mEventType, "expose_button", itemParams.aweme, "expose_button",
            null, false, 0.0, null, null, null, null, null, 4080
        )
    }

    override fun callbackToViewPager(view: View) {
        // A negative lookup mode resolves the ability through the lazy holder; otherwise it is looked up once and cached.
        val viewPagerAbilityValue: IViewPagerComponentAbility?
        if (abilityLookupMode < 0) {
            viewPagerAbilityValue = viewPagerAbilityLazy!!.value as IViewPagerComponentAbility?
        } else {
            var cached = viewPagerAbility
            if (cached == null) {
                cached = AbilityLocator.find(AbilityLocator.scopeOf(this), IViewPagerComponentAbility::class.java, null)
                viewPagerAbility = cached
            }
            viewPagerAbilityValue = cached
        }
        viewPagerAbilityValue?.addPagerListener(PagerListener(this))
    }

    override fun getLayoutId(): Int = R.layout.igd

    lateinit var clickTargetView: View
    lateinit var countView: RepostCountView
    lateinit var countText: TuxTextView

    val repostListener = RepostListener(this, 123)
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        clickTargetView = view.findViewById(R.id.ub2)
        countView = view.findViewById(R.id.ubq)
        countText = view.findViewById(R.id.ub4)

        setComponentClickStatusExperimental(clickTargetView, ClickStatus.POSITIVE)

        ViewUtils.bindClickListener(repostListener, clickTargetView)

        if (FeatureFlags9.isEnabled()) {
            ViewUtils.bindClickListener(repostListener, contentView)
            GestureViewTags.applyStyle(contentView, ThemeHolder2.containerStyle.value as ViewStyle2)

            ViewUtils.bindClickListener(repostListener, getView4())
            GestureViewTags.applyStyle(getView4(), ThemeHolder2.containerStyle.value as ViewStyle2)
        }

        GestureViewTags.applyStyle(clickTargetView, ThemeHolder2.buttonStyle.value as ViewStyle2)

        SubscribeHelper.subscribe(this, repostVM, DisplayStateProperty.INSTANCE, null, AFwS251S0000000_34_I1.`get$arr$`(0), 6)
        SubscribeHelper.subscribe(this, rightAreaVM, RightAreaProperty.INSTANCE, null, AFwS256S0000000_37_I1.`get$arr$`(0), 6)
        SubscribeHelper.subscribe(this, videoViewModelLazy.value as AssemViewModel<*>, VideoStateProperty.INSTANCE, null, AFwS256S0000000_37_I1.`get$arr$`(1), 6)
        SubscribeHelper.subscribe(this, videoViewModelLazy.value as AssemViewModel<*>, VideoEventProperty.INSTANCE, null, AFwS256S0000000_37_I1.`get$arr$`(2), 6)

        val views = RepostViews()
        views.anchorView = getView4()
        views.slotView = view.findViewById(R.id.ud9)
        views.clickTargetView = clickTargetView
        views.countView = countView
        views.countText = countText
        repostViews = views
    }

    var repostViews: RepostViews? = null

    var repostPending: Boolean = false
}
