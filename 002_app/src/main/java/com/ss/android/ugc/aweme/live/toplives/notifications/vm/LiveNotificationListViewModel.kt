/*
 * Loads pages of live notices for a list view model, turning each fetched notice item into a
 * NoticeModel that carries its read flag. Refresh and load-more both go through loadNotices, which
 * calls the NoticeListOperator from listHolder and picks a result type from the response.
 * Load-more builds its request from the id and creation time of the last notice already in the
 * list. When a refresh comes back empty or throws, the notices already held in state are returned
 * again, so the list is not cleared.
 */
package com.ss.android.ugc.aweme.live.toplives.notifications.vm

import app.ui.AlbumResponseLoader
import app.ui.Failure
import app.ui.ListState3
import app.ui.LoadType2
import app.ui.NoticeListOperator
import app.ui.NoticeListState
import app.ui.NoticeModel
import app.ui.PageCursor
import app.ui.ResultFactory2
import app.ui.SuccessResult2
import com.bytedance.ext_power_list.AssemListViewModel
import webcast.api.feed.TopliveNoticeListRequest

class LiveNotificationListViewModel : AssemListViewModel<NoticeListState, NoticeModel, PageCursor>() {
    
    // Lazily provides the operator that fetches the notice list
    val listHolder = AlbumResponseLoader(this) { NoticeListOperator() }
    
    override fun defaultState(): NoticeListState = NoticeListState(0)
    
    override fun newState(listState: ListState3) {
        setState { copy(listState = listState) }
    }
    
    suspend fun loadNotices(request: TopliveNoticeListRequest, loadType: LoadType2): ResultFactory2<PageCursor> {
        try {
            // The cast throws if the holder supplies another operator type; that exception lands
            // in the catch below like any fetch failure.
            val operator = listHolder.value.operator as NoticeListOperator
            val response = operator.fetchNoticeList(request, loadType)
            
            val newList = mutableListOf<NoticeModel>()
            // A null data or null noticeList leaves newList empty, which then takes the refresh
            // fallback or becomes an empty result.
            response.data?.noticeList?.forEach { noticeItem ->
                newList.add(NoticeModel(noticeItem, noticeItem.hasRead))
            }
            // An empty refresh keeps the notices already shown
            if (loadType == LoadType2.REFRESH && newList.isEmpty()) {
                val currentNotices = currentState().listState.list
                if (!currentNotices.isNullOrEmpty()) {
                    return ResultFactory2.page(
                        nextKey = PageCursor(0),
                        list = currentNotices
                    )
                }
            }
            // Only an explicit true gives a page with a next cursor; a null extra, a null flag or
            // false all fall through to a plain SuccessResult2.
            if (response.extra?.hasMore == true) {
                return ResultFactory2.page(
                    nextKey = PageCursor(1),
                    list = newList
                )
            }
            return SuccessResult2(newList)
        } catch (e: Exception) {
            // A failed refresh keeps the notices already shown
            if (loadType == LoadType2.REFRESH) {
                // Same fallback as above, but for a thrown error: a refresh with notices already
                // shown returns them, while a failed load-more, or a refresh with nothing shown,
                // becomes Failure.
                val currentNotices = currentState().listState.list
                if (!currentNotices.isNullOrEmpty()) {
                    return ResultFactory2.page(
                        nextKey = PageCursor(0),
                        list = currentNotices
                    )
                }
            }
            return Failure(e)
        }
    }
    
    override suspend fun onRefresh(): ResultFactory2<PageCursor> {
        return loadNotices(TopliveNoticeListRequest(), LoadType2.REFRESH)
    }
    
    /**
     * The cursor argument is not used; the next page is keyed from the last item in the list
     * instead.
     */
    override suspend fun onLoadMore(cursor: PageCursor): ResultFactory2<PageCursor> {
        return loadMoreNotices()
    }
    
    suspend fun loadMoreNotices(): ResultFactory2<PageCursor> {
        return try {
            // Get the last notice from current list for pagination
            val currentNotices = listGetAll()
            // An empty list, or a last item that is not a NoticeModel, gives null here and ends in
            // Failure with no fetch.
            val lastNotice = currentNotices?.lastOrNull() as? NoticeModel
            
            if (lastNotice != null) {
                val request = TopliveNoticeListRequest().apply {
                    lastNoticeId = lastNotice.notice.noticeId
                    lastNoticeCreateTime = lastNotice.notice.createTime
                }
                loadNotices(request, LoadType2.LOAD_MORE)
            } else {
                Failure(Exception())
            }
        } catch (e: Exception) {
            Failure(e)
        }
    }
}
