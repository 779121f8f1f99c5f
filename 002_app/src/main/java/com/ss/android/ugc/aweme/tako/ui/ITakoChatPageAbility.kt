/*
 * Declares what a chat page offers as an Ability2: its container views, input and list state
 * snapshots, enter parameters and page context. It also covers calls to mark the chat ready, show
 * or hide loading, set or clear a back-press interceptor, request an update with a completion
 * callback, and reset or release the page.
 */
package com.ss.android.ugc.aweme.tako.ui

import android.view.View
import android.view.ViewGroup
import app.ui.Ability2
import app.ui.ChatPageState
import app.ui.GravityFrameLayout
import app.ui.MainInputSnapshot
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams
import com.ss.android.ugc.aweme.tako.model.TakoPageContext

interface ITakoChatPageAbility : Ability2 {
    val contentContainer: ViewGroup
    val chatHost: GravityFrameLayout
    val chatState: MainInputSnapshot
    val chatListState: ChatPageState

    val enterParams: TakoEnterParams?
    val pageContext: TakoPageContext

    fun release()

    fun setChatReady(ready: Boolean)

    fun setBackPressInterceptor(interceptor: (() -> Boolean)?)

    fun requestUpdate(position: Int?, onComplete: () -> Unit)

    fun refreshData()

    fun showLoading()

    fun hideLoading()

    fun getInputArea(): View?

    fun isChatReady(): Boolean

    fun dismissPanel()

    fun clearToInitialState()
}
