/*
 * Hosts the calendar tab as its own fragment. onCreateView inflates its layout, registers the
 * fragment as the view tree's lifecycle, view-model-store and saved-state owner, and binds the
 * activity host. onViewCreated then assembles StoryArchiveV2CalendarContent2 into that view.
 * runCatching swallows failures during owner registration, so the inflated view is still returned.
 */
package com.ss.android.ugc.aweme.story.archive2.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import common.ActivityHost
import common.ActivityHostBinder
import common.ViewUtils
import common.assemble
import com.bytedance.ies.foundation.fragment.BaseFragment
import online.lihon.tiktok.R

class StoryArchiveV2CalendarFragment : BaseFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so the owners registered there are in place when the content is
        // assembled.
        assemble {
            content(StoryArchiveV2CalendarContent2::class)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        return (ViewUtils.inflate(inflater, R.layout.fhm, group, false) as? View).also { view ->
            runCatching {
                if (view != null) {
                    ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                    ViewTreeViewModelStoreOwner.set(view, this)
                    view.setTag(R.id.view_tree_saved_state_registry_owner, this)

                    ActivityHostBinder.apply(activity as? ActivityHost)
                }
            }
        }
    }

    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjY4Jj0qZiQ+Kic6PiB+ZyHELIOSwyJCAiLS4hZhY4Jj0qCTcvISYlLRN+Ci4/LSsoKD0VOiQrJCo9PA=="
    }
}
