/*
 * Registers this cell component as the single-tap-switch ability in its owner cell's ability scope
 * when it gets a parent, and unregisters it on destroy. It reports tap switching as disabled and
 * takes its left and right tap ratios from StoryGestureLRConfig.
 */
package com.ss.android.ugc.aweme.feed.collection.friends.component

import app.ui.AbilityLocator
import app.ui.ContainerUtils
import app.ui.LazyFactory3
import app.ui.ScopedCell
import app.ui.StoryGestureLRConfig
import app.ui.SwipeListener2

import android.content.Context

import com.ss.android.ugc.aweme.feed.collection.collection.ability.SingleTapSwitchSubVHAbility
import com.ss.android.ugc.feed.platform.cell.BaseCellLogicComponent

class FriendsDetailTapSwitchVHAssem : BaseCellLogicComponent(), SingleTapSwitchSubVHAbility {

    /**
     * The owner cell is looked up on first use. If that cell is not a ScopedCell, the value is
     * null and both registration and unregistration are skipped.
     */
    private val hostLazy = LazyFactory3.create {
        findOwnerCell() as? ScopedCell
    }

    override fun onBind(data: Any?) {}

    override fun bindContent() {}

    override fun onParentSet() {
        super.onParentSet()
        hostLazy.value?.let { host ->
            AbilityLocator.register(
                ContainerUtils.abilityScopeOf(host), this, SingleTapSwitchSubVHAbility::class.java, null, null
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters with the same scope and class used in onParentSet, so the scope no longer
        // holds this component after it is destroyed.
        hostLazy.value?.let { host ->
            AbilityLocator.unregister(ContainerUtils.abilityScopeOf(host), SingleTapSwitchSubVHAbility::class.java, null)
        }
    }

    override fun reset() {}

    override fun rightTapRatio(): Float {
        return StoryGestureLRConfig.getRightRatio()
    }

    override fun leftTapRatio(): Float {
        return StoryGestureLRConfig.getLeftRatio()
    }

    override fun isTapSwitchEnabled(): Boolean {
        return false
    }

    override fun onTapSwitch(context: Context, value: Float, swipeListener: SwipeListener2?) {

    }
}
