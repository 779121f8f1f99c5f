/*
 * Shared view model for the AI card detail feed, which serves only the videos held in awemeList
 * instead of paging. onRefresh turns that list into the whole page. Paging is never offered:
 * onLoadMore returns an empty result and both cannotLoad checks return true. init attaches a list
 * view's state and footer to this model before the base initialisation runs.
 */
package com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.aicard.detailfeed

import androidx.fragment.app.Fragment
import app.ui.AiCardFeedSharedConfigGetter
import app.ui.AwemeItem
import app.ui.AvatarListParams
import app.ui.BulletinRecyclerView
import app.ui.DetailPageParams
import app.ui.FeedListState
import app.ui.FeedState
import app.ui.LoadResult
import app.ui.SuccessResponse
import app.ui.ListItem
import com.ss.android.ugc.aweme.detail.vm.BaseDetailShareVM
import com.ss.android.ugc.aweme.feed.model.Aweme

class VisualSearchAICardFeedSharedVM : BaseDetailShareVM<FeedState, AwemeItem, Int>() {
    companion object {
        const val INITIAL_CURSOR = 0
    }

    val awemeList = mutableListOf<Aweme>()

    override fun defaultState() = FeedState(0)

    override suspend fun onLoadMore(cursor: Int): LoadResult<Int> {
        return LoadResult.empty()
    }

    override suspend fun onRefresh(): LoadResult<Int> {
        return SuccessResponse(
            awemeList.filter { aweme -> aweme.aid != null }.map { aweme -> AwemeItem(aweme) }
        )
    }

    override fun init(mIFragment: Fragment): Boolean {
        val context = mIFragment.context
        // Without a context no list view can be built, so only the base initialisation runs; both
        // paths return true.
        if (context == null) {
            super.init(mIFragment)
            return true
        }
        val view = BulletinRecyclerView(context, null)

        // State and footer are attached before super.init, so they are in place when the base
        // class initialises.
        setListState(view.state)
        view.footerHolder = AiCardFeedSharedConfigGetter(this).get()
        super.init(mIFragment)
        return true
    }

    fun newState(itemList: AvatarListParams<AwemeItem>) {
        setState(
            FeedListState(
            itemList
        ))
    }

    /**
     * Removes the first item whose aid equals the given one and returns its position, or -1 when
     * none matches; a null aid matches items whose aid is null. The return inside forEachIndexed
     * leaves the whole method, so later duplicates stay in the list.
     */
    fun removeAwemeByAid(aid: String?): Int {
        var index = -1
        listGetAll()?.forEachIndexed { index, awemeItem ->
            if (awemeItem.aweme.aid == aid) {
                if (index >= 0) {
                    listRemoveItemAt(index)
                }
                return index
            }
        }
        return index
    }

    fun cannotLoadLatest() = true

    fun cannotLoadMore() = true

    fun getPageType(pos: Int) = 18

    fun toAweme(item: ListItem) = (item as AwemeItem).aweme

    /**
     * The cursor is always 0, whatever the arguments.
     */
    fun getLoadCursor(position: Int, params: DetailPageParams, count: Int, isRefresh: Boolean): Any = 0
}
