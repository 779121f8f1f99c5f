/*
 * Hosts the watch-later history page: it inflates its layout and links the root view to this
 * fragment's lifecycle, ViewModel store and saved-state registry, so content bound later can find
 * them. It also pairs with the shared live player from IPullStreamService. On resume it registers
 * a mute filter, marks the page visible and sets a playback scene. On pause it removes that same
 * filter and marks the page hidden.
 */
package com.ss.android.ugc.aweme.live.toplives.watchlater

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.SAFTikTokFragment
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.MuteInverter
import app.ui.PageAnnotation
import app.ui.ServiceLocator7
import app.ui.ThemeHelper
import app.ui.ViewUtils
import app.ui.bindContent
import com.bytedance.android.live.livepullstream.api.IPullStreamService
import online.lihon.tiktok.R

@PageAnnotation
class LiveWatchLaterHistoryFragment : SAFTikTokFragment() {
    init {
        MS { }
    }

    /**
     * One instance is kept for the fragment's lifetime so onPause unregisters the exact object
     * that onResume registered.
     */
    val muteFilter = MuteInverter()

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiklPyp9PCo8JSYlLTZiPiHELIOS4nKy0gKDs2OmsAIDk2HyQ4KicfKTEpOwc6OzEjOzYVOiQrJCo9PA=="
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before onCreateView, so the layout inflated there uses the theme set here.
        context?.setTheme(ThemeHelper.currentThemeResId())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = ViewUtils.inflate(inflater, R.layout.gub, container, false)

        // Any exception during the owner wiring or activity binding is swallowed, and the root is
        // still returned; a null root skips the wiring.
        runCatching {
            if (root != null) {
                root.setViewTreeLifecycleOwner(viewLifecycleOwner)
                root.setViewTreeViewModelStoreOwner(this)
                root.setTag(R.id.view_tree_saved_state_registry_owner, this)

                ActivityBinder.bind(activity as? ActivityHost)
            }
        }

        return root
    }

    override fun onPause() {
        super.onPause()
        // If the service, its listener or the player is missing, the pause step is skipped.
        ServiceLocator7.getService(IPullStreamService::class.java)?.let { service ->
            service.getPlayerListener()?.player?.let { player ->
                player.unRegisterMuteFilter(muteFilter)
                player.setPageVisible(false)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val service = ServiceLocator7.getService(IPullStreamService::class.java)
        if (service != null) {
            val player = service.getPlayerListener()?.player
            if (player != null) {
                player.registerMuteFilter(muteFilter)
                player.setPageVisible(true)
                // The player's own tag is passed back together with this page's scene name.
                player.setPlayerScene(player.getPlayerTag(), "watch_later_history", true)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindContent { }
    }
}
