/*
 * Wires the cell's long-press view to the feed's touch handling and publishes this component as
 * the LongPressAbility of its ability scope. It registers in onParentSet and is removed in
 * onBeforeDestroy, so other components in the same scope can fetch the layout through
 * getLongPressLayout between those two calls. onViewCreated installs the touch, tap, interceptor
 * and monitor hooks on the view. onBind then pushes each item's state into that same view.
 * shouldBlockLongPress is the check the view consults once this component has been set as its
 * interceptor.
 */
package com.ss.android.ugc.aweme.feed.collection.sub.component

import android.view.View
import app.ui.AbilityHost
import app.ui.AbilityLocator
import app.ui.AppServices
import app.ui.CellImpls
import app.ui.CellStateUpdater
import app.ui.DarkModeChecker2
import app.ui.DebugFlags4
import app.ui.FeedPageListener2
import app.ui.LazyFactory3
import app.ui.LongPressInterceptor
import app.ui.LongPressView
import com.ss.android.ugc.aweme.feed.collection.sub.ability.LongPressAbility
import com.ss.android.ugc.aweme.feed.collection.sub.ability.LongPressMonitorAbility
import com.ss.android.ugc.aweme.feed.longvideo.edgespeedup.EdgeSpeedupAbility
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.isFriendsTabV2FakeAweme
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent

class LongPressComponent : BaseCellContentComponent(), LongPressAbility {

    /**
     * Both registration and removal read this holder's value as the host to act on.
     */
    val longPressAbilityHolder = LazyFactory3.create { AbilityLocator.getAbilityScope(this) }
    val longPressMonitorHolder = LazyFactory3.create {
        AbilityLocator.findAbility(AbilityLocator.getAbilityScope(this), LongPressMonitorAbility::class.java, null)
    }

    override fun onBind(item: Any) {
        val params = item as VideoItemParams
        // getLongPressLayout is null before the view exists, so a bind that arrives early does
        // nothing.
        val longPressLayout = getLongPressLayout() ?: return
        val aweme = params.aweme
        // The touch handler is the cell holder's touch helper. Without one, a FeedPageListener2 is
        // built from the page params, and with neither the argument is null. The final flag
        // reports whether the panel's fragment is immersive.
        CellStateUpdater.update(longPressLayout, aweme,
                getHierarchyData().cellHolder?.touchHelper ?: getHierarchyData().pageParams?.let {
                    FeedPageListener2(getContext(), it)
                },
                CellImpls.of(this),
                getHierarchyData().cellHolder?.sessionId,
                false,
                AppServices.instance.getFeedGate().isImmersive(getHierarchyData().getPanelContext()?.fragment)
        )
    }

    override fun onViewCreated(view: View) {
        (view as? LongPressView)?.let { longPressView ->
            with(getHierarchyData().cellHolder) {
                longPressView.setListener(this?.touchHelper ?: getHierarchyData().pageParams?.let {
                    FeedPageListener2(getContext(), it)
                })
                longPressView.setTapListener(getHierarchyData().cellHolder?.tapListener)

                // The view consults shouldBlockLongPress below only when one of these checks
                // holds; otherwise this component never screens long presses.
                if (DebugFlags4.isEnabled() || DarkModeChecker2.isDarkModeEnabled()) {
                    longPressView.setLongPressInterceptor(this@LongPressComponent)
                }

                longPressView.setLongPressMonitor((longPressMonitorHolder.value as LongPressMonitorAbility?)?.getMonitor())

                // In immersive mode simulated clicks are switched off; otherwise the view keeps
                // its own setting.
                if (AppServices.instance.getFeedGate().isImmersive(getHierarchyData().getPanelContext()?.fragment)) {
                    longPressView.setEnableSimulateClick(false)
                }

            }
        }
    }

    override fun getLongPressLayout(): LongPressView? {
        // Null until the view is created, and null if the content view is not a LongPressView.
        return if (isViewCreated) getContentView() as? LongPressView else null
    }

    override fun onParentSet() {
        super.onParentSet()
        (longPressAbilityHolder.value as AbilityHost?)?.let {
            AbilityLocator.registerAbility(it, this@LongPressComponent, LongPressAbility::class.java, null, null)
        }
    }

    override fun onBeforeDestroy() {
        (longPressAbilityHolder.value as AbilityHost?)?.let {
            AbilityLocator.removeAbility(it, LongPressAbility::class.java, null)
        }
    }

    override fun shouldBlockLongPress(): Boolean {
        // The checks run in order and the first one that blocks wins: the monitor ability, then
        // fake friends-tab items, then edge speed-up.
        if ((longPressMonitorHolder.value as LongPressInterceptor?)?.shouldBlockLongPress() == true) {
            return true
        }

        if ((apiComponent?.params as VideoItemParams).aweme.isFriendsTabV2FakeAweme()) {
            return true
        }

        //加速倍率生效时，直接返回true屏蔽长按操作
        if (DebugFlags4.isEnabled()) {
            // When the flag is on and the speed-up ability exists, its answer is returned as is,
            // so an inactive speed-up returns false here without reaching the final return. If the
            // ability is missing, the method falls through to false.
            AbilityLocator.findAbility(AbilityLocator.getAbilityScope(this), EdgeSpeedupAbility::class.java, null)?.let { edgeSpeedupAbility ->
                return edgeSpeedupAbility.isSpeedupActive()
            }
        }

        return false
    }
}
