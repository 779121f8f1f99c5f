/*
 * Once created, the assem looks up the chat's session info from the parent ChatContext and
 * observes typing status for that conversation as a single chat. It then builds a FakeMsgBuilder
 * on a background dispatcher. The experiment value decides whether session info comes through a
 * lazy or through a cached field, and without session info nothing is set up.
 */
package com.ss.android.ugc.aweme.im.messagelist.protocols

import androidx.lifecycle.lifecycleScope
import app.ui.AppDispatchers
import app.ui.AssemHost
import app.ui.ChatContext
import app.ui.FakeMsgBuilder
import app.ui.ParentDependencyFinder
import app.ui.SessionType
import app.ui.SupervisorLazy
import app.ui.TypingBubbleExperiment
import app.ui.TypingStatusStore
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import kotlinx.coroutines.launch

class SingleChatTypingBubbleAssem : AssemHost() {
    private var sessionInfo: SessionInfo? = null
    private var bubbleState: FakeMsgBuilder? = null
    /**
     * Read once, when the object is constructed; both the lazy below and onAssemPostCreate branch
     * on it.
     */
    private val featureFlag: Int = TypingBubbleExperiment.value

    private val sessionStateLazy = SupervisorLazy<ChatContext>(
        checkSupervisorPrepared(),
        ParentDependencyFinder(this, ChatContext::class.java, null)
    )

    /**
     * This is null whenever the value is zero or above, so the non-null assertion in
     * onAssemPostCreate depends on the same check.
     */
    private val sessionInfoLazy: Lazy<SessionInfo?>? =
        if (featureFlag < 0) lazy { sessionStateLazy.value?.sessionInfo }
        else null

    override fun onAssemPostCreate() {
        super.onAssemPostCreate()
        val sessionInfo =
            if (featureFlag < 0) {
                sessionInfoLazy!!.value
            } else {
                // Uses the cached field first, otherwise the context's value, and stores whatever
                // it finds, null included.
                this.sessionInfo ?: (sessionStateLazy.value?.sessionInfo)
                    .also {
                        this.sessionInfo = it
                    }
            }
            ?: return

        val typingStatus = TypingStatusStore.observe(
            sessionInfo.conversationId,
            SessionType.SINGLE
        )
        // bubbleState is assigned inside a coroutine on the background dispatcher, not on the
        // thread that calls onAssemPostCreate.
        lifecycleScope.launch(AppDispatchers.background) {
            bubbleState = FakeMsgBuilder(typingStatus, this@SingleChatTypingBubbleAssem)
        }
    }
}
