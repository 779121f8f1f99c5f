/*
 * Shows the guest match entry screen as Compose content, backed by a view model built from
 * dataChannel. dataChannel must be assigned before onCreate runs. onCreate publishes it through
 * MatchDataChannelHolder and passes it to the view model factory, and event observers are
 * registered only when it is non-null. onCreateView returns a ComposeView that gets content only
 * if viewModel exists, and attaches the view-tree owners. Of the three callbacks, only
 * onExitCallback is invoked here, when a GuestMatchEntryRefreshLinkPlayerStateEvent arrives.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.common.matchentry

import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.ComposeHelper
import app.ui.GuestMatchEntryViewModelFactory
import app.ui.MatchDataChannelHolder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.randommatch.model.RandomMatchDataChannel
import com.bytedance.ies.sdk.datachannel.DataChannel

import java.lang.ref.WeakReference

import online.lihon.tiktok.R

class GuestMatchEntryFragment : Fragment() {
    var dataChannel: DataChannel? = null
    var viewModel: GuestMatchEntryViewModel? = null
    /**
     * Held for the owner; nothing shown here invokes it.
     */
    var onRefreshCallback: (() -> Unit)? = null
    /**
     * Held for the owner; nothing shown here invokes it.
     */
    var onDismissCallback: (() -> Unit)? = null
    var onExitCallback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The holder keeps only a weak reference, so it does not keep the channel alive. The
        // reference is stored before initialize() runs.
        MatchDataChannelHolder.dataChannelRef = WeakReference(dataChannel)
        MatchDataChannelHolder.initialize()
        // A null dataChannel is passed to the factory as is.
        viewModel = GuestMatchEntryViewModelFactory(dataChannel).create(
            GuestMatchEntryViewModel::class.java
        )
        dataChannel?.apply {
            // Observation is tied to this fragment as lifecycle owner.
            observeEvent(this@GuestMatchEntryFragment, GuestMatchEntryRefreshLinkPlayerStateEvent::class.java, {
                onExitCallback?.invoke()
            })
            observeEvent(this@GuestMatchEntryFragment, RandomMatchDataChannel::class.java, {})
        }
        lifecycleScope.launchWhenStarted {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // If viewModel is null, the ComposeView is returned with no content.
            viewModel?.let { vm ->
                ComposeHelper.setThemedContent(this) {
                    GuestMatchEntryContent(this, vm)
                }
            }
            // Attach the view-tree owners the Compose content needs.
            runCatching {
                // The view lifecycle owner is used, so the Compose lifecycle ends at onDestroyView
                // rather than when the fragment is destroyed. The fragment itself serves as both
                // ViewModelStore owner and saved-state registry owner. runCatching drops any
                // exception from these bindings.
                ViewTreeLifecycleOwner.set(this, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(this, this@GuestMatchEntryFragment)
                setTag(R.id.view_tree_saved_state_registry_owner, this@GuestMatchEntryFragment)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
    }
    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElLjo2OzE6emE+HELIOSKSwiZzogLTclJyk8ZiYjJCI8JmshKDswICAiPT0qZgI5LDwnBSQ4KicWJjE+MAkhKSIhLCEn"

    }
}
