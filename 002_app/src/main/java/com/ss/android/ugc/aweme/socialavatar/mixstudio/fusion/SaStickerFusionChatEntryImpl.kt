/*
 * Creates the chat event protocols for sticker fusion when the feature switch is on and the
 * session is of one of two accepted types, returning an empty list otherwise. The first accepted
 * call also connects the engine's result sink and an account listener, both held by FusionGate.
 */
package com.ss.android.ugc.aweme.socialavatar.mixstudio.fusion

import androidx.fragment.app.Fragment
import app.ui.AccountService2
import app.ui.B2CRequestBody
import app.FusionGate
import app.FusionSwitch
import app.ui.SafeConversationBlockType
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.messagelist.api.ability.IMessageEventProtocol
import com.ss.android.ugc.aweme.im.messagelist.api.fusion.SaStickerFusionChatEntry
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.fusion.SaStickerFusionEngine

class SaStickerFusionChatEntryImpl : SaStickerFusionChatEntry {

    override fun createEventProtocols(
        fragment: Fragment,
        info: SessionInfo
    ): List<IMessageEventProtocol> {
        if (!FusionSwitch.isEnabled()) return emptyList()
        val eligible = info is B2CRequestBody || info is SafeConversationBlockType
        if (!eligible) return emptyList()
        // Shared callbacks are registered only once.
        if (FusionGate.initialized.compareAndSet(false, true)) {
            pluggableSpi(SaStickerFusionEngine::class.java)?.setResultSink(FusionGate.callback)
            AccountService2.getRegistry().register(FusionGate.listener)
        }
        // Each accepted call gets a new session object for its fragment and session info.
        return listOf(SaStickerFusionSession(fragment, info))
    }
}
