/*
 * Consumes the badge message-list view model's refresh flag when the lifecycle owner resumes, and
 * pushes a fresh ChatroomOptions through the chatroom event ability. Both lazies are first read on
 * a resume where a refresh is needed. needsRefresh and pendingState are cleared before posting, so
 * a second resume posts nothing until the flag is set again. A null ability skips the post, but
 * the flag is still consumed.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.base

import app.ui.ChatroomOptions
import app.ui.ViewState

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.im.messagelist.api.ability.ChatroomEventAbility
import com.ss.android.ugc.aweme.im.messagelist.api.wheedmbadge.WheeDmBadgeMessageListViewModel

class WheeDmBadgeRefreshObserver(
    private val viewModelLazy: AssemVMLazy<ViewState, WheeDmBadgeMessageListViewModel>,
    private val abilityLazy: Lazy<ChatroomEventAbility?>,
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                if (viewModelLazy.value.needsRefresh) {
                    viewModelLazy.value.needsRefresh = false
                    viewModelLazy.value.pendingState = null
                    abilityLazy.value?.postOptions(ChatroomOptions(
                        false,
                    ))
                }
            }

            else -> Unit
        }
    }
}
