package com.ss.android.ugc.aweme.inbox.bulletin.assem.profile

import android.view.View
import app.ui.ArgsDescriptor
import app.ui.ArgsLazy
import app.ui.AssemScope
import app.ui.AssemVMFactory
import app.ui.BoardParam
import app.ui.PowerListView
import app.ui.ProfileSettingEvent
import app.ui.Reflection
import app.ui.SubscribeHelper
import app.ui.ViewModelKeyFactory
import app.ui.ViewModelLazy
import app.ui.ViewModelLifecycleBinder
import app.ui.ViewModelOwners
import app.ui.ViewModelScopeConfig
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.setting.BulletinSettingEditCell
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.setting.BulletinSettingLabelCell
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.setting.BulletinSettingNewEntryCell
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.setting.BulletinSettingParentCell
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.setting.BulletinSettingSwitchCell
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.setting.BulletinSwitchCell
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel
import kotlin.jvm.internal.AFwS177S0000000_15_I1
import kotlin.jvm.internal.AwS518S0100000_15_I1
import kotlin.jvm.internal.AwS580S0100000_15_I1
import online.lihon.tiktok.R

class BulletinBoardProfileSettingAssem : UIContentAssem() {

    var recyclerView: PowerListView? = null

    var pendingFlag = false

    val boardParamLazy = ArgsLazy(
        checkSupervisorPrepared(),
        ArgsDescriptor(this, BoardParam::class.java, "bulletin_board_param")
    )

    val profileVm: ViewModelLazy<BulletinProfileViewModel>

    init {
        val ownerProducer = AwS518S0100000_15_I1(this, 477)
        val viewModelClass = Reflection.kotlinClass(BulletinProfileViewModel::class.java)
        val extrasProducer = AFwS177S0000000_15_I1.`get$arr$`(187)
        val hostProducer = AwS518S0100000_15_I1(this as AssemScope, 478)
        val scopeConfig = ViewModelScopeConfig(this, true, true)
        val lifecycleBinder = ViewModelLifecycleBinder(this)
        profileVm = ViewModelLazy(
            viewModelClass,
            ownerProducer,
            ViewModelKeyFactory(),
            AssemVMFactory.hostOf(this),
            ViewModelOwners.of(this),
            extrasProducer,
            hostProducer,
            scopeConfig,
            lifecycleBinder
        )
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        recyclerView = containerView().findViewById<View>(R.id.d6j) as PowerListView?
        recyclerView?.run {
            setItemAnimator(null)
            registerCells(
                BulletinSettingSwitchCell::class.java,
                BulletinSwitchCell::class.java,
                BulletinSettingParentCell::class.java,
                BulletinSettingEditCell::class.java,
                BulletinSettingLabelCell::class.java,
                BulletinSettingNewEntryCell::class.java
            )
        }
        SubscribeHelper.selectSubscribe(
            this,
            profileVm.value,
            ProfileSettingEvent.INSTANCE,
            null,
            AwS580S0100000_15_I1(this, 71),
            6
        )
    }
}
