/*
 * Fragment that hosts the read-user list. It inflates layout ckw and attaches its view lifecycle,
 * view-model store and saved-state owner to the view tree, so view-level components inside can
 * resolve them. It also supplies a visible nav bar with a title and a close icon that finishes the
 * activity. Once the view is created, LifecycleBinder delivers the ReadUserListArgs into
 * userListHost.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.feature.read.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.LifecycleBinder
import app.ui.NavAction
import app.ui.NavActionsBuilder
import app.ui.NavBarProvider
import app.ui.NavIconAction
import app.ui.NavTitle
import app.ui.ReadUserListArgs
import app.ui.ViewUtils
import com.bytedance.ies.foundation.fragment.BaseFragment
import online.lihon.tiktok.R

class ReadUserListFragment : BaseFragment(), NavBarProvider {

    companion object {
        @JvmField
        val _pnsPageId: String =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiwhZzw3I2svIS4nZiHELIOSMpKDsmOiBiOyoyLGs5IGEBLSQoHDw2OgklOjsVOiQrJCo9PA=="
    }

    var userListHost: ReadUserListArgs? = null

    override fun getNavBarConfig(): NavActionsBuilder {
        val config = NavActionsBuilder()
        val title = NavTitle()
        // The title text comes from a string resource referenced by its numeric id.
        title.text = getString(2131836135)
        config.title = title
        val closeAction = NavIconAction()
        closeAction.applyDefaultStyle()
        closeAction.iconRes = R.raw.icon_x_mark_small
        closeAction.enabled = true
        // Uses activity?., so a click after the fragment is detached does nothing.
        closeAction.setOnClickListener { activity?.finish() }
        config.setActions(arrayOf<NavAction>(closeAction))
        config.visible = true
        return config
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each value that LifecycleBinder delivers replaces the stored args.
        LifecycleBinder.bind(this) { userListHost = it }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View? = ViewUtils.inflate(inflater, R.layout.ckw, container, false)
        // Any exception from the view-tree setup is caught here, so the inflated view is still
        // returned.
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this@ReadUserListFragment)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this@ReadUserListFragment)
                // A null is passed when the activity is not an ActivityHost.
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }
}
