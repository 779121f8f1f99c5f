/*
 * Sets up the more-options icon in the top row of a friends feed cell. When the view is created,
 * the icon is tinted under FeatureFlags and its clicks are routed through a ClickDispatcher built
 * on this component. The player ability and the host are exposed as lazies resolved on first
 * access.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.top

import android.view.View
import app.ui.AbilityLocator
import app.ui.FeatureFlags
import app.ui.LazyFactory3
import app.ui.ListUtils11
import app.ui.ViewUtils
import app.ui.click.ClickDispatcher
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.base.BaseFriendsV3CellContentAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.player.FriendsV3PlayerAbility
import online.lihon.tiktok.R

class FriendsV3MoreOptionAssem : BaseFriendsV3CellContentAssem() {

    private val iconView by lazy(LazyThreadSafetyMode.NONE) {
        rootView.findViewById<View>(R.id.iv_top_more)
    }

    val playerAbility = LazyFactory3.create {
        // Looks up the player ability on the host found from this component, only when first read.
        AbilityLocator.getAbility(AbilityLocator.findHost(this), FriendsV3PlayerAbility::class.java, null)
    }

    val abilityHost = LazyFactory3.create { AbilityLocator.findHost(this) }

    override fun hasItems(items: List<Any>?) = !ListUtils11.isEmpty(items)

    /**
     * Nothing is bound per item; the icon's tint and click handling are set once in onViewCreated.
     */
    override fun onBind(data: Any?) {
    }

    override fun onViewCreated(binding: View) {
        if (FeatureFlags.isEnabled()) {
            (iconView as TuxIconView).setTintColorRes(R.attr.a2c)
        }
        ViewUtils.setClickListener(ClickDispatcher(this, 24, 42, 42), iconView)
    }

}
