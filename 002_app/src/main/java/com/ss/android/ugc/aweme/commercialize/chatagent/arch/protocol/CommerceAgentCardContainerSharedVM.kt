package com.ss.android.ugc.aweme.commercialize.chatagent.arch.protocol

import androidx.lifecycle.ViewModel
import app.ui.AgentCard
import app.ui.CoroutineJob
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.AFwS134S0000000_14_I1

class CommerceAgentCardContainerSharedVM : ViewModel() {
    var containerState: CoroutineJob? = null

    val registeredProtocols = ArrayList<ICommerceAgentCardProtocol<AgentCard>>()

    val cardProtocols = ConcurrentHashMap<Int, ICommerceAgentCardProtocol<AgentCard>>()

    companion object {
        val sharedVMs: ConcurrentHashMap<String, CommerceAgentCardContainerSharedVM> by lazy(AFwS134S0000000_14_I1.`get$arr$`(70))
    }
}
