package com.ss.android.ugc.aweme.story.feed.immersive.component

import android.view.View
import android.view.ViewGroup
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import com.ss.android.ugc.feed.platform.cell.gradual.CellGradualAbility
import common.AnchorPresence
import common.AnchorTypeFilter
import app.ui.AreaBinder
import app.ui.AreaModel2
import app.ui.AssemButtonHelper
import app.ui.AssemUtils
import common.BottomInfoVisibility
import common.ClassRefs
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FeatureFlags52
import common.InfoHideEvent
import common.InfoShowEvent
import common.LazyFactory
import app.ui.LazyFactory3
import common.LazyValue
import app.ui.LazyValue4
import app.ui.SubscribeHelper
import common.VideoViewModelFactory
import app.ui.ViewModelLazyFactory
import common.ViewUtils
import app.ui.ViewVisibility3
import kotlin.jvm.internal.AFwS149S0000000_26_I1
import kotlin.jvm.internal.AFwS241S0000000_26_I1
import kotlin.jvm.internal.AwS529S0100000_26_I1
import kotlin.jvm.internal.AwS560S0100000_26_I1
import online.lihon.tiktok.R

class StoryImmersiveBottomInfoComponent : BaseCellSlotComponent() {

    var bottomInfoContainer: View? = null
    
    // A negative mode resolves the store through the lazy instead of the cached field.
    val initMode = FeatureFlags52.flag
    
    var cachedStore: AreaModel2? = null

    val videoViewModel = ViewModelLazyFactory.createViewModel(this, ClassRefs.kotlinClass(VideoViewModel::class.java), VideoViewModelFactory.factory)

    val gradualAbility: LazyValue4<CellGradualAbility?> = LazyFactory3.create(AwS529S0100000_26_I1(this, 953))

    val lazyStore: LazyValue<AreaModel2>? = if (initMode < 0) LazyFactory.createLazy(AFwS149S0000000_26_I1.`get$arr$`(362)) else null

    companion object {
        @JvmStatic
        fun callSuperInitLayout(component: StoryImmersiveBottomInfoComponent) {
            component.superInitLayout()
        }
    }

    override fun isVisibleFor(params: VideoItemParams): Boolean {
        return BottomInfoVisibility.check(params, hierarchyData)
    }

    override fun initLayout() {
        AssemButtonHelper.bindLayout(this, "story_layout_immersive_bottom_info", true, AwS529S0100000_26_I1(this, 954))
    }

    override fun bindContent() {
        ViewUtils.setVisibility(8, getRootView())
        (gradualAbility.value)?.setGradualEnabled(false)
    }

    fun updateGradualState() {
        val hasAnchors = AnchorPresence.hasAnchors(apiComponent?.videoParams as VideoItemParams?)
        val hasAnchorTypes = (apiComponent?.videoParams as VideoItemParams).aweme.anchors?.any { AnchorTypeFilter.isAnchorType(it.type) } ?: false
        val shouldShow = hasAnchorTypes && !hasAnchors
        (gradualAbility.value)?.setGradualEnabled(shouldShow)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fjj
    }

    override fun onBind(t: Any?) {
        val videoParams = t as VideoItemParams
        if (isVisibleFor(videoParams)) {
            ViewUtils.setVisibility(0, getRootView())
        } else {
            bindContent()
        }

        val store = if (initMode < 0) {
            lazyStore!!.value
        } else {
            var cached = cachedStore
            if (cached == null) {
                cached = AreaModel2()
                cachedStore = cached
            }
            cached
        }

        AreaBinder.bind(this, store, videoParams)

        val hasAnchorTypes = (apiComponent?.videoParams as VideoItemParams).aweme.anchors?.any { AnchorTypeFilter.isAnchorType(it.type) } ?: false
        
        if (hasAnchorTypes) {
            ViewVisibility3.showView(getRootView())
            applyBottomMargin(8)
        } else {
            applyBottomMargin(0)
            ViewVisibility3.hideView(getRootView())
        }
    }

    // Re-applies start/top/end margins unchanged and replaces only the bottom margin.
    private fun applyBottomMargin(bottomMarginDp: Int) {
        val view = getRootView()
        val layoutParams = view.layoutParams as ViewGroup.LayoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            val bottomMargin = DimenUtils.toPixels(DpConverter.toDimen(bottomMarginDp))
            val marginStart = layoutParams.marginStart
            val topMargin = layoutParams.topMargin
            val marginEnd = layoutParams.marginEnd
            layoutParams.marginStart = marginStart
            layoutParams.topMargin = topMargin
            layoutParams.marginEnd = marginEnd
            layoutParams.bottomMargin = bottomMargin
        }
        ViewUtils.updateLayoutParams(view, layoutParams)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        bottomInfoContainer = view.findViewById(R.id.inz)
        AssemUtils.bindAssem(this, null, AwS560S0100000_26_I1(this, 250))
        SubscribeHelper.bindEvent(this, videoViewModel.value as AssemViewModel, InfoShowEvent.event, null, AFwS241S0000000_26_I1.`get$arr$`(60), 6)
        SubscribeHelper.bindEvent(this, videoViewModel.value as AssemViewModel, InfoHideEvent.event, null, AFwS241S0000000_26_I1.`get$arr$`(61), 6)
    }

    private fun superInitLayout() {
        super.initLayout()
    }
}
