/*
 * Sets up the member list screen's navigation bar with a back action and a title, and subscribes
 * to the member count property of the member list view model. The view model is resolved under the
 * BulletinMemberListViewModel class name, like the list and status assems. The bulletin board
 * param and a profile view model are declared as lazy holders. Setup happens once in
 * onViewCreated, after the base class has set up the view.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.assem.memberlist

import X.AssemHostRef
import X.AssemLifecycleConfig
import X.AssemParamLazy
import X.AssemParamProvider
import X.AssemSubscriptions
import X.AssemVMFactories
import X.AssemVMScope
import X.AssemViewModels
import X.BulletinBoardParam
import X.MemberCountProperty
import X.MemberNavBarVMArgs
import X.NavAction
import X.NavActionsBuilder
import X.NavIconAction
import X.NavTitle
import X.ScopedViewModelLazy
import X.ViewModelExtras
import X.ViewModelStoreOwners
import android.app.Activity
import android.view.View
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinMemberListViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel
import online.lihon.tiktok.R

class BulletinMemberNavBarAssem : UIContentAssem() {

    /**
     * Cached after the first lookup in onViewCreated, so the container is searched only once.
     */
    var navBar: TuxNavBar? = null

    private val vm: BulletinMemberListViewModel by AssemViewModels.createViewModelLazy(
        this,
        AssemViewModels.ownerProviderOf(this, BulletinMemberListViewModel::class),
        AssemVMScope.INSTANCE,
        AssemVMFactories.DEFAULT,
        { BulletinMemberListViewModel::class.java.name },
        MemberNavBarVMArgs.INSTANCE,
        null,
        true
    )

    /**
     * Reads the bulletin board param stored under the key "bulletin_board_param".
     */
    val param = AssemParamLazy<BulletinBoardParam>(
        checkSupervisorPrepared(),
        AssemParamProvider(this, BulletinBoardParam::class.java, "bulletin_board_param")
    )

    val profileViewModel = ScopedViewModelLazy(
        BulletinProfileViewModel::class,
        { javaClass.name },
        ViewModelExtras(),
        AssemViewModels.storeOwnerProviderOf(this),
        ViewModelStoreOwners.of(this),
        { it },
        { this },
        AssemLifecycleConfig(this, true, true),
        AssemHostRef(this)
    )

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // With no context the method returns at once, so both the nav bar setup and the member
        // count subscription are skipped.
        val hostContext = context ?: return
        var barView: View? = navBar
        // The container is searched only while nothing is cached. A failed lookup leaves navBar
        // null, so the next call searches again.
        if (barView == null) {
            barView = containerView?.findViewById<View>(R.id.d8t)
            navBar = barView as TuxNavBar?
        }
        val bar = barView as TuxNavBar?
        if (bar != null) {
            val actions = NavActionsBuilder()
            // Back button on the start side
            val backAction = NavIconAction()
            backAction.applyDefaults()
            backAction.iconRes = R.raw.icon_chevron_left_offset_ltr
            backAction.showIcon = true
            // Tapping back closes the host only when the context is an Activity; any other context
            // makes the tap do nothing.
            backAction.onClick { (context as? Activity)?.finish() }
            actions.setStartActions(arrayOf<NavAction>(backAction))
            val title = NavTitle()
            title.titleText = hostContext.getString(2131828446)
            // The title text comes from a string resource read through the host context captured
            // above.
            actions.title = title
            actions.setStyle(0)
            bar.setNavActions(actions)
        }
        // The subscription is bound to this assem, so it follows the assem's lifecycle.
        AssemSubscriptions.subscribe(this, vm, MemberCountProperty.INSTANCE, null, { _: Any? -> }, 6)
    }
}
