package detailpage.assem

import app.ui.AssemVMFactory
import app.ui.DslBuilderHolder
import helpers.MediaGridEventConfig
import helpers.MediaGridStateFactory
import app.ui.NoopComponentMarker
import app.ui.SubscribeHelper

import callbacks.VmKeyLambda

import com.ss.android.ugc.aweme.im.sdk.chatdetail.redesign.detailpage.assem.common.ChatDetailMediaGridAssem
import com.ss.android.ugc.aweme.im.sdk.chatdetail.redesign.detailpage.viewmodel.MediaGridViewModel

import kotlin.jvm.internal.AFwS157S0000000_32_I1
import kotlin.jvm.internal.AwS602S0100000_37_I1

/**
 * 单聊详情媒体网格 Assem
 */
class SingleDetailMediaGridAssem : ChatDetailMediaGridAssem() {

    override val mediaGridVM: MediaGridViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.defaultKey(this, MediaGridViewModel::class),
        DslBuilderHolder.INSTANCE,
        NoopComponentMarker.INSTANCE,
        VmKeyLambda(MediaGridViewModel::class, 530),
        MediaGridStateFactory.INSTANCE,
        AFwS157S0000000_32_I1.`get$arr$`(239),
        true
    )

    override fun initMediaGrid() {
        SubscribeHelper.subscribe(this, mediaGridVM, MediaGridEventConfig.INSTANCE, null, AwS602S0100000_37_I1(this, 112), 6)
    }
}
