/*
 * Shows one song list inside a dark-mode fragment. onCreateView reads the name and albumId from
 * arguments and gets song-list and playlist ViewModels scoped to the activity, so other fragments
 * in the same activity share them. onViewCreated builds a BGMSongAdapter from those pieces,
 * scrolls to the stored index from songIndexMap, and launches the load and observe coroutines.
 * onResume relaunches a resume task, picks between the loading view and the list, refreshes the
 * count label, and creates a DelayedPageLoader once. An albumId of -1 marks a list whose count
 * showSongCount stores in selectedIndex for reuse on resume.
 */
package com.bytedance.android.live.effect.music

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.BGMLoadSongsTask
import app.ui.BGMObserveTask
import app.ui.BGMPlaylistViewModelFactory
import app.ui.BGMResumeTask
import app.ui.BGMSongAdapter
import app.ui.BGMSongListViewModelFactory
import app.ui.CoroutineLauncher
import app.ui.DelayedPageLoader
import app.ui.GiftRecyclerView
import app.ui.PlaylistRepository
import app.ui.ResourceUtils
import app.ui.SongListType
import app.ui.SongRepository
import app.ui.StyledTextView
import app.ui.ViewUtils
import app.ui.ViewUtils4
import com.bytedance.android.livesdk.ui.EnforceDarkModeFragment
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.jvm.internal.AwS551S0100000_17_I1
import kotlin.jvm.internal.AwS582S0100000_17_I1
import online.lihon.tiktok.R

open class BGMListFragment : EnforceDarkModeFragment() {
    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiLCHELIOSk1LSY4ZyImOywvZw0UBQklOjsVOiQrJCo9PA=="
    }

    /**
     * Must be assigned before onCreateView, because it is passed into both ViewModel factories
     * there.
     */
    @JvmField
    var dataChannel: DataChannel? = null

    @JvmField
    var songListViewModel: BGMSongListViewModel? = null

    @JvmField
    var playlistViewModel: BGMPlaylistViewModel? = null

    @JvmField
    var albumId: Long = 0L

    @JvmField
    var songAdapter: BGMSongAdapter? = null

    @JvmField
    var scrollTimer: DelayedPageLoader? = null

    /**
     * -1 means showSongCount has not stored a count yet; only lists with albumId -1 ever change
     * it.
     */
    @JvmField
    var selectedIndex: Int = -1

    @JvmField
    var emptyView: View? = null

    @JvmField
    var songListName: String = ""

    @JvmField
    var songCountView: StyledTextView? = null

    @JvmField
    var songRecyclerView: GiftRecyclerView? = null

    @JvmField
    var loadingView: View? = null

    /**
     * Writes the count into the label. For albumId -1 it also keeps the count, so
     * showSongCount(12) sets selectedIndex to 12 and onResume later shows the list and calls this
     * again with 12.
     */
    fun showSongCount(index: Int) {
        songCountView?.text = ResourceUtils.getString(R.string.hrn, index)
        if (albumId == -1L) {
            selectedIndex = index
        }
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        songListName = arguments?.getString("name") ?: ""
        // Bundle.getLong returns 0 when the key is missing, and null arguments also give 0L.
        albumId = arguments?.getLong("albumId") ?: 0L
        songListViewModel = activity?.let {
            // Activity scope means a ViewModel that already exists is reused and this factory is
            // ignored, so the dataChannel from the first creation stays in effect.
            ViewModelProviders.of(it, BGMSongListViewModelFactory(SongRepository(), dataChannel))
                .get(BGMSongListViewModel::class.java)
        }
        playlistViewModel = activity?.let {
            ViewModelProviders.of(it, BGMPlaylistViewModelFactory(PlaylistRepository(), dataChannel))
                .get(BGMPlaylistViewModel::class.java)
        }
        val view = ViewUtils.inflate(inflater, R.layout.g7y, container, false) as? View
        // Attach the view tree owners; failures here are ignored
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        emptyView = view.findViewById(R.id.rfj)
        songCountView = view.findViewById(R.id.rfl)
        songRecyclerView = view.findViewById(R.id.u2g)
        loadingView = view.findViewById(R.id.wtv)
        // 进行一些微小的优化
        songRecyclerView?.itemAnimator = null
        // Tells the RecyclerView that adapter changes never change its own size, so it skips a
        // full relayout on item updates.
        songRecyclerView?.setHasFixedSize(true)
        // The label shows 20 until showSongCount overwrites it.
        songCountView?.text = ResourceUtils.getString(R.string.hrn, 20)
        songAdapter = songRecyclerView?.let {
            BGMSongAdapter(
                songListViewModel,
                playlistViewModel,
                it,
                dataChannel,
                this,
                songListName,
                albumId
            )
        }
        songRecyclerView?.setAdapter(songAdapter)
        // Only when songs are already loaded does it jump to the index stored for this albumId; if
        // no index is stored, there is no scroll.
        if (ViewUtils4.isTrue(songListViewModel?.isLoaded)) {
            songListViewModel?.songIndexMap?.get(albumId)?.let {
                songRecyclerView?.scrollToPosition(it)
            }
        }
        // Both tasks run on lifecycleScope, so they are cancelled when the fragment is destroyed.
        CoroutineLauncher.launch(
            lifecycleScope, null, null,
            BGMLoadSongsTask(this, null),
            3
        )
        CoroutineLauncher.launch(
            lifecycleScope, null, null,
            BGMObserveTask(this, null),
            3
        )

        emptyView?.let {
            // Taps on the empty view are throttled to one per 500 ms.
            ViewUtils4.setThrottledClick(500L, it, AwS551S0100000_17_I1(this, 99))
        }

        // In the shared BGM pool, view type 0 keeps at most five recycled holders.
        songRecyclerView?.obtainSharedPool(SongListType.BGM, true, null)?.setMaxRecycledViews(0, 5)
    }

    final override fun onResume() {
        super.onResume()
        CoroutineLauncher.launch(
            lifecycleScope, null, null,
            BGMResumeTask(this, null),
            3
        )
        // Only albumId -1 with a stored count of 0 shows the loading view. For example, albumId 5
        // or a count of 3 shows the list and the empty view instead.
        if (albumId == -1L && selectedIndex == 0) {
            ViewUtils4.hide(emptyView)
            ViewUtils4.hide(songRecyclerView)
            ViewUtils4.show(loadingView)
        } else {
            ViewUtils4.show(emptyView)
            ViewUtils4.show(songRecyclerView)
            ViewUtils4.hide(loadingView)
        }
        if (albumId == -1L && selectedIndex != -1) {
            showSongCount(selectedIndex)
        }

        // Created only on the first resume; later resumes reuse it and just enable it again.
        if (scrollTimer == null) {
            scrollTimer = songRecyclerView?.let {
                DelayedPageLoader(
                    1,
                    0.0,
                    it,
                    AwS582S0100000_17_I1(this, 6)
                )
            }
        }
        scrollTimer?.setEnabled(true)
        // Rebinds every row on each resume, so items reflect any state that changed while the
        // fragment was paused.
        songAdapter?.notifyDataSetChanged()
    }
}
