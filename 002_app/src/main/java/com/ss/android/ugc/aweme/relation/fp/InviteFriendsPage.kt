/*
 * Shows a full-page sheet panel for inviting friends, under a nav bar with a back icon and a
 * title. initView builds the nav bar and then checks the contacts permission. If the permission is
 * missing, it asks for it and builds the panel in the request callback; otherwise it builds the
 * panel at once. setupSharePanel configures the panel, adds it to the root view and gives it one
 * snapshot of the view model state. Separately, subscribeViewModel switches between content and
 * empty views as the page state changes.
 */
package com.ss.android.ugc.aweme.relation.fp

import android.view.View
import android.view.ViewGroup
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.relation.ffp.vm.FindFriendsPageVM
import common.HostArgumentsProvider
import common.HostExtrasProvider
import common.HostStoreProvider
import app.ui.HotTabType
import app.ui.NavActionsBuilder
import app.ui.NavIconAction
import app.ui.NavTitle
import app.ui.PageAnnotation
import common.PageStateKey
import common.PageViewModelLazy
import common.PanelEnterParams
import common.PermissionEventParams
import common.PermissionRequester
import common.PermissionType
import common.ServiceLocator
import common.SheetConfig
import common.SheetController
import common.ViewModelKeyFactory
import app.ui.ViewModelOwnerProvider
import common.ViewModelScopeResolver
import common.selectSubscribe
import common.withState
import online.lihon.tiktok.R

@PageAnnotation(attachActivity = InviteFriendsHostActivity::class)
class InviteFriendsPage : BaseFriendsPage() {

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjcpHELIOSJS4nISoiZykjZgwiPyYnLQM+ICo9LDYcKCg2"
    }

    var sharePanel: SheetController? = null

    /**
     * The view model is created on first access, from this page's store, arguments and extras
     * providers, so reading it before the page is attached may fail.
     */
    val viewModel: FindFriendsPageVM by PageViewModelLazy(
        FindFriendsPageVM::class,
        { state, _ -> state },
        ViewModelKeyFactory(),
        ViewModelOwnerProvider.of(this),
        ViewModelScopeResolver.resolve(this),
        { it },
        HostStoreProvider(this, false),
        HostArgumentsProvider(this, true),
        HostExtrasProvider(this),
    )

    override val layoutId = R.layout.cb_

    override fun subscribeViewModel() {
        // Only the fifth component of the PAGE_STATE tuple is read: true shows the content and
        // false shows the empty view.
        selectSubscribe(viewModel, PageStateKey.PAGE_STATE) { (_, _, _, _, isClicked) ->
            if (isClicked) showContent() else showEmpty()
        }
    }

    fun setupSharePanel() {
        // The object the locator returns is cast to SheetController below, so any other type
        // throws ClassCastException.
        val panel = ServiceLocator.instance.createInvitePanel()
        val activity = requireActivity()
        // The config carries the host activity, the FIND_FRIENDS tab type and the enter tag
        // invite_friends; the remaining flags and nulls are passed through as shown.
        val config = SheetConfig(
            activity,
            HotTabType.FIND_FRIENDS,
            PanelEnterParams("invite_friends"),
            false,
            false,
            false,
            false,
            null,
            null,
            true,
            null,
            null
        )
        val controller = panel as SheetController
        controller.setup(config)
        // Closing the sheet closes the whole page, not just the panel.
        controller.onClose = { close() }
        // The panel fills the page's root view
        (view as? ViewGroup)?.addView(
            controller.contentView.value,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        sharePanel = controller
        // withState reads a single snapshot, so later state changes are not pushed to the
        // controller from here.
        withState(viewModel) { state -> controller.bindPageState(state) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initView(view: View) {
        val navBar = view.findViewById<TuxNavBar>(R.id.prm)
        val navActions = NavActionsBuilder()
        val backIcon = NavIconAction()
        backIcon.applyDefaults()
        backIcon.iconRes = R.raw.icon_arrow_left_ltr
        backIcon.autoMirrored = true
        backIcon.contentDescription = getString(2131823504)
        // The back icon closes the page, the same as closing the sheet.
        backIcon.clicks { close() }
        navActions.setStartActions(backIcon)
        val navTitle = NavTitle()
        navTitle.text = getText(R.string.e0_)
        navActions.title = navTitle
        navBar.setNavActions(navActions)
        navBar.fitNotchScreen(true)
        val permission = PermissionType.CONTACT
        // When the permission is missing, the panel is built only inside the request callback, and
        // the return keeps it from also being built directly.
        if (!permission.isGrant()) {
            PermissionRequester.request(
                permission,
                requireContext(),
                PermissionEventParams(viewModel.state.enterParams.enterFrom, "auto")
            ) {
                setupSharePanel()
            }
            return
        }
        setupSharePanel()
    }
}
