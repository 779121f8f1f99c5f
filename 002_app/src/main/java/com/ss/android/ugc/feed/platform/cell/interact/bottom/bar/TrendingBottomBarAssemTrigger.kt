/*
 * Trigger component for the trending bottom-bar slot, named bottom_banner_trends, whose assem type
 * is TrendingBottomBarAssem. On each bind it calls tryTrigger, hides its root view and passes the
 * item to TrendingEventHandler. computeActive passes the item on too and always returns false.
 * Each priority getter first tells BottomBarPriorityBinder about this component and then returns
 * null, so the binder learns of the query while the container gets no config, holder or rule.
 */
package com.ss.android.ugc.feed.platform.cell.interact.bottom.bar

import app.ui.AbilityConfig
import app.ui.AbilityHolder2
import app.ui.AbilityHolder3
import app.ui.AdapterSpec
import app.ui.AssemClass
import app.ui.AssemKeyResolver
import app.ui.BottomBarPriorityBinder
import app.ui.ChatContentType
import app.ui.FeatureFlags9
import app.ui.LazyFactory
import app.ui.Reflection
import app.ui.TrendingEventHandler
import app.ui.ViewUtils

import android.view.View

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.BaseCellTriggerComponent
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityProtocol

class TrendingBottomBarAssemTrigger : BaseCellTriggerComponent<TrendingBottomBarAssemTrigger>(),
  BottomBarPriorityProtocol {
    /**
     * Creates the assem on first use only when lazyInitMode is negative; in any other mode the
     * field is null.
     */
    @JvmField
    val lazyTrendingAssem = if (FeatureFlags9.lazyInitMode < 0) {
        LazyFactory.create { TrendingBottomBarAssem() }
    } else null

    override fun getName(): String = "bottom_banner_trends"
    override fun getType(): AssemClass<out ReusedUISlotAssem<out ChatContentType>> =
        Reflection.classOf(TrendingBottomBarAssem::class.java)

    override fun getTriggerView(): View = rootView

    override fun getKeyName(): String = AssemKeyResolver.resolveKey(this)
    /**
     * The bind view is the trigger view, which is rootView.
     */
    override fun getBindView(): View? = triggerView
    override fun getFallbackConfig(): AbilityConfig? {
        BottomBarPriorityBinder.notifyFallbackConfig(this)
        return null
    }
    override fun getPriorityHolder(): AbilityHolder2? {
        BottomBarPriorityBinder.notifyPriorityHolder(this)
        return null
    }
    override fun getVisibilityRule(): AbilityHolder3? {
        BottomBarPriorityBinder.notifyVisibilityRule(this)
        return null
    }
    override fun getLayoutSpec(): AdapterSpec? = null
    override fun needsRefresh(): Boolean = false

    override fun shouldShowInFeed(): Boolean = false

    override fun isDismissible(): Boolean = false
    override fun isLocked(): Boolean = false

    override fun getTrendingName(): String? {
        return "bottom_banner_trends"
    }

    /**
     * The item still reaches TrendingEventHandler even though the slot is always reported
     * inactive.
     */
    override fun computeActive(data: VideoItemParams): Boolean {
        TrendingEventHandler.handle(data)
        return false
    }

    override fun onBind(params: VideoItemParams) {
        tryTrigger(params)
        // 8 is View.GONE, so the root view is hidden after tryTrigger runs and takes up no layout
        // space.
        ViewUtils.setVisibility(8, rootView)
        TrendingEventHandler.handle(params)
    }
}
