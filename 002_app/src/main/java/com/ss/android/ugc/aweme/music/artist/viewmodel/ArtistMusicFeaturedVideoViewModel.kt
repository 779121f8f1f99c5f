/*
 * Produces the items of a featured-video list. It reads hierarchy data from a provider, fetches
 * videos for that data's hierarchy id through the operator held by ArtistMusicDataVm, and turns
 * each video into a card, marking the one whose aid matches the selected aid. onRefresh records
 * the selected aid before calling loadFeaturedVideos, which moves the view state from Loading to
 * Success or Empty. The list built on the no-id and success paths is also copied into itemList,
 * and onLoadMore adds no items.
 */
package com.ss.android.ugc.aweme.music.artist.viewmodel

import app.ui.ArtistMusicDataVm
import app.ui.AwemeClickHandler
import app.ui.FeaturedOperator
import app.ui.FeaturedVideoCard
import app.ui.FeaturedVideoState
import app.ui.FeedResponseWrapper
import app.ui.HierarchyDataLazy
import app.ui.HierarchyDataProvider
import app.ui.InitialFeaturedState
import app.ui.ListFooterItem
import app.ui.ListHeaderItem
import app.ui.ListItem2
import app.ui.ListState3
import app.ui.MusicSuccess
import app.ui.OperatorHolder
import app.ui.Result2
import app.ui.ResultEmpty
import app.ui.ResultFactory2
import app.ui.ViewModelLazy
import app.ui.ViewState
import app.ui.ViewState3
import app.ui.firstResult

import com.bytedance.ext_power_list.AssemListViewModel
import com.ss.android.ugc.aweme.base.model.UrlModel

class ArtistMusicFeaturedVideoViewModel : AssemListViewModel() {

    val listVmLazy = ViewModelLazy(this, ArtistMusicDataVm::class)

    val hierarchyLazy = HierarchyDataLazy(
        true,
        HierarchyDataProvider(this, FeaturedVideoState::class.java, "hierarchy_data_artist_music"),
    )

    /**
     * Compared with each video's aid when cards are built. It stays empty until onRefresh runs,
     * and an empty value matches only a video whose aid is an empty string.
     */
    var selectedAid: String = ""

    val itemList: ArrayList<ListItem2> = arrayListOf()

    override fun defaultState(): ViewState = InitialFeaturedState(0)

    override fun newState(state: ListState3) = setState {
        copy(pageState = state)
    }

    override suspend fun onRefresh(): Result2<List<ListItem2>> {
        val data = hierarchyLazy.value
        val aid = data?.aid ?: ""
        // Both the state and the field are set, and this happens before loadFeaturedVideos runs,
        // because the card builder reads the field to mark the selected video.
        setState { copy(selectedAid = aid) }
        selectedAid = aid
        return ResultFactory2.success(loadFeaturedVideos())
    }

    suspend fun loadFeaturedVideos(): List<ListItem2> {
        setState { copy(viewState = ViewState3.Loading()) }
        val data = hierarchyLazy.value
        val hierarchyId = data?.hierarchyId

        // With no data, or with a null or empty hierarchy id, nothing is fetched. The list then
        // holds only a header (the title, or empty text) and a footer, and the state goes to
        // Success.
        if (data == null || hierarchyId.isNullOrEmpty()) {
            return mutableListOf<ListItem2>().apply {
                add(ListHeaderItem(hierarchyLazy.value?.title ?: ""))
                add(ListFooterItem { })
            }.also {
                setState { copy(viewState = ViewState3.Success()) }
                itemList.clear()
                itemList.addAll(it)
            }
        }

        // Both casts throw if the list view model is not an OperatorHolder whose operator is a
        // FeaturedOperator.
        val operator = (listVmLazy.value as OperatorHolder).operator as FeaturedOperator
        return when (val resource = operator.fetchFeaturedVideos(hierarchyId).firstResult()) {
            is MusicSuccess -> {
                setState { copy(viewState = ViewState3.Success()) }
                mutableListOf<ListItem2>().apply {
                    add(ListHeaderItem(hierarchyLazy.value?.title ?: ""))
                    add(ListFooterItem { })
                    val awemeList = (resource.response as FeedResponseWrapper).feed.awemeList ?: emptyList()
                    // A successful but empty feed sets Empty after Success, yet the header and
                    // footer are still returned.
                    if (awemeList.isEmpty())
                        setState { copy(viewState = ViewState3.Empty()) }
                    // Cards come after the header and footer. For example, with selectedAid "a2"
                    // and a feed with aids "a1" and "a2", the list is header, footer, an
                    // unselected card a1 and a selected card a2. A null aid becomes "" and a null
                    // cover becomes an empty UrlModel.
                    awemeList.forEach { aweme ->
                        add(
                            FeaturedVideoCard(
                                aweme.aid ?: "",
                                aweme.musicStarter,
                                aweme.labelMusicStarterText ?: "",
                                aweme.video.cover ?: UrlModel(),
                                aweme.aid == selectedAid,
                                AwemeClickHandler(this@ArtistMusicFeaturedVideoViewModel),
                            )
                        )
                    }
                }.also {
                    itemList.clear()
                    itemList.addAll(it)
                }
            }
            is ResultEmpty -> {
                // Unlike the other paths, this one returns neither a header nor a footer.
                setState { copy(viewState = ViewState3.Empty()) }
                emptyList()
            }
        }
    }

    override suspend fun onLoadMore(cursor: Long): Result2<List<ListItem2>> {
        return ResultFactory2.success(emptyList())
    }
}
