/*
 * Builds the audit request navigation bar. It has a back icon that finishes the hosting Activity,
 * a title taken from a string resource, and on the right an option icon that enters selection mode
 * plus a cancel button that exits it. Both right-hand actions call into AuditRequestListViewModel,
 * and navState supplies the selected count that decides the option icon's starting visibility.
 * After the bar is set up, a change in any of the five observed view model values makes the bar
 * request a new layout.
 */
package com.ss.android.ugc.aweme.detailpage.audit.assem

import android.app.Activity
import android.view.View
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.detailpage.audit.viewmodel.AuditRequestListViewModel
import common.AssemLazyValue
import app.ui.AssemVMFactory
import common.AttrResolver
import app.ui.DispatcherProvider
import common.HostVMStoreOwner
import common.NavAction
import app.ui.NavActionsBuilder
import common.NavButtonAction
import common.NavButtonStyle
import common.NavCountState
import common.NavErrorState
import app.ui.NavIconAction
import common.NavLoadingState
import common.NavSelectionState
import common.NavState
import app.ui.NavTitle
import common.NavTitleState
import common.NavVmCreator
import common.StateProviderFactory
import common.VMStoreProviders

class AuditRequestNavAssem : UIContentAssem() {

    /**
     * Its value is read during onViewCreated, so the state must be available by the time the view
     * is created.
     */
    val navState = AssemLazyValue<NavState>(
        checkSupervisorPrepared(),
        StateProviderFactory(this, NavState::class.java, null),
    )

    val navBar: TuxNavBar by lazy {
        LJJIZ().findViewById<TuxNavBar>(online.lihon.tiktok.R.id.nav_bar)
    }

    private val vm: AuditRequestListViewModel by run {
        val vmClass = AuditRequestListViewModel::class
        AssemVMFactory.create(
            this,
            AssemVMFactory.resolveOwner(this, vmClass),
            HostVMStoreOwner,
            VMStoreProviders.DEFAULT,
            { vmClass.java.name },
            NavVmCreator,
            null,
            true,
        )
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        val bar = navBar
        val navActions = NavActionsBuilder()

        val backAction = NavIconAction()
        backAction.useDefaultStyle()
        backAction.icon = online.lihon.tiktok.R.raw.icon_chevron_left_ltr
        backAction.tag = "tag_left_arrow"
        backAction.visible = true
        // Because of the safe cast, a click does nothing when the context is not an Activity, for
        // example when it is a plain ContextWrapper.
        backAction.onClick { (LJJIZ().context as? Activity)?.finish() }
        navActions.leftActions(*arrayOf<NavAction>(backAction))

        val title = NavTitle()
        title.text = navBar.context.getString(2131830679)
        navActions.title = title

        val optionAction = NavIconAction()
        optionAction.useDefaultStyle()
        optionAction.icon = online.lihon.tiktok.R.raw.icon_lines_horizontal_decrease_alt
        optionAction.tag = "tag_right_option"
        // This is evaluated once here: with a selected count of 0 the icon starts hidden, and the
        // subscription below never re-runs this line.
        optionAction.visible = navState.value.selectedCount > 0
        optionAction.onClick { vm.enterSelectMode() }

        val cancelAction = NavButtonAction()
        cancelAction.label = navBar.context.getString(2131830690)
        cancelAction.tag = "tag_right_cancel"
        cancelAction.style = NavButtonStyle.SECONDARY
        // The cancel button starts disabled; when it is enabled, a click leaves selection mode.
        cancelAction.enabled = false
        cancelAction.onClick { vm.exitSelectMode() }
        navActions.rightActions(*arrayOf<NavAction>(optionAction, cancelAction))

        bar.setNavActions(navActions)

        // The background colour is applied only when the host context exists and the theme
        // attribute resolves to a colour; otherwise the bar keeps its default background.
        val hostContext = context
        if (hostContext != null) {
            val color = AttrResolver.resolveColor(online.lihon.tiktok.R.attr.bk, hostContext)
            if (color != null) {
                navBar.setNavBackground(color)
            }
        }

        // The five delivered values are ignored; any change to one of them only triggers
        // requestLayout on the bar.
        selectSubscribe(
            vm,
            NavLoadingState,
            NavSelectionState,
            NavCountState,
            NavTitleState,
            NavErrorState,
            DispatcherProvider.mainScope(),
            null,
        ) { _, _, _, _, _ ->
            navBar.requestLayout()
        }
    }
}
