package com.ss.android.ugc.aweme.chatdetail.redesign.detailpage.assem

import android.view.View
import app.ui.AnalyticsParams
import app.ui.AssemEventBinder
import app.ui.AssemVMFactory
import app.ui.BlockUserEvent
import app.ui.ContactDismissEvent
import app.ui.DslBuilderHolder
import app.ui.GroupDetailCallback
import app.ui.LeaveEventKey
import app.ui.LogicVmKey
import app.ui.MapUtils2
import app.ui.NoopComponentMarker
import app.ui.RefreshEventKey
import app.ui.ScrollEventKey
import app.ui.SessionTypeEnum
import X._03zp
import Y.AObjectS86S0100000_21_I1
import com.ss.android.ugc.aweme.chatdetail.redesign.detailpage.viewmodel.group.GroupDetailViewModel
import com.ss.android.ugc.aweme.im.sdk.chatdetail.analytics.IMGroupChatDetailAnalytics
import com.ss.android.ugc.aweme.im.sdk.chatdetail.redesign.detailpage.assem.common.ChatDetailLogicAssem
import kotlin.jvm.internal.AFwS223S0000000_11_I1
import kotlin.jvm.internal.AFwS226S0000000_13_I1
import kotlin.jvm.internal.AwS147S1100000_21_I1
import org.greenrobot.eventbus.EventBus

class GroupDetailLogicAssem : ChatDetailLogicAssem() {
    val vm: GroupDetailViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.resolveKey(this, GroupDetailViewModel::class),
        NoopComponentMarker,
        DslBuilderHolder.defaultBuilder,
        AObjectS86S0100000_21_I1(GroupDetailViewModel::class, 38),
        LogicVmKey,
        null,
        true
    )

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        AssemEventBinder.selectSubscribe(this, vm, RefreshEventKey, null, AFwS226S0000000_13_I1.`get$arr$`(62), 6)
        AssemEventBinder.selectSubscribe(this, vm, LeaveEventKey, null, AFwS223S0000000_11_I1.`get$arr$`(9), 6)
        AssemEventBinder.selectSubscribe(this, vm, ScrollEventKey, null, AFwS226S0000000_13_I1.`get$arr$`(63), 6)
        EventBus.LIZLLL().LJIJJ(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.LIZLLL().LJJI(this)
    }

    @_03zp
    fun onSelectContactComponentDismiss(event: ContactDismissEvent) {
        val viewModel = vm
        val chatId = event.targetId
        val owner = SessionTypeEnum.OWNER.value
        val callback = AwS147S1100000_21_I1(viewModel, chatId, 11)
        val handler = viewModel.getSession()
        if (handler != null) {
            handler.fetchMessage(chatId, owner, MapUtils2.createMap(), GroupDetailCallback(viewModel, callback))
        }
        IMGroupChatDetailAnalytics.logEvent("click_leave_admin", emptyArray(), AnalyticsParams.create())
    }

    @_03zp
    fun onBlockUserInReportPage(event: BlockUserEvent) {
        vm.blockUserController?.release()
    }
}
