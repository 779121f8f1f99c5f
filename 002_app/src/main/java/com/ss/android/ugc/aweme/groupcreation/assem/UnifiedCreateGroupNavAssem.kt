/*
 * Configures the top navigation bar of the group creation screen. It sets the bar's background to
 * a themed color, but only when both the context and the color resolve. It then builds the actions
 * in one batch: a tinted left chevron that sends a back press to the hosting Activity, and a
 * centered title label taken from a string resource.
 */
package com.ss.android.ugc.aweme.groupcreation.assem

import android.app.Activity
import android.view.View
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.navigation.TuxNavBar
import common.AttrResolver
import common.GroupCreationSharedData
import common.LazyFactory
import app.ui.NavActionsBuilder
import common.NavBarIconConfig
import common.NavBarItemModel
import common.SharedDataLazy
import common.SlotSharedDataProvider
import common.StringResolver
import online.lihon.tiktok.R

class UnifiedCreateGroupNavAssem : UIContentAssem() {

    val sharedData = SharedDataLazy<GroupCreationSharedData>(
        checkSupervisorPrepared(),
        SlotSharedDataProvider(this, GroupCreationSharedData::class.java, null)
    )
    /**
     * The bar is looked up on first access.
     */
    val navBar = LazyFactory.lazy { LJJIZ().findViewById<TuxNavBar>(R.id.nav_bar) }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        val context = getContext_2()
        // Without a context, or when the attribute does not resolve to a color, the bar keeps its
        // existing background.
        if (context != null) {
            val color = AttrResolver.resolveColor(R.attr.a04, context)
            if (color != null) {
                navBar.value.setNavBackground(color)
            }
        }

        val navBarView = navBar.value
        val actions = NavActionsBuilder()
        val backIcon = NavBarIconConfig()
        // Defaults are applied first so that the icon, tint and click handler set below override
        // them.
        backIcon.applyDefaults()
        backIcon.icon = R.raw.icon_chevron_left_ltr
        backIcon.iconTint = true
        // When the context is missing or is not an Activity, the tap does nothing.
        backIcon.onClick {
            (getContext_2() as? Activity)?.onBackPressed()
        }
        actions.setStartActions(backIcon)
        val title = NavBarItemModel()
        title.label = StringResolver.getString(2131831705)
        actions.centerLabel = title
        // All actions are applied in a single call, after the start icon and the center label are
        // both set.
        navBarView.setNavActions(actions)
    }
}
