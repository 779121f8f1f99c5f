package com.ss.android.ugc.aweme.pcs.course.managementpage.ui

import app.ui.AssemArgsProvider
import app.ui.AssemConfig
import app.ui.AssemVMFactory
import app.ui.AssemViewModelLazy
import app.ui.ContainerProperty
import app.ui.KClassFactory
import app.ui.LazyValue
import app.ui.LifecycleBinder
import app.ui.NewListFactory
import app.ui.SubscribeConfigs
import app.ui.SubscribeHelper
import app.ui.ViewModelOwnerProvider
import android.view.View
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.pcs.course.managementpage.vm.PcsCourseManageVM
import kotlin.jvm.internal.AFwS209S0000000_34_I1
import kotlin.jvm.internal.AwS537S0100000_34_I1
import kotlin.jvm.internal.AwS568S0100000_34_I1
import kotlin.jvm.internal.AwS599S0100000_34_I1
import online.lihon.tiktok.R

/**
 * 编辑页外层容器。
 */
class PcsCourseManagementContainerAssem : UISlotAssem() {
    val manageVmLazy = AssemViewModelLazy(
        KClassFactory.of(PcsCourseManageVM::class.java),
        null,
        NewListFactory(),
        AssemVMFactory.create(this),
        ViewModelOwnerProvider.ownerOf(this),
        AFwS209S0000000_34_I1.`get$arr$`(130),
        AwS537S0100000_34_I1(this, 729),
        AssemConfig(this, true, true),
        AssemArgsProvider(this),
    )

    val manageVM: PcsCourseManageVM
        get() = (manageVmLazy as LazyValue).value as PcsCourseManageVM

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        LifecycleBinder.bind(this, AwS568S0100000_34_I1(this, 492))
        SubscribeHelper.subscribe(
            this,
            manageVM,
            ContainerProperty.INSTANCE,
            SubscribeConfigs.defaults(),
            AwS599S0100000_34_I1(this, 121),
            4,
        )
    }

    override fun ur(): Int = R.layout.huq
}
