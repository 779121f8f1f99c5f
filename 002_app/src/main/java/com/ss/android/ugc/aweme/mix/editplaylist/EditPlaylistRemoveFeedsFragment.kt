/*
 * Hosts the remove-feeds step of playlist editing as a fragment whose UI is built by
 * EditPlaylistRemoveFeedsFragmentAssem. onCreateView inflates the layout and registers the view
 * lifecycle as the view tree's lifecycle owner, and this fragment as its ViewModel store and
 * saved-state registry owner. onViewCreated then attaches the assem tree to that same view.
 */
package com.ss.android.ugc.aweme.mix.editplaylist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import com.bytedance.ies.foundation.fragment.BaseFragment
import helpers.HostActivity
import helpers.ViewUtils
import helpers.assemble
import helpers.bind
import online.lihon.tiktok.R

class EditPlaylistRemoveFeedsFragment : BaseFragment() {
    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiglMWE2LCw4OSMyMSHELIOSklOjt9DSElPR8/KTwgIDwnGiAhJjk2DiApLTwVOiQrJCo9PA=="
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configurePage {}
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        assemble(
            assemTreeProvider = {
                EditPlaylistRemoveFeedsFragmentAssem().attachTo(view)
            },
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = ViewUtils.inflate(inflater, R.layout.e2x, container, false) as? View
        // Any exception thrown while wiring the owners or binding the host activity is caught, and
        // the inflated view is still returned; a failed cast yields null.
        runCatching {
            view?.apply {
                ViewTreeLifecycleOwner.set(this, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(this, this@EditPlaylistRemoveFeedsFragment)
                setTag(R.id.view_tree_saved_state_registry_owner, this@EditPlaylistRemoveFeedsFragment)

                (activity as? HostActivity).bind()
            }
        }
        return view
    }
}
