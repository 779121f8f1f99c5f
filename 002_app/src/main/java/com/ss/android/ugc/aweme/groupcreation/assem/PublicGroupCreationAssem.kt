/*
 * Hosts the public group creation content and adjusts its own height from the shared creation
 * config. When that config asks for full height, the root view's layout params are switched to
 * MATCH_PARENT, and a relayout of the view is launched afterwards. It also subscribes to the
 * public creation state property of the view model, which is built with PublicCreationStateMapper.
 */
package com.ss.android.ugc.aweme.groupcreation.assem

import android.view.View
import android.view.ViewGroup
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.groupcreation.vm.UnifiedGroupCreationVM
import common.AssemLifecycleHelper
import common.AssemViewModelHelper
import common.ContentSharedDataProvider
import common.GroupCreationSharedData
import common.PublicCreationStateMapper
import common.PublicCreationStateProperty
import common.SharedDataLazy
import app.ui.SubscribeHelper
import common.VMFactories
import common.VMStoreOwnerType
import common.ViewUtils

class PublicGroupCreationAssem : UIContentAssem() {

    val vmLazy: AssemVMLazy<UnifiedGroupCreationVM> = UnifiedGroupCreationVM::class.let { vmClass ->
        AssemViewModelHelper.create(
            this,
            AssemViewModelHelper.storeKey(this, vmClass),
            VMStoreOwnerType.DEFAULT,
            VMFactories.DEFAULT,
            { vmClass.java.name },
            PublicCreationStateMapper.INSTANCE,
            null,
            true
        )
    }
    val sharedData = SharedDataLazy<GroupCreationSharedData>(
        checkSupervisorPrepared(),
        ContentSharedDataProvider(this, GroupCreationSharedData::class.java, null)
    )

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // Missing shared data, params or config all yield null here, which leaves fullHeight false
        // and the root height untouched.
        val config = sharedData.value?.params?.config
        // 配置要求全屏时把根布局高度撑满
        val fullHeight = config != null && config.fullHeight
        if (fullHeight) {
            val layoutParams = LJJIZ().layoutParams
            // If the root has no layout params yet, the height stays as declared and only the
            // launched relayout still runs.
            if (layoutParams != null) {
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                ViewUtils.applyLayoutParams(LJJIZ(), layoutParams)
            }
        }
        // The relayout is requested only in the full-height case, so the new MATCH_PARENT height
        // gets measured.
        AssemLifecycleHelper.launch(this) {
            if (fullHeight) view.requestLayout()
        }
        SubscribeHelper.selectSubscribe(this, vmLazy.value, PublicCreationStateProperty.INSTANCE, null, { _ -> }, 6)
    }
}
