/*
 * Hosts the playlist-editing screen: it inflates the screen layout, attaches this fragment to the
 * root view as its lifecycle owner, view-model store owner and saved-state registry tag, and binds
 * the hosting activity. After the view is created, LifecycleBinder receives the fragment as owner
 * and the inflated view as root.
 */
package com.ss.android.ugc.aweme.mix.editplaylist

import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.LifecycleBinder
import app.ui.ViewUtils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.ies.foundation.fragment.BaseFragment

import online.lihon.tiktok.R

class EditPlaylistFragment : BaseFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        zS { }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = ViewUtils.inflate(inflater,
            R.layout.e2t, container, false) as? View
        // Any exception during owner setup is swallowed, and the view is still returned; a result
        // that is not a View yields null.
        runCatching {
            view?.let {
                ViewTreeLifecycleOwner.set(it, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(it, this)
                it.setTag(R.id.view_tree_saved_state_registry_owner, this)
                // Receives null when the activity is not an ActivityHost.
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LifecycleBinder.bind(this) {
            content<View> {
                owner(this@EditPlaylistFragment)
                rootView(view)
            }
        }
    }
    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiglMWE2LCHELIOSw4OSMyMSklOjt9DSElPR8/KTwgIDwnDjctLiI2JjE="
    }

}
