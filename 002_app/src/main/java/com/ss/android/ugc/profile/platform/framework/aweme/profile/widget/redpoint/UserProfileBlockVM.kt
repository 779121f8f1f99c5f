package com.ss.android.ugc.profile.platform.framework.aweme.profile.widget.redpoint

import android.content.Context
import com.bytedance.assem.arch.viewModel.AssemViewModel
import common.CoroutineLauncher
import common.DefaultViewState
import common.RedPointTask
import common.ViewModelLazyHolder
import common.ViewModelState
import kotlin.jvm.internal.AFwS131S0000000_11_I1

class UserProfileBlockVM : AssemViewModel<ViewModelState>() {
    @JvmField
    val blockHelper = ViewModelLazyHolder(this, AFwS131S0000000_11_I1.`get$arr$`(83))

    override fun defaultState(): ViewModelState {
        return DefaultViewState(0)
    }

    fun sendRedPoint(viewContext: Context, type: Int, id: String, relationId: Int, tips: String) {
        CoroutineLauncher.launch(assemVMScope, null, null, RedPointTask(this, id, tips, type, relationId, viewContext, null), 3)
    }
}
