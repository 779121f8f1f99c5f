package com.ss.android.ugc.aweme.music.assem.report

import com.ss.android.ugc.aweme.music.assem.MusicPlayAssemBase
import com.ss.android.ugc.aweme.music.vm.MusicPlayViewModel
import kotlin.jvm.internal.AFwS146S0000000_24_I1
import kotlin.jvm.internal.AFwS192S0000000_24_I1
import kotlin.jvm.internal.AwS527S0100000_24_I1
import shared.AssemOwnerProducer
import shared.AssemSupervisorProducer
import shared.AssemVMHelper
import shared.DefaultVMConfig
import shared.HostProducers
import shared.ScopedViewModelLazy

class ReportMusicPlayAssem : MusicPlayAssemBase() {

    val musicPlayVmDelegate = ScopedViewModelLazy(
        MusicPlayViewModel::class,
        AFwS146S0000000_24_I1.`get$arr$`(179),
        DefaultVMConfig(),
        AssemVMHelper.ownerProducer(this),
        HostProducers.from(this),
        AFwS192S0000000_24_I1.`get$arr$`(146),
        AwS527S0100000_24_I1(this, 371),
        AssemOwnerProducer(this, true, true),
        AssemSupervisorProducer(this)
    )

    override val musicPlayViewModel: MusicPlayViewModel
        get() = musicPlayVmDelegate.value

    override fun onDestroy() {
        super.onDestroy()
        musicPlayViewModel.release(true)
    }

}
