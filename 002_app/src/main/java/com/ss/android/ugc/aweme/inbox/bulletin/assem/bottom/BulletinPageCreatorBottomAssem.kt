/*
 * Decides which slot assem class the bulletin page bottom should show, and exposes it through
 * slotProvider. Each bulletinInfo value from the profile view model is passed to
 * pageStatusVM.cachePageStatus, and the pageStatus subscription sets slotProvider from the status
 * result: the status's slot class on success, and null while loading or on error. Both
 * subscriptions start in onViewCreated, so slotProvider stays null until a successful status
 * arrives.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.assem.bottom

import android.view.View
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListPageStatusState
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListPageStatusViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileState
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel
import app.ui.AssemClass
import common.AssemHost
import common.AssemViewModelHelper
import common.BoardParamKey
import common.DefaultStateFactory
import common.DefaultViewModelScope
import common.LifecycleOwnerProvider
import app.ui.SubscribeHelper
import common.SupervisorParamLazy
import common.SupervisorParamSource
import common.ViewModelConfig
import app.ui.ViewModelFactory
import common.ViewModelLazy

class BulletinPageCreatorBottomAssem : UIContentAssem() {

    /**
     * Public and mutable; null means no slot class is chosen, which is the case before the first
     * successful status and during any loading or error state.
     */
    var slotProvider: AssemClass<out UISlotAssem>? = null

    private val boardParamProvider = SupervisorParamLazy<BoardParamKey>(
        checkSupervisorPrepared(),
        SupervisorParamSource(this, BoardParamKey::class.java, "bulletin_board_param")
    )
    private val profileViewModel by ViewModelLazy(
        BulletinProfileViewModel::class,
        { this },
        ViewModelFactory(),
        AssemViewModelHelper.storeOwnerOf(this),
        LifecycleOwnerProvider.of(this),
        { it },
        { javaClass.name },
        ViewModelConfig(this, true, true),
        AssemHost(this),
    )
    /**
     * Looked up by the class name of BulletinListPageStatusViewModel, with the default scope and
     * state factory.
     */
    private val pageStatusVM: BulletinListPageStatusViewModel by AssemViewModelHelper.assemViewModelLazy(
        this,
        AssemViewModelHelper.ownerFor(this, BulletinListPageStatusViewModel::class),
        DefaultViewModelScope,
        DefaultStateFactory,
        { BulletinListPageStatusViewModel::class.java.name },
        { it },
        null,
        true,
    )

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        // Loading clears slotProvider as well as error does, so a class from an earlier success is
        // not kept while a new status is pending.
        pageStatusVM.asyncSubscribe(
            BulletinListPageStatusState::pageStatus,
            this,
            onError = { slotProvider = null },
            onLoading = { slotProvider = null },
            onSuccess = { status -> slotProvider = status.slotAssemClass },
        )
        // Each bulletinInfo value is passed unchanged to cachePageStatus; the null and 6 arguments
        // are handed to SubscribeHelper as they are.
        SubscribeHelper.subscribe(this, profileViewModel, BulletinProfileState::bulletinInfo, null, { info ->
            pageStatusVM.cachePageStatus(info)
        }, 6)
    }
}
