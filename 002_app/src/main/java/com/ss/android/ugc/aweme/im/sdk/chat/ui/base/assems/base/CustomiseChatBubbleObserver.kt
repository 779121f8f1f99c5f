/*
 * On each resume, checks the chat customize view model's bubbleChanged flag and, if it is set,
 * clears it and sends ChatroomOptions(false) through the chatroom event ability, so a bubble
 * change raised elsewhere is acted on once when the chat resumes.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.base

import shared.ChatCustomizeState
import app.ui.ChatroomOptions
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.im.messagelist.api.ability.ChatroomEventAbility
import com.ss.android.ugc.aweme.utils.ChatCustomizeMessageListViewModel

class CustomiseChatBubbleObserver(
    private val lazy: AssemVMLazy<ChatCustomizeState, ChatCustomizeMessageListViewModel>,
    private val chatroomEventAbility: Lazy<ChatroomEventAbility?>
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                if (lazy.value.bubbleChanged) {
                    // The flag is cleared before sending, so later resumes do not resend; it is
                    // cleared even when the ability resolves to null and nothing is sent.
                    lazy.value.bubbleChanged = false
                    chatroomEventAbility.value?.sendEvent(ChatroomOptions(false))
                }
            }

            else -> {}
        }
    }
}
