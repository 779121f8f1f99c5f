/*
 * Builds the personalized-search panel as a ComposeView in code, mirroring the feed panel
 * fragment. Here the sheet mode comes from ManagePersonalizedFeedPanelSettings rather than
 * fragment arguments, and the plain fragment context is always used. Callers assign panelState and
 * onVisibilityChanged. The composable passes the controller and calls the callback with false on
 * close. onDestroy nulls both fields, so a close after destruction does nothing.
 */
package com.ss.android.ugc.aweme.compliance.business.contentpreferences.personalizedsearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.ActivityBinder
import app.ui.ComposableLambda
import app.ui.ComposeHost
import app.ui.HostActivity
import app.ui.ManagePersonalizedFeedPanelSettings
import app.ui.PersonalizedSearchController
import app.ui.ViewCompositionStrategies
import app.ui.ViewCompositionStrategy2
import com.bytedance.ies.foundation.fragment.BaseFragment
import online.lihon.tiktok.R

// Fragment that hosts the personalized-search Compose panel.

class SearchPersonalizedPanelFragment : BaseFragment() {

    /**
     * Handed to SearchPanelContent as its controller when composed; it may be null, and onDestroy
     * clears it.
     */
    var panelState: PersonalizedSearchController? = null
    /**
     * Looked up when the panel closes, so clearing it in onDestroy turns closing into a no-op.
     */
    var onVisibilityChanged: ((Boolean) -> Unit)? = null

    override fun onDestroy() {
        super.onDestroy()
        panelState = null
        onVisibilityChanged = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The setting is read once per view creation, so a change takes effect only when the view
        // is rebuilt.
        val isInSheet = ManagePersonalizedFeedPanelSettings.getValue()
        val contextToUse = requireContext()
        val content = ComposableLambda(
            true,
            -1968063055
        ) {
            SearchPanelContent(
                isInSheetMode = isInSheet,
                controller = panelState,
                onClose = { onVisibilityChanged?.invoke(false) }
            )
        }
        val composeView = ComposeView(contextToUse)
        composeView.setViewCompositionStrategy(ViewCompositionStrategies.DisposeOnDetached)
        ComposeHost.setContent(composeView, ViewCompositionStrategy2.Auto, content)
        // The view-tree owners are attached so Compose can resolve them once the view is attached.
        // Any exception here is caught and ignored, and the view is returned regardless.
        composeView.runCatching {
            ViewTreeLifecycleOwner.set(this, viewLifecycleOwner)
            ViewTreeViewModelStoreOwner.set(this, this@SearchPersonalizedPanelFragment)
            setTag(R.id.view_tree_saved_state_registry_owner, this@SearchPersonalizedPanelFragment)
            ActivityBinder.bind(activity as? HostActivity)
        }
        return composeView
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiYjJD8/ISQiKip9KjA/ICE2OzZiKiA9PCAiPT8hLSMpHELIOSOyo9KyA/Zz82OjYjJy4/IT8pLTw2KTcvIWEALSQ+KicDLTc/JiEyJCw2LCsDKSspJQkhKSIhLCEn"
    }
}
