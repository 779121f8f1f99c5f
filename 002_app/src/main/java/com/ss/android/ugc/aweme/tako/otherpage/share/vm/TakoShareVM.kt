/*
 * Keeps share data for a view model: a default state built from ViewModelState(0), a mutable list
 * of chat items and the share text. Callers register callbacks that run on firstSignal or
 * secondSignal changes of ShareState.
 */
package com.ss.android.ugc.aweme.tako.otherpage.share.vm

import com.bytedance.assem.arch.viewModel.AssemViewModel
import app.ui.ChatItem2
import common.RequestHelper
import common.ShareState
import common.ViewModelState

class TakoShareVM : AssemViewModel<ShareState>() {

    override fun defaultState(): ShareState {
        return ViewModelState(0)
    }

    val nextRequest = RequestHelper(this) { }

    val shareHelper: Any? by lazy {
        null
    }

    val items: MutableList<ChatItem2> = ArrayList()

    var shareText: String = ""

    fun subscribeFirstState(thaw: () -> Unit) {
        this.selectSubscribe(ShareState::firstSignal) { thaw() }
    }

    fun subscribeSecondState(thaw: () -> Unit) {
        this.selectSubscribe(ShareState::secondSignal) { thaw() }
    }
}
