/*
 * Builds the navigation bar for the live notification screen. It uses a lazily created
 * LiveNotificationListViewModel from the same factory that the content assem uses. Once the view
 * exists, and only if it is a TuxNavBar and a context is present, it sets a back icon, a title, a
 * more icon and a themed background.
 */
package com.ss.android.ugc.aweme.live.toplives.notifications

import adapters.NavStateFactoryLambda
import app.ui.AssemVMFactory
import shared.AttrResolver
import app.ui.DslBuilderHolder
import app.ui.NavActionsBuilder
import shared.NavBarNoopMarker
import app.ui.NavIconAction
import app.ui.NavTitle
import app.ui.VmDefaultFactory
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.live.toplives.notifications.vm.LiveNotificationListViewModel
import kotlin.jvm.internal.AwS520S0100000_17_I1
import android.view.View
import online.lihon.tiktok.R

class LiveNotificationNavBarAssem : UIContentAssem() {
    val vmLazy: AssemVMLazy

    /**
     * Keyed by this assem and the view-model class; the view model is created only when first
     * accessed.
     */
    init {
        val kClass = LiveNotificationListViewModel::class
        vmLazy = AssemVMFactory.create(
            this,
            AssemVMFactory.buildKey(this, kClass),
            DslBuilderHolder.INSTANCE,
            VmDefaultFactory.DEFAULT,
            NavStateFactoryLambda(kClass, 20),
            NavBarNoopMarker.INSTANCE,
            null,
            true
        )
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val ctx = context
        // If there is no context or the view is not a TuxNavBar, the bar is left unconfigured.
        if (ctx != null && view is TuxNavBar) {
            val actions = NavActionsBuilder()

            val backAction = NavIconAction()
            backAction.simpleUseSafeClick()
            backAction.iconRes = R.raw.icon_arrow_left_ltr
            backAction.tinted = true
            backAction.setActionCallback(AwS520S0100000_17_I1(this, 369))
            // The back icon goes at the start and the more icon at the end, and both are tinted
            // and use safe clicks.
            actions.setStartActions(backAction)

            val title = NavTitle()
            title.text = ctx.getString(R.string.lxe)
            actions.title = title

            val moreAction = NavIconAction()
            moreAction.simpleUseSafeClick()
            moreAction.iconRes = R.raw.icon_ellipsis_horizontal
            moreAction.tinted = true
            moreAction.setActionCallback(AwS520S0100000_17_I1(this, 370))
            actions.setEndActions(moreAction)

            view.setNavActions(actions)
            // If the theme attribute cannot be resolved, the background falls back to 0, which is
            // a fully transparent color.
            view.setBackgroundColor(AttrResolver.attrDataInt(R.attr.a04, ctx) ?: 0)
        }
    }
}
