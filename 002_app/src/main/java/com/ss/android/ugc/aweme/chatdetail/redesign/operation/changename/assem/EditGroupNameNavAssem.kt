/*
 * Sets up the editing screen's navigation bar with an empty action set, a small close icon that is
 * enabled and has a click handler, and a title resolved from a string resource.
 */
package com.ss.android.ugc.aweme.chatdetail.redesign.operation.changename.assem

import android.view.View
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.navigation.TuxNavBar
import kotlin.jvm.internal.AwS518S0100000_15_I1
import online.lihon.tiktok.R
import ui.FastLazy
import app.ui.NavActionsBuilder
import ui.NavBarIconConfig
import app.ui.NavTitle
import ui.StringResolver

class EditGroupNameNavAssem : UIContentAssem() {

    /**
     * Runs at construction, before onViewCreated configures the bar.
     */
    init {
        checkSupervisorPrepared()
    }

    private val navBar: TuxNavBar by FastLazy.of(AwS518S0100000_15_I1(this, 70))

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        navBar.setNavActions(NavActionsBuilder())
        navBar.setNavBarIconConfig(NavBarIconConfig().apply {
            applyDefaults()
            iconRes = R.raw.icon_x_mark_small
            enabled = true
            onClick(AwS518S0100000_15_I1(this@EditGroupNameNavAssem, 6))
        })
        navBar.setNavTitle(NavTitle().apply { title = StringResolver.resolve(2131831977) })

    }

}
