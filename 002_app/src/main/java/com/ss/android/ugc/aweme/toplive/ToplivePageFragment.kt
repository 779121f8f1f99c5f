/*
 * Hosts the top-live page in a fragment. onCreateView inflates layout doa and, when that yields a
 * View, registers this fragment's view lifecycle, ViewModel store and saved-state owner on the
 * view tree and attaches the activity through ActivityBinder. onViewCreated then binds
 * LifecycleBinder to the view lifecycle.
 */
package com.ss.android.ugc.aweme.toplive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.LifecycleBinder
import app.ui.ViewUtils
import com.bytedance.android.livesdk.ui.BaseFragment
import online.lihon.tiktok.R

class ToplivePageFragment : BaseFragment() {

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjEjHELIOSOSM6PiBiHSAjJCw6LB8yLyAKOy40JSAiPQ=="
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Passed as a lambda, so viewLifecycleOwner is read only when LifecycleBinder invokes it,
        // not at bind time.
        LifecycleBinder.bind(this) {
            viewLifecycleOwner
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = ViewUtils.inflate(inflater, R.layout.doa, container, false) as? View
        // Any exception thrown by these steps is caught and dropped, and the view is still
        // returned; a failure midway leaves the later steps undone. An activity that is not an
        // ActivityHost reaches attach as null.
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this@ToplivePageFragment)
                view.setTag(
                    R.id.view_tree_saved_state_registry_owner,
                    this@ToplivePageFragment,
                )
                ActivityBinder.attach(activity as? ActivityHost)
            }
        }
        return view
    }
}
