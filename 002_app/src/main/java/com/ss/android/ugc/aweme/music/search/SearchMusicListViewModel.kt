/*
 * Loads music search results as MusicGroup entries and turns them into list cells. refresh checks
 * the feature flag and the query in SearchPinnedState, then starts a list refresh. onRefresh
 * builds a FetchRequest with an incremented refreshCount and calls fetchMusicGroups. That method
 * clears cached groups for a current refresh, awaits the first result from the data source's
 * operator, appends the groups and rebuilds the cells. buildListItems marks each group as pinned,
 * highlighted, spotlit or collapsed from the pinned state. The view model registers with
 * EventBusRegistry in onPrepared, unregisters in onCleared, and refreshes on matching anti-crawler
 * events.
 */
package com.ss.android.ugc.aweme.music.search

import X.AntiCrawlerEvent
import X.AppContextHolder
import X.AssemStateFinder
import X.ContextToastBuilder
import X.EventBusRegistry
import X.FeatureFlags
import X.FetchRequest
import X.FlowResults
import X.ListState
import X.ModelCopier
import X.MusicCellFactory
import X.MusicCellItem
import X.MusicSuccess
import X.OperatorHolder
import X.PinStatus
import X.ResultEmpty
import X.ResultFactory
import X.SearchDataSource
import X.SearchMusicExperiment
import X.SearchOperator
import X.SearchPayload
import X.SearchPinnedState
import X.SearchPinnedViewModel
import X.SubscribeEvent
import android.text.TextUtils
import com.bytedance.ext_power_list.AssemListViewModel
import com.ss.android.ugc.aweme.music.model.Music
import com.ss.android.ugc.aweme.music.model.MusicGroup
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import kotlin.text.b0
import org.greenrobot.eventbus.EventBus

class SearchMusicListViewModel(
    dataSource: SearchDataSource,
) : AssemListViewModel<ModelCopier, FetchRequest>() {

    /**
     * Incremented by each onRefresh and passed into the FetchRequest, then compared with
     * request.page. This way a response from an older refresh neither clears nor appends groups.
     * Volatile makes the new value visible to whichever thread runs the fetch.
     */
    @Volatile
    var refreshCount = 0

    /**
     * Set to true by refresh and while a pin request loads; the only reset shown is when the pin
     * request fails.
     */
    var isPendingRefresh = false

    var isInitialized = false

    val dataSource: OperatorHolder<SearchOperator> = dataSource

    /**
     * Groups gathered across fetches, in arrival order; emptied only when a request for the latest
     * refresh starts.
     */
    val musicGroups: MutableList<MusicGroup> = ArrayList()

    /**
     * A group whose id is in this set is shown as a header only, without its music rows.
     */
    val groupIds: MutableSet<String> = LinkedHashSet()

    /**
     * fetchMusicGroups returns an empty result unless request.keyword is non-empty and equals this
     * value.
     */
    var keyword = ""

    override fun defaultState(): ModelCopier = ModelCopier(isVisible = true)

    /**
     * Per group: PINNED when the pinned list holds a group with the same id, otherwise
     * ENABLE_PINNED. Highlight and spotlight are set by equality with the pinned list's groups.
     * Next comes a header cell, dropped if the factory returns null, then the music cells for
     * expanded groups. Example: groups A and B with B's id in groupIds give A's header, A's songs,
     * then B's header.
     */
    fun buildListItems(): List<MusicCellItem> {
        val listItem: MutableList<MusicCellItem> = mutableListOf()
        musicGroups.forEach { musicGroup ->
            val pinStatus = when (getPinnedMusicList()?.musicGroups?.any { it.id == musicGroup.id }) {
                true -> PinStatus.PINNED
                else -> PinStatus.ENABLE_PINNED
            }
            val isHighlight = getPinnedMusicList()?.highlightedGroup == musicGroup
            val isSpotlight = getPinnedMusicList()?.spotlightGroup == musicGroup
            val isExpanded = !groupIds.contains(musicGroup.id)
            val item = MusicCellFactory.createGroupItem(
                musicGroup,
                pinStatus,
                isHighlight,
                isExpanded,
                null,
                null,
                isSpotlight,
                null
            )
            if (item != null) {
                listItem += item
            }
            if (isExpanded) {
                listItem.addAll(
                    MusicCellFactory.convertMusicsToMusicItem(musicGroup, isHighlight, null)
                )
            }
        }
        return listItem
    }

    override fun onCleared() {
        super.onCleared()
        EventBusRegistry.unregister(this)
    }

    /**
     * A successful pin request triggers a full refresh, so the pin markers are rebuilt from fresh
     * state.
     */
    override fun onPrepared() {
        super.onPrepared()
        asyncSubscribe(
            ModelCopier::pinRequest,
            onError = { isPendingRefresh = false },
            onLoading = { isPendingRefresh = true },
            onSuccess = { refresh() },
        )
        EventBusRegistry.register(this@SearchMusicListViewModel)
    }

    fun getPinnedMusicList(): SearchPinnedMusicList? {
        val state = AssemStateFinder.findState(this, SearchPinnedViewModel::class) as SearchPinnedState?
        return state?.pinnedList
    }

    fun getSearchKeyword(): String? {
        val state = AssemStateFinder.findState(this, SearchPinnedViewModel::class) as SearchPinnedState?
        return state?.keyword
    }

    fun refresh() {
        AppContextHolder.getContext()
        // With the flag on, nothing happens unless the pinned state has a non-empty query. Then
        // the list refresh starts and the state shows a visible, empty, loading list. With the
        // flag off, or if the lookup throws, a toast is shown and the list is hidden and cleared.
        if (try {
                FeatureFlags.isEnabled()
            } catch (e: Exception) {
                false
            }
        ) {
            val vielModel = AssemStateFinder.findState(this, SearchPinnedViewModel::class) as SearchPinnedState?
            if (!TextUtils.isEmpty(vielModel?.query)) {
                isPendingRefresh = true
                manualListRefresh()
                setState {
                    copy(
                        isVisible = true,
                        listState = ListState(isEmpty = true, isLoading = true)
                    )
                }
            }
        } else {
            val toast = ContextToastBuilder(AppContextHolder.getContext())
            toast.setText(R.string.dta)
            toast.show()
            setState { copy(isVisible = false) }
            listClear()
        }
    }

    override fun newState(newListState: ListState) {
        setState { copy(listState = newListState) }
    }

    @SubscribeEvent
    fun onAntiCrawlerEvent(event: AntiCrawlerEvent) {
        val url = event.url
        // Only events whose URL passes this check against the original music list path are
        // handled. The event goes to a call on the default EventBus, and the list is then
        // refreshed.
        if (url != null && b0.LJJIJIIJI(url, "/aweme/v1/original/music/list/?", false)) {
            EventBus.getDefault().LIZIZ(event)
            refresh()
        }
    }

    /**
     * Each refresh gets a new number from ++refreshCount; for example, the third refresh sends 3.
     */
    override suspend fun onRefresh(): ResultFactory<FetchRequest> {
        val request = FetchRequest(
            getSearchKeyword(),
            ++refreshCount,
            keyword,
        )
        return fetchMusicGroups(request)
    }

    /**
     * Scales duration, shootDuration and auditionDuration down by 1000 on the converted Music, so
     * 30000 becomes 30.
     */
    fun convertModelToMusic(model: MusicModel): Music {
        val music = model.convertToMusic()
        music.duration = music.duration / 1000
        music.shootDuration = music.shootDuration / 1000
        music.auditionDuration = music.auditionDuration / 1000
        return music
    }

    /**
     * Loading more fetches nothing; it re-emits cells built from the groups already held.
     */
    override suspend fun onLoadMore(pagingInfo: FetchRequest?): ResultFactory<FetchRequest> {
        return ResultFactory.success(buildListItems())
    }

    suspend fun fetchMusicGroups(request: FetchRequest): ResultFactory<FetchRequest> {
        if (SearchMusicExperiment.isFetchDisabled()) {
            return ResultFactory.empty()
        }
        if (request.keyword.isNullOrEmpty() || this@SearchMusicListViewModel.keyword != request.keyword)
            return ResultFactory.empty()
        // Only a refresh request for the latest count clears the cache. With refreshCount 4, a
        // request for page 3 keeps the existing groups.
        if (request.page == refreshCount && request.isRefresh) {
            groupIds.clear()
            musicGroups.clear()
        }
        val result = FlowResults.awaitFirst(
            dataSource.operator.fetch(request.searchKeyword, request.keyword)
        )
        // An empty result ends the fetch as a failure carrying its error info. A success yields
        // its group list, or an empty list when there is none.
        val list: List<MusicGroup> = when (result) {
            is ResultEmpty -> {
                return ResultFactory.failure(result.errorInfo)
            }

            is MusicSuccess -> {
                (result.payload as SearchPayload).result.musicGroupList ?: emptyList()
            }
        }
        // Appends only if no newer refresh started during the await. A stale response still
        // returns cells built from the current groups.
        if (request.page == refreshCount)
            musicGroups += list
        return ResultFactory.success(buildListItems())
    }
}
