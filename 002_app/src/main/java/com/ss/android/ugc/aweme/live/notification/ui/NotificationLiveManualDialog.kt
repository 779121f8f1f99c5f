/*
 * Shows a full-screen page whose content area gets a caller-chosen minimum height, a navigation
 * bar with a back chevron and title, and a fixed text in a title view. onCreateView inflates the
 * layout and attaches the fragment as view-tree owner; onViewCreated then fills it in. The nav bar
 * and title view are looked up lazily from the fragment's view, cached in fields, and cleared in
 * onDestroyView, so each new view hierarchy is searched again.
 */
package com.ss.android.ugc.aweme.live.notification.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.ActivityBinder
import app.ActivityHost
import app.ui.NavActionsBuilder
import app.ui.NavIconAction
import app.ui.NavTitle
import app.ViewUtils
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import online.lihon.tiktok.R

/**
 * minHeight becomes the content view's minimum height in onViewCreated; the default 0 sets no
 * minimum.
 */
class NotificationLiveManualDialog(@JvmField val minHeight: Int = 0) : Fragment() {
    /**
     * Cached in onViewCreated from the current view and set back to null in onDestroyView, so a
     * view from an earlier hierarchy is never reused.
     */
    @JvmField
    var navBar: TuxNavBar? = null

    @JvmField
    var titleView: TuxTextView? = null

    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contentView: View

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        // Inflated with attachToRoot false, because the fragment manager adds the returned view to
        // its container itself.
        val view = ViewUtils.inflate(inflater, R.layout.dhe, group, false)
        // Attaches the view tree owners; failures are ignored.
        runCatching {
            ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
            ViewTreeViewModelStoreOwner.set(view, this)
            view.setTag(R.id.view_tree_saved_state_registry_owner, this)
            ActivityBinder.bind(activity as? ActivityHost)
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        navBar = null
        titleView = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        contentView = view.findViewById(R.id.uu5)
        contentView.minimumHeight = minHeight
        val navIconAction = NavIconAction()
        navIconAction.applyDefaults()
        navIconAction.iconRes = R.raw.icon_chevron_left_ltr
        // Back is delegated to the host activity; when the fragment is detached, activity is null
        // and the click does nothing.
        navIconAction.setOnClick { activity?.onBackPressed() }
        val navTitle = NavTitle()
        navTitle.title = getString(R.string.ilf)
        val navActionsBuilder = NavActionsBuilder()
        navActionsBuilder.setStartAction(navIconAction)
        navActionsBuilder.title = navTitle
        navActionsBuilder.showDivider = true
        // Reads the cached field first, so the view lookup runs once per view hierarchy.
        var tuxNavBar = this.navBar
        if (tuxNavBar == null) {
            tuxNavBar = getView()?.findViewById<TuxNavBar>(R.id.prm)
            this.navBar = tuxNavBar
        }
        // The layout must contain a TuxNavBar with id prm; if it does not, the !! throws
        // NullPointerException.
        tuxNavBar!!.setNavActions(navActionsBuilder)
        var tuxTextView = this.titleView
        if (tuxTextView == null) {
            tuxTextView = getView()?.findViewById<TuxTextView>(R.id.q88)
            this.titleView = tuxTextView
        }
        // Like the nav bar, the layout must contain id q88, or the !! throws.
        tuxTextView!!.setText(R.string.idr)
    }

    companion object {
        /**
         * Constant kept as written; nothing in this class reads it.
         */
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiklPyp9Jio4ICk6KyHELIOSQ4ICA9ZjAlZwE8PCwqICwyPCwjJwM6PiABKCEmKSkIIC4/JyI="
    }
}
