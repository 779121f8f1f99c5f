/*
 * Wires the avatar area of the single-chat detail page. It obtains the SingleDetailViewModel
 * through AssemVMFactory and installs a ClickHandler built with this assem and kind 31 on the
 * avatar view. When the base class asks it to bind avatar state, it subscribes to the model's
 * state through AvatarStateMapper.
 */
package detailpage.assem

import app.ui.AssemVMFactory
import helpers.AvatarStateFactory
import helpers.AvatarStateMapper
import app.ui.AvatarView2
import app.ui.DslBuilderHolder
import app.ui.NoopComponentMarker
import app.ui.SubscribeHelper
import helpers.ViewUtils

import callbacks.VmKeyLambda

import com.ss.android.ugc.aweme.im.sdk.chatdetail.redesign.detailpage.assem.common.ChatDetailAvatarAssem

import app.ui.click.ClickHandler

import detailpage.vm.SingleDetailViewModel

import kotlin.jvm.internal.AwS586S0100000_21_I1

/**
 * 单聊详情头像 Assem
 */
class SingleDetailAvatarAssem : ChatDetailAvatarAssem() {

    /**
     * Resolved lazily through property delegation, with AvatarStateFactory supplying the state for
     * this model key.
     */
    private val vm: SingleDetailViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.defaultKey(this, SingleDetailViewModel::class),
        DslBuilderHolder.INSTANCE,
        NoopComponentMarker.INSTANCE,
        VmKeyLambda(SingleDetailViewModel::class, 528),
        AvatarStateFactory.INSTANCE,
        null,
        true
    )

    override fun getAvatarLabel(): String = "new_single_detail"

    override fun initAvatarView() {
        val avatarView: AvatarView2 = findAvatarView()
        ViewUtils.setClickListener(ClickHandler(this, 31), avatarView)
    }

    override fun bindAvatarState() {
        SubscribeHelper.subscribe(this, vm, AvatarStateMapper.INSTANCE, null, AwS586S0100000_21_I1(this, 182), 6)
    }
}
