/*
 * Holds the loading flag and text for the message request screen, changing each field through
 * copy-based setState.
 */
package com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.vm

import com.bytedance.assem.arch.viewModel.AssemViewModel
import app.ui.LoadingAbilityVM
import common.MessageRequestLoadingState

class MessageRequestLoadingAbilityVM : AssemViewModel<MessageRequestLoadingState>(), LoadingAbilityVM {

    override fun showLoadingState() {
        setState {
            copy(isLoading = true)
        }
    }

    /**
     * Clears only isLoading and leaves loadingText as it was.
     */
    override fun showEmptyState() {
        setState {
            copy(isLoading = false)
        }
    }

    override fun updateLoadingText(loadingText: String) {
        setState {
            copy(loadingText = loadingText)
        }
    }

    override fun defaultState(): MessageRequestLoadingState = MessageRequestLoadingState()
}
