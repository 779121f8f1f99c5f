/*
 * Binds five invite-link action rows to the shared InviteLinkVM once the view exists. Four rows
 * share the current link through the view model, and each passes its own action tag, which ends up
 * in the analytics event. The fifth row asks the view model for fresh invite info instead of
 * sharing. The holder views are looked up lazily, so binding has to wait until onViewCreated.
 */
package com.ss.android.ugc.aweme.share.invitelink

import android.view.View
import app.ui.AccessoryHolder
import app.ui.ActionBinder
import app.ui.ActionItem
import app.ui.ActionType
import app.ui.ActionVmConfig
import app.ui.AssemVMFactory
import app.ui.DslBuilderHolder
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.NoopComponentMarker
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.im.saas.host.api.feature.crossapp.IMCrossAppFeatureDiffApi
import online.lihon.tiktok.R

class InviteLinkActionAssem : UIContentAssem() {

    /**
     * Filled once in init by AssemVMFactory from the InviteLinkVM class, the owner that
     * resolveOwner returns and the action config; the lambda supplies the class's Java name.
     */
    val vmLazy: AssemVMLazy<InviteLinkVM>

    init {
        // Runs before the view model factory is called, so the factory sees the supervisor check
        // already done.
        checkSupervisorPrepared()
        val vmClass = InviteLinkVM::class
        vmLazy = AssemVMFactory.create(
            this,
            AssemVMFactory.resolveOwner(this, vmClass),
            NoopComponentMarker.INSTANCE,
            DslBuilderHolder.DEFAULT,
            { vmClass.java.name },
            ActionVmConfig.INSTANCE,
            null,
            true
        )
    }

    val vm: InviteLinkVM
        get() = vmLazy.value

    /**
     * Each holder is found by id in the view returned by LJJIZ() the first time .value is read,
     * which only happens inside onViewCreated.
     */
    private val sendInTtAction: LazyValue<AccessoryHolder> =
        LazyFactory.create { LJJIZ().findViewById<AccessoryHolder>(R.id.cuz) }
    private val shareLinkAction: LazyValue<AccessoryHolder> =
        LazyFactory.create { LJJIZ().findViewById<AccessoryHolder>(R.id.fv_) }
    private val copyLinkAction: LazyValue<AccessoryHolder> =
        LazyFactory.create { LJJIZ().findViewById<AccessoryHolder>(R.id.s7) }
    private val qrCodeAction: LazyValue<AccessoryHolder> =
        LazyFactory.create { LJJIZ().findViewById<AccessoryHolder>(R.id.re) }
    private val getNewLinkAction: LazyValue<AccessoryHolder> =
        LazyFactory.create { LJJIZ().findViewById<AccessoryHolder>(R.id.oj) }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        // The tag "share_tt" becomes the "action" value of the click event that shareInviteLink
        // logs.
        ActionBinder.bind(
            sendInTtAction.value,
            ActionItem(
                true,
                ActionType.SEND_IN_TT,
            ) { view ->
                vm.shareInviteLink(view, "share_tt")
            }
        )
        // False when the cross-app API returns no link object or the link reports no WhatsApp
        // channel; that value becomes the share-link item's first argument, while every other row
        // passes true.
        val hasWAChannel = IMCrossAppFeatureDiffApi.instance.nextGetLink()?.hasWhatsAppChannel() ?: false
        ActionBinder.bind(
            shareLinkAction.value,
            ActionItem(
                hasWAChannel,
                ActionType.SHARE_LINK,
            ) { view ->
                vm.shareInviteLink(view, "share_link")
            }
        )
        ActionBinder.bind(
            copyLinkAction.value,
            ActionItem(
                true,
                ActionType.COPY_LINK,
            ) { view ->
                vm.shareInviteLink(view, "copy")
            }
        )
        ActionBinder.bind(
            qrCodeAction.value,
            ActionItem(
                true,
                ActionType.QR_CODE,
            ) { view ->
                vm.shareInviteLink(view, "share_qr")
            }
        )
        ActionBinder.bind(
            getNewLinkAction.value,
            ActionItem(
                true,
                ActionType.GET_NEW_LINK,
            ) {
                // Does not share anything. fetchInviteInfo returns at once while a load is already
                // running, so repeated taps during loading are ignored.
                vm.fetchInviteInfo()
            }
        )
    }
}
