/*
 * Builds the result page's navigation bar. It applies the themed background, adds a close icon and
 * closes the page on a view model event. Both the icon and NavBarCloseProperty finish the host
 * only when the context is an Activity.
 */
package com.ss.android.ugc.aweme.poll.result

import app.ui.AssemVMFactory
import app.ui.AttrResolver
import app.ui.DslBuilderHolder
import app.ui.NavActionsBuilder
import app.ui.NavBarCloseProperty
import app.ui.NavIconAction
import app.ui.NoopComponentMarker
import app.ui.assemSubscribe
import android.app.Activity
import android.view.View
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.tux.navigation.TuxNavBar
import online.lihon.tiktok.R

class GroupPollResultNavBarAssem : UISlotAssem() {

    val navBar by lazy {
        contentView.findViewById<TuxNavBar>(R.id.poll_result_navbar)
    }

    val vm: GroupPollResultViewModel by run {
        val vmClass = GroupPollResultViewModel::class
        AssemVMFactory.create(
            this,
            AssemVMFactory.ownerOf(this, vmClass),
            NoopComponentMarker,
            DslBuilderHolder.DEFAULT,
            { vmClass.java.name },
            { it },
            null,
            true
        )
    }

    override fun getLayoutRes() = R.layout.cn_

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val context = view.context

        // 导航栏背景色
        val bgColor = AttrResolver.resolveColor(R.attr.a29, context)
        // The background is set only when the theme attribute resolves. Otherwise the bar keeps
        // its default.
        if (bgColor != null) {
            navBar.setNavBackground(bgColor)
        }

        navBar.setNavActions(NavActionsBuilder())

        navBar.addStartIcon(NavIconAction().apply {
            // reset() runs before the action's fields are set.
            reset()
            iconRes = R.raw.icon_x_mark_small
            tintEnabled = true
            // The context is read at click time. A non-Activity context makes the tap do nothing.
            setOnClick { (contentView.context as? Activity)?.finish() }
        })

        // Uses the context captured in onViewCreated, and the emitted value is ignored.
        assemSubscribe(vm, NavBarCloseProperty) {
            (context as? Activity)?.finish()
        }
    }

}
