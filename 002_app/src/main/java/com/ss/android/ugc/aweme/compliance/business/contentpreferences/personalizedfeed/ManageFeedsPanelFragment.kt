/*
 * Builds the personalized-feed panel as a ComposeView in code rather than from a layout. The
 * composable reads panelState and wires its close action to onVisibilityChanged, so callers assign
 * both on the fragment. The closure looks the callback up each time it runs. The view-tree owners
 * are attached after setContent, and a failure there is swallowed so the view is still returned.
 * onDestroy nulls both fields, which turns a later close into a no-op.
 */
package com.ss.android.ugc.aweme.compliance.business.contentpreferences.personalizedfeed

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
import app.ui.PersonalizedFeedController
import app.ui.ThemedContext
import app.ui.ViewCompositionStrategies
import app.ui.ViewCompositionStrategy2
import com.bytedance.ies.foundation.fragment.BaseFragment
import online.lihon.tiktok.R

// Fragment that hosts the personalized-feed Compose panel.

class ManageFeedsPanelFragment : BaseFragment() {

    /**
     * Passed to the panel as its controller when the content is composed; it may be null, and
     * onDestroy clears it.
     */
    var panelState: PersonalizedFeedController? = null
    /**
     * Called with false when the panel asks to close; null means the close is ignored.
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
        // Without arguments the panel is shown in a sheet
        val isInSheet = arguments?.getBoolean("is_in_sheet") ?: true
        // In a sheet, the fragment's own context is used. Otherwise the activity is wrapped with
        // the y0 style.
        val contextToUse = if (isInSheet) requireContext() else ThemedContext(activity, R.style.y0)
        val content = ComposableLambda(
            true,
            -1561456577
        ) {
            PersonalizedFeedPanel(
                controller = panelState,
                insheet = isInSheet,
                onClose = { onVisibilityChanged?.invoke(false) }
            )
        }
        val composeView = ComposeView(contextToUse)
        composeView.setViewCompositionStrategy(ViewCompositionStrategies.DisposeOnDetached)
        ComposeHost.setContent(composeView, ViewCompositionStrategy2.Auto, content)
        // The lifecycle, ViewModel store and saved-state registry owners are set on the view so
        // Compose can find them once attached. Any exception is caught and dropped.
        composeView.runCatching {
            ViewTreeLifecycleOwner.set(this, viewLifecycleOwner)
            ViewTreeViewModelStoreOwner.set(this, this@ManageFeedsPanelFragment)
            setTag(R.id.view_tree_saved_state_registry_owner, this@ManageFeedsPanelFragment)
            ActivityBinder.bind(activity as? HostActivity)
        }
        return composeView
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiYjJD8/ISQiKip9KjA/ICE2OzZiKiA9PCAiPTHELIOS8hLSMpOyo9KyA/Zz82OjYjJy4/IT8pLSk2LSFiBC49KSIpDyo2LDYcKCE2JAM+KCg+LSs4"
    }
}
