package com.ss.android.ugc.aweme.pcs.course.managementpage.uiv2

import X.AssemArgsProvider
import X.AssemConfig
import X.AssemLoader
import X.AssemScopes
import X.AssemVMFactory
import X.DispatcherProvider
import X.SubscribeHelper
import X.VideoListProperty
import X.ViewModelLazy2
import X.ViewModelOwnerProvider

import android.view.View

import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.pcs.course.managementpage.vm.PcsCourseManageVM

import kotlin.jvm.internal.AFwS209S0000000_34_I1
import kotlin.jvm.internal.AwS537S0100000_34_I1
import kotlin.jvm.internal.AwS568S0100000_34_I1
import kotlin.jvm.internal.AwS599S0100000_34_I1

import online.lihon.tiktok.R

class PcsCourseManagementContainerAssemV2 : UISlotAssem() {

    @JvmField
    val vmLazy: ViewModelLazy2<PcsCourseManageVM> = ViewModelLazy2(
        PcsCourseManageVM::class,
        null,
        AssemConfig(),
        AssemArgsProvider.of(this),
        AssemScopes.of(this),
        AFwS209S0000000_34_I1.`get$arr$`(145),
        AwS537S0100000_34_I1(this, 738),
        AssemVMFactory(this, true, true),
        ViewModelOwnerProvider(this)
    )

    val vm: PcsCourseManageVM
        get() = vmLazy.value

    override fun getLayoutRes(): Int {
        return R.layout.hur
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        AssemLoader.load(this, AwS568S0100000_34_I1(this, 565))

        SubscribeHelper.subscribe(
            this,
            vm,
            VideoListProperty,
            DispatcherProvider.getDefault(),
            AwS599S0100000_34_I1(this, 131),
            4
        )
    }

}
