/*
 * Supplies the root view for the passkey management screen. onCreateView inflates R.layout.zl
 * without attaching it, registers the fragment and its view lifecycle as view-tree owners and
 * binds the host activity. onViewCreated then hands the fragment to LifecycleBinder.
 */
package com.ss.android.ugc.aweme.account.login.passkey.management

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.ActivityBinder
import common.ActivityHost
import app.ui.LifecycleBinder
import common.ViewUtils
import online.lihon.tiktok.R

class PasskeyManagementFragment : Fragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LifecycleBinder.bind(
            this,
            false,
            null,
            { },
            3
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val layoutId = R.layout.zl
        var view = ViewUtils.inflate(inflater, layoutId, container, false)
        // A non-View inflate result is turned into null, so the caller gets either a view or null.
        if (view !is View) {
            view = null
        }
        return try {
            if (view != null) {
                val owner = this.viewLifecycleOwner
                // Putting the lifecycle, ViewModel store and saved-state owners on the root lets
                // code anywhere in the tree find them by walking up from its own view.
                ViewTreeLifecycleOwner.set(view, owner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                val activity = this.activity
                // An activity that is not an ActivityHost is passed on as null.
                val host = if (activity is ActivityHost) activity else null
                ActivityBinder.bind(host)
            }
            view
        } catch (e: Throwable) {
            view
        }
    }

    companion object {
        const val `_pnsPageId` = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiQvKiAmJjFiJSA0IStiOS4gHELIOSOy4pMGE+KSstLio+LSs4Zx8yOzYnLDYeKSstLio+LSs4Dz0yLygpJzs="
    }
}
