/*
 * Declares the contract for match AI commentary. A service is started against a DataChannel with a
 * source string, and commentary is loaded and the switch state updated through a ChannelListener.
 * Listeners are bound per channel. Callers can query isEnabled and isActive, toggle auto play and
 * show a confirm dialog, and unbind and stopService cover teardown.
 */
package com.bytedance.android.live.liveinteract.match.service

import android.content.Context
import app.ui.ChannelListener
import app.ui.CommentaryListener
import app.ui.CommentaryStateListener
import app.ui.IBaseService
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.jvm.internal.AFwS182S0000000_18_I1

/**
 * AI 解说服务
 */
interface IMatchAICommentaryService : IBaseService {

    fun startService(dataChannel: DataChannel, source: String)

    fun showConfirmDialog(
        context: Context,
        title: String,
        content: String,
        confirmText: String,
        cancelText: String,
        onConfirm: () -> Unit,
        onCancel: () -> Unit
    )

    fun loadCommentary(dataChannel: DataChannel, channelListener: ChannelListener, callback: AFwS182S0000000_18_I1)

    fun stopService()

    fun unbind(dataChannel: DataChannel)

    fun updateSwitchState(enabled: Boolean, dataChannel: DataChannel, channelListener: ChannelListener)

    fun bindListener(dataChannel: DataChannel, channelListener: ChannelListener, listener: (Boolean) -> Unit)

    fun isEnabled(): Boolean

    fun setListeners(commentaryListener: CommentaryListener, stateListener: CommentaryStateListener)

    fun isActive(): Boolean

    fun switchAutoPlay(auto: Boolean)
}
