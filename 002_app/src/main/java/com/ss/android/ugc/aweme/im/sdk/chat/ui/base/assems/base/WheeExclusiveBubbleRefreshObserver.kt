/*
 * On resume, marks the conversation's exclusive bubble as shown and runs resumeAction when the
 * view model has a pending refresh or the trimmed conversation key was waiting in the registry's
 * pending set. On destroy, clears the registry's current key and value only when they belong to
 * this conversation, so another conversation's entry stays untouched.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.base

import app.ui.ViewState
import app.ui.ExclusiveBubbleRegistry
import app.ui.ExclusiveBubbleTracker

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.im.messagelist.api.wheeexclusive.WheeExclusiveBubbleMessageListViewModel

class WheeExclusiveBubbleRefreshObserver(
    private val conversationKey: String,
    private val resumeAction: () -> Unit,
    private val viewModelLazy: AssemVMLazy<ViewState, WheeExclusiveBubbleMessageListViewModel>
): LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                ExclusiveBubbleTracker.markShown(conversationKey)
                // Short-circuit: when pendingRefresh is true the key is not removed from
                // pendingKeys, so it stays queued and triggers resumeAction again on a later
                // resume.
                if (viewModelLazy.value.pendingRefresh
                    || ExclusiveBubbleRegistry.pendingKeys.remove(conversationKey.trim())
                ) {
                    resumeAction()
                }
            }

            Lifecycle.Event.ON_DESTROY -> {
                if (ExclusiveBubbleRegistry.currentKey == conversationKey.trim()) {
                    ExclusiveBubbleRegistry.currentKey = null
                    ExclusiveBubbleRegistry.currentValue = null
                }
            }

            else -> Unit
        }
    }
}
