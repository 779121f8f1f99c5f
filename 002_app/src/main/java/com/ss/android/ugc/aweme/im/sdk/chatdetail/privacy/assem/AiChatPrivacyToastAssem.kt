/*
 * Shows a short toast each time the shared privacy view model's toastText changes. The view model
 * is obtained from the host store by class name, the same way the switch assem gets it.
 */
package com.ss.android.ugc.aweme.im.sdk.chatdetail.privacy.assem

import app.ui.AiChatPrivacyState
import app.AssemVMLazies
import app.HostVMStoreOwner
import app.VMScopes
import app.subscribe
import android.view.View
import android.widget.Toast
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.im.sdk.chatdetail.privacy.AiChatPrivacyViewModel

class AiChatPrivacyToastAssem : UIContentAssem() {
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

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // The toast uses the assem's view context, so it shows only while this view exists.
        subscribe(vm, AiChatPrivacyState::toastText) { text ->
            Toast.makeText(view.context, text, Toast.LENGTH_SHORT).show()
        }
    }
}
