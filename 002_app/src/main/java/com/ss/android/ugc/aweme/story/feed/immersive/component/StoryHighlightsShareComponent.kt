/*
 * A feed-cell slot that shows a share control. Its visibility comes from the slot's default when
 * SwipeFeatureSwitch is on, and otherwise from SelfBottomBarSwitchB. With that switch on,
 * onViewCreated also shrinks the view to a fixed dp box, and it attaches a DayClickListener when
 * an activity can be reached. onPrepare shows contentView and bindContent hides it. getParams
 * resolves the FeedParam through either the lazy or the cached field, depending on initMode.
 */
package com.ss.android.ugc.aweme.story.feed.immersive.component

import android.view.View
import android.view.ViewGroup
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import app.ui.AssemButtonHelper
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FeatureFlags52
import app.ui.FeedParam
import app.ui.FragmentUtils3
import common.LazyFactory
import common.LazyValue
import app.ui.SelfBottomBarSwitchB
import app.ui.SwipeFeatureSwitch
import common.ViewUtils
import app.ui.ViewVisibility3
import kotlin.jvm.internal.AwS529S0100000_26_I1
import app.listeners.DayClickListener
import online.lihon.tiktok.R

class StoryHighlightsShareComponent : BaseCellSlotComponent() {

    // A negative mode resolves the feed param through the lazy instead of the cached field.
    val initMode: Int = FeatureFlags52.flag

    /**
     * Filled on the first getParams call when initMode is not negative. It stays null while
     * pageParams or its param is null, so the lookup is retried on the next call.
     */
    var cachedFeedParam: FeedParam? = null

    /**
     * Built only for a negative initMode. getParams reads it only in that same case, and since
     * initMode is a val, the `!!` there cannot meet null.
     */
    val lazyFeedParam: LazyValue<FeedParam>? = if (initMode < 0) LazyFactory.createLazy(AwS529S0100000_26_I1(this, 951)) else null

    companion object {
        @JvmStatic
        fun callSuperInitLayout(component: StoryHighlightsShareComponent) {
            component.superInitLayout()
        }
    }

    override fun isVisibleFor(params: VideoItemParams): Boolean {
        return if (SwipeFeatureSwitch.isEnabled()) slotConfig.defaultVisible else SelfBottomBarSwitchB.checkVisible(params, hierarchyData)
    }

    override fun initLayout() {
        // Does not call super.initLayout. The parent's version runs only through
        // callSuperInitLayout.
        AssemButtonHelper.bindLayout(this, "story_layout_highlights_share", true, AwS529S0100000_26_I1(this, 952))
    }

    override fun onPrepare() {
        // runCatching swallows any exception from showing the view, so onPrepare never throws from
        // here.
        runCatching { ViewVisibility3.showView(contentView) }
    }

    override fun bindContent() {
        // bindContent only hides the view and binds no data.
        runCatching { ViewVisibility3.hideView(contentView) }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fjh
    }

    override fun onBind(t: Any?) {
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        
        if (SwipeFeatureSwitch.isEnabled()) {
            // Box is 24dp with a 22dp icon, converted by DpConverter and then DimenUtils.
            val powerTuneSize = DimenUtils.toPixels(DpConverter.toDimen(24))
            val powerTuneIconSize = DimenUtils.toPixels(DpConverter.toDimen(22))
            
            // Throws ClassCastException if the view's layoutParams are not MarginLayoutParams.
            val marginParams = view.layoutParams as ViewGroup.MarginLayoutParams
            marginParams.width = powerTuneSize
            marginParams.height = powerTuneSize
            marginParams.marginStart = DimenUtils.toPixels(DpConverter.toDimen(16))
            marginParams.marginEnd = DimenUtils.toPixels(DpConverter.toDimen(8))
            
            ViewUtils.updateLayoutParams(view, marginParams)
            
            // Icon sizing only applies when the view is a TuxIconView. Other views keep only the
            // box size.
            if (view is TuxIconView) {
                view.setIconWidth(powerTuneIconSize)
                view.setIconHeight(powerTuneIconSize)
            }
        }

        // No click listener is attached when the fragment or its activity is null.
        FragmentUtils3.findFragment(this)?.activity?.let { activity ->
            ViewUtils.bindClickListener(DayClickListener(this, activity, 2), view)
        }
    }

    fun getParams(): FeedParam? {
        return if (initMode < 0) {
            lazyFeedParam!!.value
        } else {
            var cached = cachedFeedParam
            if (cached == null) {
                cached = hierarchyData.pageParams?.param
                cachedFeedParam = cached
            }
            cached
        }
    }

    private fun superInitLayout() {
        super.initLayout()
    }
}
