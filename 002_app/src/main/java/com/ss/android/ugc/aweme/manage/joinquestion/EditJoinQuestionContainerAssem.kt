/*
 * Links the join-question page's root container to the shared EditJoinQuestionViewModel. Once the
 * view exists, the container is found by id and turned off while the state reports loading, so the
 * screen can't be used while a submit is pending.
 */
package com.ss.android.ugc.aweme.manage.joinquestion

import android.view.View
import com.bytedance.assem.arch.view.UIContentAssem
import common.AssemViewModels
import common.DefaultVMScope
import common.LazyUtils
import common.State
import common.SubscriptionConfigs
import common.VMFactoryProducers
import common.selectSubscribe
import online.lihon.tiktok.R

/**
 * 外壳
 */
class EditJoinQuestionContainerAssem : UIContentAssem() {
    val lazyView: Lazy<View> = LazyUtils.unsafeLazy { LJJIZ().findViewById<View>(R.id.container_root) }
    val vm: EditJoinQuestionViewModel by AssemViewModels.assemViewModelLazy(
        this,
        AssemViewModels.viewModelKey(this, EditJoinQuestionViewModel::class),
        DefaultVMScope,
        VMFactoryProducers.DEFAULT,
        { EditJoinQuestionViewModel::class.java.name },
        { state: State -> state },
        null,
        true
    )

    override fun onViewCreated(currentView: View) {
        super.onViewCreated(currentView)
        // Runs on each loading update. True disables the root view and false enables it again.
        selectSubscribe(vm, State::loading, SubscriptionConfigs.uniqueOnly()) { loading: Boolean ->
            lazyView.value.isEnabled = !loading
        }
    }
}
