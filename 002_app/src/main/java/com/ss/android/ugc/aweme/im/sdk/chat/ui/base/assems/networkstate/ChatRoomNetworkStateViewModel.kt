/*
 * Tracks the chat room's network and message-send status as view state. In onPrepared it reports
 * INSUFFICIENT when the shared network monitor is not AVAILABLE and then registers its listener.
 * updateMessageState reports SEND_FAILED or SEND_SUC from the list it is given. onCleared
 * unregisters the listener.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.networkstate

import app.ui.ChatMessage2
import app.ui.ConfigCopier
import app.ui.FeatureFlags10
import app.ui.MessageUtils
import app.ui.NetworkInfoHolder
import app.ui.NetworkStateListener
import app.ui.ServiceStatus
import app.ui.ViewState

import com.bytedance.assem.arch.viewModel.AssemViewModel

class ChatRoomNetworkStateViewModel : AssemViewModel<ViewState>() {
    val networkMonitor: NetworkInfoHolder = FeatureFlags10.networkInfoHolder
    val networkStateListener: NetworkStateListener =
        NetworkStateListener(this)

    override fun defaultState(): ViewState {
        return ConfigCopier(0)
    }

    override fun onPrepared() {
        super.onPrepared()
        // The current status is checked before the listener is registered, so a monitor that is
        // already unavailable is reported at preparation.
        if (networkMonitor.status != ServiceStatus.AVAILABLE) {
            // 不可用
            setState { exposeListener(ServiceStatus.INSUFFICIENT) }
        }
        networkMonitor.registerListener(networkStateListener)
    }

    fun updateMessageState(list: List<ChatMessage2>) {
        // Only the first message that MessageUtils.shouldTrackStatus accepts decides the result;
        // an empty list, or one with no such message, returns without reporting.
        val message = list.firstOrNull { MessageUtils.shouldTrackStatus(it) } ?: return
        // A msgStatus of 1 counts as failed; any other value, such as 0 or 2, is reported as sent.
        if (message.msgStatus == 1) {
            withState {
                exposeListener(ServiceStatus.SEND_FAILED)
            }
        } else {
            withState {
                exposeListener(ServiceStatus.SEND_SUC)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        networkMonitor.unregisterListener(networkStateListener)
    }
}
