package com.bytedance.android.livesdk.comp.api.pcs.ui.loading

import android.view.View
import app.ui.ActionBase
import app.ui.StatusModel
import app.ui.ViewState
import com.bytedance.assem.arch.viewModel.AssemViewModel
import kotlin.jvm.internal.AFwS215S0000000_37_I1
import kotlin.jvm.internal.AwS110S0110000_37_I1
import kotlin.jvm.internal.AwS228S0300000_37_I1
import kotlin.jvm.internal.AwS37S0001000_37_I1
import kotlin.jvm.internal.AwS571S0100000_37_I1

class PcsGenericLoadingVM : AssemViewModel<ViewState>(), IPcsLoadingAbility {
    override fun defaultState(): ViewState = ViewState(0)

    override fun setLoadingStatus(status: Int) = setState(AwS37S0001000_37_I1(status, 5))

    override fun onLoadingDismissed() = setState(AFwS215S0000000_37_I1.`get$arr$`(63))

    override fun onLoadingShown() = setState(AFwS215S0000000_37_I1.`get$arr$`(62))

    override fun attachView(view: View) = setState(AwS571S0100000_37_I1(view, 30))

    override fun setActionState(statusModel: StatusModel, processor: () -> Unit, delayJobMs: Float?) =
        setState(AwS228S0300000_37_I1(statusModel, processor, delayJobMs, 6))

    override fun setLiveInfo(uid: ActionBase, usedInReusedScene: Boolean): PcsGenericLoadingVM {
        setState(AwS110S0110000_37_I1(uid, usedInReusedScene, 8))
        return this
    }
}
