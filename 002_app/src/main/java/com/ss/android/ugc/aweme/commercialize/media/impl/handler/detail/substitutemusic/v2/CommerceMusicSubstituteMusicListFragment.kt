/*
 * Shows the recommended replacement tracks of a MusicDetail as a list and reflects the player's
 * state in each row. onCreate puts the detail, a ScopedMusicPlayer and the logger into the
 * fragment-scoped view model. It then seeds the view model's uiState from recommendMusicList and
 * starts a coroutine that marks the playing row on every player state. onViewCreated binds a
 * RecyclerView adapter to that same view model and logs the page show and load events. The view
 * model's lateinit fields are filled in onCreate, before any view code reads them, and onPause
 * pauses the player.
 */
package com.ss.android.ugc.aweme.commercialize.media.impl.handler.detail.substitutemusic.v2

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.AudioManagerHolder
import app.ui.FeatureFlags52
import app.ui.helpers.MusicItem
import app.ui.helpers.MusicListAdapter
import app.ui.helpers.MusicListState
import app.ui.MusicUsabilityChecker
import app.ui.helpers.PageTracker
import app.ui.helpers.PageTrackerHelper
import app.ui.helpers.PanelType
import app.ui.helpers.ParamKeys
import app.ui.PerfEventId
import app.ui.helpers.PlaybackState
import app.ui.helpers.RecyclerConfig
import app.ui.helpers.ScrollVisibilityListener
import app.ui.helpers.ViewUtils
import app.ui.helpers.getUrl
import delegate.AigcSlotHelper
import com.ss.android.ugc.aweme.commercialize.media.impl.logging.CommerceMusicLogger
import com.ss.android.ugc.aweme.commercialize.media.impl.utils.ScopedMusicPlayer
import com.ss.android.ugc.aweme.music.model.MusicDetail
import kotlinx.coroutines.launch
import online.lihon.tiktok.R
import android.os.Bundle
import android.view.View

/**
 * 推荐替换音乐面板UI
 */
class CommerceMusicSubstituteMusicListFragment : Fragment(R.layout.`b17`), AudioManagerHolder {

    /**
     * Backing cache for getViewModel, used only when lazyMode is zero or positive.
     */
    private var cachedViewModel: CommerceMusicSubstituteMusicListViewModel? = null

    /**
     * Assigned only when the PageTrackerHelper callback in onViewCreated runs, so reading
     * providePageTracker before that throws UninitializedPropertyAccessException.
     */
    private lateinit var pageTracker: PageTracker

    private val lazyMode = FeatureFlags52.lazyMode

    /**
     * Per-fragment slot whose factory builds a fresh, empty MusicDetail.
     */
    private val musicDetailHolder = AigcSlotHelper<MusicDetail> { MusicDetail() }

    private fun getMusicDetail(): MusicDetail = musicDetailHolder.value(this)

    private val loggerHolder = AigcSlotHelper<CommerceMusicLogger> { CommerceMusicLogger() }

    fun getLogger(): CommerceMusicLogger = loggerHolder.value(this)

    // A negative lazyMode keeps the view model in a lazy holder, otherwise in a plain cache
    private val lazyViewModel: Lazy<CommerceMusicSubstituteMusicListViewModel>? =
        if (lazyMode < 0) {
            lazy { ViewModelProviders.of(this).get(CommerceMusicSubstituteMusicListViewModel::class.java) }
        } else {
            null
        }

    /**
     * Both branches resolve through ViewModelProviders.of(this), so repeated calls return the same
     * instance scoped to this fragment. The non-lazy path also stores the first result in
     * cachedViewModel.
     */
    fun getViewModel(): CommerceMusicSubstituteMusicListViewModel {
        if (lazyMode < 0) {
            return lazyViewModel!!.value
        }
        return cachedViewModel ?: ViewModelProviders.of(this)
            .get(CommerceMusicSubstituteMusicListViewModel::class.java)
            .also { cachedViewModel = it }
    }

    override fun initialize() {}

    override fun providePageTracker(): Any? = pageTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is fetched first so that musicDetail, player and logger are assigned
        // before the state collector below reads them.
        val viewModel = getViewModel()
        val musicDetail = getMusicDetail()
        val player = ScopedMusicPlayer(requireContext(), this)
        val logger = getLogger()
        viewModel.musicDetail = musicDetail
        viewModel.player = player
        viewModel.logger = logger
        // Each recommended music becomes a paused MusicItem. Its cover is the first non-null URL
        // among medium, large and thumb; for example, a missing medium cover with a large one
        // present uses the large URL. A null list gives no rows, and a missing current music name
        // gives "".
        viewModel.uiState.value = MusicListState(
            musicDetail.recommendMusicList?.map { music ->
                MusicItem(
                    music.musicName,
                    music.authorName,
                    music.duration,
                    music.userCount,
                    music.recommendTag,
                    music.coverMedium.getUrl()
                        ?: music.coverLarge.getUrl()
                        ?: music.coverThumb.getUrl(),
                    PlaybackState.PAUSED,
                )
            } ?: emptyList(),
            musicDetail.music?.musicName ?: "",
            true,
        )
        // Runs in viewModelScope, so it lives as long as the view model. On each player state,
        // indexOf finds the model's row; if that is index 2 and the state is PLAYING, row 2 shows
        // PLAYING and every other row PAUSED. An unknown music gives -1, which leaves all rows
        // paused.
        viewModel.viewModelScope.launch {
            viewModel.player.state.collect { playerState ->
                val playingIndex = viewModel.getMusicModels().indexOf(playerState.music)
                val current = viewModel.uiState.value
                viewModel.uiState.value = current.copy(
                    items = current.items.mapIndexed { index, item ->
                        item.copy(
                            state = if (index == playingIndex) playerState.playbackState else PlaybackState.PAUSED,
                        )
                    },
                )
            }
        }
        // Tags later events from this logger with the music list sheet panel type.
        getLogger().withParam(ParamKeys.panelType, PanelType.NEW_UI_2_MUSIC_LIST_SHEET)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getLogger().log(PerfEventId.pageShow)

        val recyclerView = view.findViewById<RecyclerView>(R.id.ty2)
        val loadingView = view.findViewById<View>(R.id.xqy)
        // The adapter's callback scrolls to a row, and the isAdded check skips the scroll once the
        // fragment is detached.
        recyclerView.adapter = MusicListAdapter(getViewModel(), this, getLogger()) { position: Int ->
            if (isAdded) {
                recyclerView.smoothScrollToPosition(position)
            }
        }
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
        MusicUsabilityChecker.configure(recyclerView, RecyclerConfig())
        ViewUtils.setVisibility(recyclerView, 0)
        PageTrackerHelper.track(getLogger(), PerfEventId.pageLoad, recyclerView) { tracker: PageTracker ->
            pageTracker = tracker
        }
        recyclerView.addOnScrollListener(ScrollVisibilityListener(recyclerView, loadingView))
        // Clicking loadingView pops the parent fragment manager's back stack, which closes this
        // panel.
        ViewUtils.bindClickListener(View.OnClickListener { parentFragmentManager.popBackStack() }, loadingView)
    }

    override fun onPause() {
        super.onPause()
        // Stops audio whenever the fragment leaves the foreground.
        getViewModel().player.pause()
    }

    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiYjJCI2OiYlKCM6MiBiJCo3ISRiICIjJGskKCE3JCA+Zys2PCQlHELIOSJWEgPSc/PSYnPTEpJDogISZiP319CyohJCohKyABPDw6KxY5KzwnITE5PSoePTYlKgM6OzEKOy40JSAiPQ=="
    }
}
