/*
 * Bottom bar of the bulletin board with a reopen action: onViewCreated wires the db2 button to
 * profileViewModel.reopen() and subscribes to the profile's bulletinInfo with a handler that does
 * nothing with the value.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.assem.bottom

import android.view.View
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileState
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel
import common.ActionButton
import common.AssemHost
import common.AssemViewModelHelper
import common.BoardParamKey
import common.LifecycleOwnerProvider
import common.SupervisorParamLazy
import common.SupervisorParamSource
import common.ViewModelConfig
import app.ui.ViewModelFactory
import common.ViewModelLazy
import common.ViewUtils
import online.lihon.tiktok.R

class BulletinCreatorReopenBottomAssem : BulletinBottomBaseAssem() {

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

        // The lookup result is cast to a nullable ActionButton and passed on as it is; each tap
        // calls reopen() with no arguments.
        ViewUtils.setClickListener(
            LJJIZ().findViewById<View>(R.id.db2) as ActionButton?,
            View.OnClickListener { profileViewModel.reopen() }
        )

        // The block ignores every bulletinInfo value; the call only registers this assem as a
        // subscriber.
        profileViewModel.asyncSubscribe(BulletinProfileState::bulletinInfo, this) { }
    }

    override fun ur(): Int = R.layout.a6a
}
