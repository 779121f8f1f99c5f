/*
 * Fragment that hosts the archive settings page. It inflates the layout and registers itself and
 * its view lifecycle as the lifecycle, ViewModel-store and saved-state owners on the root view, so
 * that view-tree lookups resolve to this fragment. Back presses are forwarded to the activity.
 * When the arguments carry enter_method, an enter event is sent with the current inbox mode.
 */
package com.ss.android.ugc.aweme.im.chatlist.impl.feature.archive.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import com.bytedance.ies.foundation.fragment.BaseFragment
import app.ui.ActivityBinder
import common.EventServices
import common.HostActivity
import common.InboxModeExperiment
import common.LayoutInflaterProxy
import app.ui.LifecycleBinder
import app.ui.PageAnnotation
import common.PnsPageInitializer
import online.lihon.tiktok.R

@PageAnnotation
class ArchiveSettingFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        LayoutInflaterProxy.inflate(
            inflater,
            R.layout.d_i,
            container,
            false
        ).also {
            // Any exception from the owner binding is swallowed. The inflated view is still
            // returned, but it may be missing some owners.
            runCatching {
                (it as? View)?.let { root ->
                    ViewTreeLifecycleOwner.set(root, viewLifecycleOwner)
                    ViewTreeViewModelStoreOwner.set(root, this)
                    // The saved-state owner is set through the raw view-tag id rather than through
                    // a helper.
                    root.setTag(R.id.view_tree_saved_state_registry_owner, this)
                    ActivityBinder.bind(activity as? HostActivity)
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pageConfiguration {
        }
        activityConfiguration {
        }
        // The back callback is forwarded to the activity. If the fragment is detached, activity is
        // null and nothing happens.
        LifecycleBinder.bind(this) {
            activity?.onBackPressed()
        }
        // 上报进入归档设置页埋点
        arguments?.getString("enter_method")?.let { enterMethod ->
            EventServices.eventSender().sendEvent(
                "enter_archive_setting_page",
                mapOf(
                    "inbox_mode" to InboxModeExperiment.currentMode().mobValue,
                    "enter_method" to enterMethod
                )
            )
        }
    }

    companion object {
        /**
         * Exposed as a plain static field for Java callers.
         */
        @JvmField
        val _pnsPageId: String = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiwhZyw7KTEgIDwnZiwhOSN9LiAtHELIOSPTohLWstOyw7ITMpZzw2PDElJyggZgQ+Kic6PiAfLDsnISsrDz0yLygpJzs="

        /**
         * Runs once, when the companion is initialized together with the fragment class.
         */
        init {
            PnsPageInitializer()
        }
    }
}
