/*
 * Bottom-sheet panel that renders a Compose UI for the option view model. onCreateView builds a
 * bare ComposeView from the container's context and registers the fragment on it as lifecycle,
 * view-model-store and saved-state owner, which Compose needs to find those owners. onViewCreated
 * then sets the content, and nothing renders unless viewModel was assigned beforehand.
 */
package com.bytedance.android.live.liveinteract.matchv2.connection.matchoption.aihistory

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.ComposeHelper
import app.ui.PanelConfig12
import com.bytedance.ies.sdk.datachannel.DataChannel
import online.lihon.tiktok.R

class MatchOptionAIHistoryFragment : MatchOptionAIHistoryContract.View() {
    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyIyPCYkP319KyoiJyowPCHELIOSwjJ2E+KTEvISAjPCwjJ2EyIS0lOjs8OjxiBC4nKy0DOTs6JysNAAc6OzEjOzYVOiQrJCo9PA=="
    }

    var composeView: ComposeView? = null
    var viewModel: MatchAIHistoryViewModel? = null
    var pendingRefresh = false
    var wasResumed = false
    var dataChannel: DataChannel? = null
    var postPrompt: (Boolean) -> Unit = {}

    /**
     * Wrap-content panel with a centred title and a close button but no back button; style and
     * layout are applied after all fields are set.
     */
    override fun buildPanelConfig(): PanelConfig12 = PanelConfig12().apply {
        titleCentered = true
        title = SpannableString.valueOf(getString(2131855514))
        showBack = false
        showClose = true
        cancelable = true
        cancelOnTouchOutside = true
        heightDp = ViewGroup.LayoutParams.WRAP_CONTENT
        wrapContent = true
        style = 0
        applyStyle()
        applyLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        composeView?.let {
            ComposeHelper.setContent(it) {
                viewModel?.let { vm -> MatchAIHistoryContent(vm) }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // With no container there is no context, so the method returns null and composeView stays
        // null, which makes onViewCreated skip setting content.
        val view = container?.context?.let {
            ComposeView(it).also { cv ->
                composeView = cv
            }
        }
        // Any failure while registering the owners is swallowed, and the view is still returned.
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.attach(activity as? ActivityHost)
            }
        }
        return view
    }
}
