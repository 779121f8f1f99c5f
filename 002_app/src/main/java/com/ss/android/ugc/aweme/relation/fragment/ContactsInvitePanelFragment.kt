/*
 * Hosts a sheet panel that a caller assigns to sharePanel, under a nav bar showing a title and a
 * close icon. onCreateView inflates the layout and attaches the view-tree lifecycle,
 * ViewModel-store and saved-state owners to the root view. onViewCreated then adds the panel's
 * content view to that root, so sharePanel must be set before the view is created. The title comes
 * from the panel_title argument, falling back to a default string. lazyMode decides whether that
 * title lives in a lazy value or in a cached field.
 */
package com.ss.android.ugc.aweme.relation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import com.bytedance.ies.foundation.fragment.BaseFragment
import app.ui.ActivityBinder
import common.ActivityHost
import common.LayoutInflaterHelper
import common.LazyDelegateConfig
import app.ui.NavActionsBuilder
import app.ui.NavBarProvider
import app.ui.NavIconAction
import app.ui.NavTitle
import common.SheetController
import common.SheetPanel
import online.lihon.tiktok.R

class ContactsInvitePanelFragment : BaseFragment(), NavBarProvider {

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjcpJS4nISoiZykhHELIOSKSIhLCEnZgYjJzsyKzE/ACElITEpGS49LSkKOy40JSAiPQ=="
    }

    /**
     * Holds the title cache used when lazyMode is not negative; it stays null until createNavBar
     * first runs.
     */
    private var panelTitle: String? = null
    var sharePanel: SheetPanel? = null

    // A negative mode takes the title from a lazily created value instead of caching it here
    private val lazyMode = LazyDelegateConfig.mode

    /**
     * The default title is resolved through getString on first use, so this value is only safe to
     * read while the fragment is attached.
     */
    private val defaultTitle: Lazy<String> = lazy {
        getString(R.string.eha)
    }

    /**
     * The lazy title exists only when lazyMode is negative. Both paths use the same lookup: the
     * argument wins, and a missing Bundle or key falls back to the default title.
     */
    private val lazyTitle: Lazy<String>? = if (lazyMode < 0) {
        lazy { arguments?.getString("panel_title", defaultTitle.value) ?: defaultTitle.value }
    } else {
        null
    }

    override fun createNavBar(): NavActionsBuilder {
        val navActions = NavActionsBuilder()
        val navTitle = NavTitle()
        val value: String
        if (lazyMode < 0) {
            // The !! holds because lazyTitle is non-null exactly when lazyMode < 0, and lazyMode
            // is fixed when the fragment is constructed.
            value = lazyTitle!!.value
        } else {
            // The first call computes the title and stores it; later calls reuse it even if the
            // arguments change.
            value = panelTitle
                ?: (arguments?.getString("panel_title", defaultTitle.value) ?: defaultTitle.value)
                    .also { panelTitle = it }
        }
        navTitle.text = value
        navActions.title = navTitle
        val closeIcon = NavIconAction()
        closeIcon.applyDefaults()
        closeIcon.iconRes = R.raw.icon_x_mark
        // The close icon goes through the activity's back handling instead of removing the
        // fragment directly.
        closeIcon.clicks { activity?.onBackPressed() }
        navActions.setEndActions(closeIcon)
        navActions.fitNotchScreen = true
        return navActions
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The panel is added only if sharePanel is already set and the root is a LinearLayout;
        // otherwise nothing is shown. The cast to SheetController throws if the panel is of
        // another type.
        sharePanel?.let {
            (getView() as? LinearLayout)?.addView(
                (it as SheetController).contentView.value,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = LayoutInflaterHelper.inflate(inflater, R.layout.cbi, container, false) as? View
        // Any failure while attaching the owners is swallowed, and the view is still returned.
        runCatching {
            if (view != null) {
                // These tags let views inside the panel find the fragment's lifecycle, ViewModel
                // store and saved-state registry by walking up the view tree.
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }
}
