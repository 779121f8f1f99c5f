/*
 * Sets up the page's navigation bar with a title and a back chevron. The title string depends on
 * FragmentUtils5.shouldUseAlternateTitle for the host fragment, and the chevron calls the host
 * activity's onBackPressed.
 */
package com.ss.android.ugc.aweme.friendstab.text.assem

import android.view.View
import app.ui.FragmentUtils3
import app.ui.FragmentUtils5
import app.ui.LazyFactory3
import app.ui.NavActionsBuilder
import app.ui.NavIconAction
import app.ui.NavTitle
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.feed.platform.panel.BasePanelUIComponent
import online.lihon.tiktok.R

class FriendsV3TextNavBarAssem : BasePanelUIComponent() {

    /**
     * The TuxNavBar is looked up by id only on the first getValue call, which happens after the
     * view exists.
     */
    private val debugMatchByView = LazyFactory3.create {
        findById<TuxNavBar>(R.id.ivm)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        val useAlternateTitle = FragmentUtils5.shouldUseAlternateTitle(FragmentUtils3.findFragment(this))
        // The alternate-title check also picks the status assem's style, so both follow the same
        // fragment.
        val titleResId = if (useAlternateTitle) R.string.dop else R.string.doy

        val left = NavIconAction()
        left.applyDefaults()
        left.iconRes = R.raw.icon_chevron_left_offset_ltr
        left.tinted = true
        // If the fragment or its activity is missing, the tap does nothing.
        left.setOnClick { FragmentUtils3.findFragment(this)?.activity?.onBackPressed() }

        val title = NavTitle()
        title.text = view.context.getString(titleResId)

        val actions = NavActionsBuilder()
        actions.setLeftIcon(left)
        actions.title = title

        (debugMatchByView.getValue() as TuxNavBar).setNavActions(actions)
    }
}
