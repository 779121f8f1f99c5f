/*
 * Configures the page's navigation bar once the view exists. It sets the bar's background from a
 * theme colour only when a context is present and the attribute resolves. It then adds a mirrored
 * back chevron that finishes the hosting activity. Finally it picks one of two title strings,
 * depending on whether AdminPageHelper reports add-admin mode for the view model's page source.
 */
package com.ss.android.ugc.aweme.detailpage.manageadmin.assem

import X.AdminPageHelper
import X.AssemViewModelFactory
import X.AttrResolver
import X.DefaultScope
import X.EmptyVMStateHook
import X.NavAction
import X.NavActions
import X.NavIconAction
import X.NavTitle

import android.app.Activity
import android.content.Context
import android.view.View

import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.detailpage.manageadmin.viewmodel.ManageAdminViewModel

import online.lihon.tiktok.R

/**
 * Top navigation bar of the group admin list page.
 */
class ManageAdminNavAssem : UIContentAssem() {

    /**
     * The same class-name key factory and DefaultScope as ManageAdminListAssem.
     */
    private val vm: ManageAdminViewModel by AssemViewModelFactory.create(
        this,
        AssemViewModelFactory.classProvider(this, ManageAdminViewModel::class),
        DefaultScope,
        EmptyVMStateHook,
        { ManageAdminViewModel::class.java.name },
        { args: Any? -> args },
        null,
        true
    )
    private val navBar: TuxNavBar by lazy {
        containerView().findViewById<TuxNavBar>(R.id.nav_bar)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // When either the context or the resolved colour is null, the bar keeps its existing
        // background.
        val context: Context? = getContext_2()
        if (context != null) {
            val color = AttrResolver.resolveColor(R.attr.bk, context)
            if (color != null) {
                navBar.setNavBackground(color)
            }
        }

        val navBarView = navBar
        val navActions = NavActions()
        val backAction = NavIconAction()
        backAction.applyDefaults()
        backAction.iconRes = R.raw.icon_chevron_left_ltr
        backAction.autoMirrored = true
        // The context is read again at click time, and the click finishes the host only when that
        // context is an Activity; otherwise it does nothing.
        backAction.setOnClick { (getContext_2() as? Activity)?.finish() }
        navActions.setStartActions(arrayOf<NavAction>(backAction))

        val title = NavTitle()
        // Both title choices are resolved through view.context, using the same add-admin test that
        // decides whether the list shows its header.
        title.text = if (AdminPageHelper.isAddAdminMode(vm.pageArgs().source))
            view.context.getString(2131830669)
        else
            view.context.getString(2131830632)
        navActions.title = title
        navBarView.setNavActions(navActions)
    }
}
