/*
 * Shows the chat-history switch row and keeps its checked state in step with
 * AiChatPrivacyViewModel.isEnabled. The view model is obtained through AssemVMLazies from the host
 * store, keyed by its class name, in the same way as in the toast assem. The switch therefore
 * reflects whatever the view model loads.
 */
package com.ss.android.ugc.aweme.im.sdk.chatdetail.privacy.assem

import app.AccessoryHost
import app.ui.AiChatPrivacyState
import app.AssemVMLazies
import app.HostVMStoreOwner
import app.ui.InsetSize
import app.ui.SwitchAccessory
import app.VMScopes
import app.subscribe
import android.view.View
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.im.sdk.chatdetail.privacy.AiChatPrivacyViewModel
import online.lihon.tiktok.R

class AiChatPrivacySwitchAssem : UIContentAssem() {
    var switchAccessory: SwitchAccessory? = null

    private val vm by run {
        val vmClass = AiChatPrivacyViewModel::class
        AssemVMLazies.create(
            this,
            AssemVMLazies.keyOf(this, vmClass),
            HostVMStoreOwner,
            VMScopes.DEFAULT,
            { vmClass.java.name },
            { it },
            null,
            true
        )
    }

    /**
     * All setup below happens only if the root view is an AccessoryHost; otherwise no title,
     * switch or subscription is created.
     */
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        (view as? AccessoryHost)?.let { host ->
            host.setTitle(host.context.getString(R.string.aiim_conv_data_privacy_switch_title))
            host.setSubtitle(host.context.getString(R.string.aiim_conv_data_privacy_switch_desc))
            host.setInset(InsetSize.PADDING_16)
            val accessory = SwitchAccessory(host.context)
            accessory.setOnCheckedChange { }
            switchAccessory = accessory
            // The accessory is kept in a field so the state subscription can reach it later.
            host.setAccessory(switchAccessory)
            // Each change of isEnabled, including the one produced when the initial load
            // completes, sets the switch's checked state.
            subscribe(vm, AiChatPrivacyState::isEnabled) { isEnabled ->
                switchAccessory?.setChecked(isEnabled)
            }
        }
    }
}
