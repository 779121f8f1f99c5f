/*
 * Bottom assem for a subscriber's view of a closed bulletin, with no click handling of its own.
 * onViewCreated only subscribes to the profile view model's bulletinInfo, with a block that
 * ignores every value, and ur() supplies R.layout.a69.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.assem.bottom

import android.view.View
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileState
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel
import common.AssemHost
import common.AssemViewModelHelper
import common.BoardParamKey
import common.LifecycleOwnerProvider
import common.SupervisorParamLazy
import common.SupervisorParamSource
import common.ViewModelConfig
import app.ui.ViewModelFactory
import common.ViewModelLazy
import online.lihon.tiktok.R

class BulletinSubscriberCloseAssem : BulletinBottomBaseAssem() {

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

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        // The empty block means bulletinInfo changes do not update any view in this assem.
        profileViewModel.asyncSubscribe(BulletinProfileState::bulletinInfo, this) { }
    }

    override fun ur(): Int = R.layout.a69
}
