/*
 * Hosts the inbox archive page as a fragment. It inflates the page layout and registers itself as
 * lifecycle, view model store and saved-state owner on the root view, so view-tree lookups resolve
 * to it. It reports when it is recreated from saved state and adds a back callback that steps
 * aside for the next handler.
 */
package com.ss.android.ugc.aweme.im.chatlist.impl.feature.archive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.AccountService2
import app.ui.ActivityBinder
import app.ui.CopyLinkContext
import app.ui.HostActivity
import app.ui.PageAnnotation
import app.ui.ViewUtils
import app.ui.withFragmentScope
import com.bytedance.assem.arch.viewModel.assemViewModel
import com.bytedance.ies.foundation.fragment.BaseFragment
import online.lihon.tiktok.R

@PageAnnotation
class InboxArchiveFragment : BaseFragment() {

    val archivePageVM: ArchivePageViewModel by assemViewModel(ArchivePageViewModel::class)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitleRes { }
        activityConfiguration { }

        if (savedInstanceState != null) {
            // Sent only on recreation, with the current inbox mode's mobValue.
            AccountService2.eventSender().sendEvent("archive_page_recreate", mapOf("inbox_mode" to CopyLinkContext.shared.current().mobValue))
        }
        activity?.onBackPressedDispatcher?.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Disabling first keeps the re-dispatched back press from reaching this callback
                // again, so it goes to the next enabled handler or the default.
                isEnabled = false
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        })

        withFragmentScope { }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = ViewUtils.inflate(inflater, R.layout.d_h, container, false)
        // Any failure while binding is swallowed, and the inflated view is still returned.
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this@InboxArchiveFragment)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this@InboxArchiveFragment)
                ActivityBinder.bind(activity as? HostActivity)
            }
        }
        return view
    }

    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiwhZyw7KTEgIDwnZiwhHELIOSOSN9LiAtPTohLWstOyw7ITMpZwY9Kio0CD0wICw6LAkhKSIhLCEn"
    }
}
