/*
 * Builds the navigation bar for the who-can-join screen. It holds a close icon that finishes the
 * activity, a localized title, an extra NavAction and a background colour taken from a theme
 * attribute. The extra action is kept in navBackButton, so a subscription to IMWhoCanJoinVM can
 * enable it exactly when WhoCanJoinPanelState.isSubmitEnabled is true and disable it otherwise.
 */
package com.ss.android.ugc.aweme.publicgroup.assem

import X.AssemViewModels
import X.AttrResolver
import X.CommentCountUtils
import X.ContentDataProvider
import X.DefaultViewModelFactory
import X.HierarchyDataLazy
import X.NavAction
import X.NavIconAction
import X.NavTitle
import X.ViewModelBuilders
import X.WhoCanJoinData
import X.WhoCanJoinPanelState
import X.subscribeState

import android.view.View

import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.publicgroup.vm.IMWhoCanJoinVM

import online.lihon.tiktok.R

class WhoCanJoinNavBarAssem : UIContentAssem() {
    private val vm: IMWhoCanJoinVM by IMWhoCanJoinVM::class.let { vmClass ->
        AssemViewModels.create(
            this,
            AssemViewModels.ownerOf(this, vmClass),
            DefaultViewModelFactory,
            ViewModelBuilders.DEFAULT,
            { vmClass.java.name },
            { it },
            null,
            true,
        )
    }
    private val navBar by lazy { LJJIZ().findViewById<TuxNavBar>(R.id.nav_bar) }
    private val stateHolder = HierarchyDataLazy(
        checkSupervisorPrepared(),
        ContentDataProvider(this, WhoCanJoinData::class.java, null)
    )
    /**
     * Held as a field so that the same instance handed to the bar can later have isEnabled flipped
     * by the state subscription.
     */
    private val navBackButton by lazy { NavAction() }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        navBar.apply {
            LIZIZ(NavIconAction().apply {
                applyDefaults()
                icon = R.raw.icon_x_mark_small
                // The label is needed because inside apply, this refers to the NavIconAction, not
                // to the assem that owns activity.
                onClick { this@WhoCanJoinNavBarAssem.activity?.finish() }
            })
            LJIJJ(NavTitle().apply {
                text = LJJIZ().context.getString(R.string.who_can_join_title)
            })
            LIZ(navBackButton)
            LJIIZILJ(false)
            setNavBackground(
                CommentCountUtils.orZero(
                    AttrResolver.resolveColor(R.attr.who_can_join_nav_bar_background, LJJIZ().context)
                )
            )
        }

        // Unlike the other subscriptions in these assems, this one passes null for its
        // configuration.
        subscribeState(vm, WhoCanJoinPanelState::isSubmitEnabled, null) {
            navBackButton.isEnabled = it
        }
    }
}
