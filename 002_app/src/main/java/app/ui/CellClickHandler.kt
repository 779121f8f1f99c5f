/*
 * Dispatches one show callback to one of eleven logging routines, chosen by the integer kind set
 * at construction. Each routine casts the shared target to the cell or presenter type its kind
 * implies and reads that cell's current item. Most routines return early when the item is missing.
 * The routine then reports a show or impression event through ConstantHolder, EventLogger,
 * TopicLogger or the relation and impression builders. Only the tag routine inspects the view, and
 * no routine reads the action name. Kind and target must agree, because a mismatched pair fails at
 * the cast.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.appdiff.ISeriesCenterEtAppDiffProtocol
import com.ss.android.ugc.aweme.minidrama.common.component.innerfeed.playlist.cell.SeriesPanelSquareRecommendItemCell
import com.ss.android.ugc.aweme.minidrama.tab.v2.DramaCategoryOverViewCell
import com.ss.android.ugc.aweme.relation.auth.widget.cell.AuthMaFPowerCell
import com.ss.android.ugc.aweme.relation.ffp.ui.search.SearchFriendCell
import com.ss.android.ugc.aweme.series.feed.profile.viewmodel.SeriesProfileTabViewModel
import com.ss.android.ugc.aweme.series.feed.seriescenter.assme.SeriesCenterItemCell
import com.ss.android.ugc.aweme.series.profile.view.SeriesProfileGridCell
import com.ss.android.ugc.aweme.service.IDramaDiscoverService
import com.ss.android.ugc.aweme.topic.book.creator.BookSearchItemCell
import com.ss.android.ugc.aweme.topic.book.recommend.BookRecommendItemCell
import com.ss.android.ugc.aweme.topic.book.recommend.BookRecommendSearchCell
import com.ss.android.ugc.aweme.topic.movie.creator.MovieSearchItemCell

/**
 * Show-event callback shared by several list cells; [kind] selects which cell type [target] is.
 */
class CellClickHandler(
    var target: Any,
    val kind: Int,
) : BubbleClickListener {

    /**
     * A kind outside 0 to 10 matches no branch, so the call does nothing.
     */
    override fun onClick(view: View, actionName: String) {
        when (kind) {
            0 -> onRecommendedDramaShow(this, view, actionName)
            1 -> onAuthCellShow(this, view, actionName)
            2 -> onSearchFriendShow(this, view, actionName)
            3 -> onBookSearchTrendingShow(this, view, actionName)
            4 -> onBookRecommendClick(this, view, actionName)
            5 -> onBookRecommendSearchShow(this, view, actionName)
            6 -> onMovieSearchTrendingShow(this, view, actionName)
            7 -> onTagShow(this, view, actionName)
            8 -> onSeriesProfileGridShow(this, view, actionName)
            9 -> onDramaCategoryShow(this, view, actionName)
            10 -> onSeriesCenterShow(this, view, actionName)
        }
    }
}

/**
 * Needs item data and returns silently without it. Log parameters come from the cell's series view
 * model. A missing session id or dynamic session id falls back to the cell's own session id.
 */
private fun onSeriesCenterShow(self: CellClickHandler, view: View, actionName: String) {
    val cell = self.target as SeriesCenterItemCell
    val item = cell.itemData ?: return
    val overview = item.overview
    // This runs for every item that has data, before any log parameter is read.
    ISeriesCenterEtAppDiffProtocol.instance.onItemShow()
    val enterFrom = cell.seriesViewModel().logParams()?.enterFrom ?: ""
    val sessionId = cell.seriesViewModel().logParams()?.sessionId ?: cell.getSessionId()
    val dynamicSessionId = cell.seriesViewModel().logParams()?.dynamicSessionId ?: cell.getSessionId()
    val collectionId = overview.collectionId?.toString() ?: ""
    // Each personalized tag becomes logPb_tagId, joined by commas. For example, tags (a,1) and
    // (b,2) give "a_1,b_2", and an empty list gives an empty string. The view model state must be
    // a CardState or the cast throws.
    val tagIds = (cell.seriesViewModel().getState() as CardState).showPersonalizedTag
        .joinToString(",", transform = { "${it.logPb}_${it.tagId}" })
    val categoryId = (cell.seriesViewModel().getState() as CardState).scene?.categoryId ?: ""
    ConstantHolder.instance.logDramaShow(
        eventType = "series_center", enterFrom = enterFrom, groupId = sessionId,
        sessionId = dynamicSessionId, collectionId = collectionId, tagIds = tagIds,
        taxonomy = categoryId, position = item.itemIndex,
        category = overview.category, isFree = overview.isLimitedFree,
        isForcedInsertion = item.isForcedInsertion,
        forcedInsertionFrom = item.forcedInsertionFrom, logExtra = overview.logExtra
    )
    // The extra forced-insertion show is reported only for forced items, after the general show
    // event.
    if (item.isForcedInsertion) {
        IDramaDiscoverService.instance.onForcedInsertionShow()
    }
}

/**
 * Returns when either the item or its collection is missing. Position is reported one-based, so
 * index 0 is logged as 1. The group id falls back to the cell's session id when the source has no
 * page id.
 */
private fun onRecommendedDramaShow(self: CellClickHandler, view: View, actionName: String) {
    val cell = self.target as SeriesPanelSquareRecommendItemCell
    val item = cell.getItem() as SquareRecommendItem? ?: return
    val overview = item.collection ?: return
    val groupId = cell.getSource()?.pageId ?: cell.getSessionId()
    ConstantHolder.instance.logDramaShow(
        eventType = "recommended_drama", enterFrom = null, groupId = groupId,
        sessionId = null, collectionId = "${overview.collectionId}", tagIds = null,
        taxonomy = null, position = item.index + 1, category = null,
        isFree = overview.isLimitedFree, isForcedInsertion = null,
        forcedInsertionFrom = null, logExtra = overview.logExtra
    )
}

/**
 * Returns early when the item, its auth info or its user is missing. Otherwise it sends a relation
 * action first and then a show impression.
 */
private fun onAuthCellShow(self: CellClickHandler, view: View, actionName: String) {
    val cell = self.target as AuthMaFPowerCell
    val item = cell.getItem() as AuthCellItem? ?: return
    val authInfo = item.authInfo ?: return
    val user = (cell.getItem() as AuthCellItem?)?.user() ?: return
    // The item is fetched again for the position, and a null result falls back to 0.
    RelationAction(
        64, user,
        (cell.getItem() as AuthCellItem?)?.position() ?: 0,
        authInfo.id, authInfo.title, authInfo.uid, authInfo.logExtra
    ).send(null)
    // The impression's sourceId carries the auth log extra, or an empty string when it is absent.
    // Its logExtra field carries the mapped page type instead.
    ImpressionEventBuilder(0).apply {
        id = authInfo.id
        title = authInfo.title
        uid = authInfo.uid
        sourceId = authInfo.logExtra ?: ""
        logExtra = AuthMaFPowerCell.mapPageType(authInfo.pageType)
        impressionFrom()
        cardAction = CardAction.SHOW
        setPersonalizedRecommendSource(user)
        send()
    }
}

/**
 * The search result show is logged even for a null item, with an empty map in place of the raw
 * user. The card show event is sent only when an item exists.
 */
private fun onSearchFriendShow(self: CellClickHandler, view: View, actionName: String) {
    val cell = self.target as SearchFriendCell
    val item = cell.getItem() as SearchFriendItem?
    EventLogger.logEvent("search_result_show", item?.rawUser ?: MapUtils.emptyMap())
    (cell.getItem() as SearchFriendItem?)?.let { cell.sendCardEvent(it, CardAction.SHOW) }
}

/**
 * Logs only when isTopic is exactly false. A true or null value returns early, as does a missing
 * item.
 */
private fun onBookSearchTrendingShow(self: CellClickHandler, view: View, actionName: String) {
    val cell = self.target as BookSearchItemCell
    val item = cell.getItem() as FeedItemHolder? ?: return
    if (item.isTopic != false) return
    EventLogger.logEvent("trending_words_show", (cell.getItem() as FeedItemHolder?)?.trendingWord?.logParams)
}

/**
 * Logs a topic detail show. The id and title are passed as null when the item or its topic is
 * absent.
 */
private fun onBookRecommendClick(self: CellClickHandler, view: View, actionName: String) {
    val cell = self.target as BookRecommendItemCell
    val item = cell.getItem() as FeedItemHolder?
    val id = item?.topic?.id
    val title = (cell.getItem() as FeedItemHolder?)?.topic?.title
    TopicLogger.logTopicShow("topic_detail", id, title)
}

/**
 * A false isTopic logs a trending word show. A true or null value, or a missing item, takes the
 * topic branch, with a possibly null id and title.
 */
private fun onBookRecommendSearchShow(self: CellClickHandler, view: View, actionName: String) {
    val cell = self.target as BookRecommendSearchCell
    val item = cell.getItem() as FeedItemHolder?
    if (item?.isTopic == false) {
        EventLogger.logEvent("trending_words_show", (cell.getItem() as FeedItemHolder?)?.trendingWord?.logParams)
    } else {
        val id = (cell.getItem() as FeedItemHolder?)?.topic?.id
        val title = (cell.getItem() as FeedItemHolder?)?.topic?.title
        TopicLogger.logTopicShow("topic_recommend_page", id, title)
    }
}

/**
 * Follows the same rule as the book search routine: only an isTopic of exactly false is logged.
 */
private fun onMovieSearchTrendingShow(self: CellClickHandler, view: View, actionName: String) {
    val cell = self.target as MovieSearchItemCell
    val item = cell.getItem() as FeedItemHolder? ?: return
    if (item.isTopic != false) return
    EventLogger.logEvent("trending_words_show", (cell.getItem() as FeedItemHolder?)?.trendingWord?.logParams)
}

/**
 * Acts only when the view is a ScheduleProgressView. The event name is the tag name plus "_show",
 * so a tag named "x" logs "x_show", together with the view's mode.
 */
private fun onTagShow(self: CellClickHandler, view: View, actionName: String) {
    if (view is ScheduleProgressView) {
        val presenter = self.target as TagPresenter
        presenter.logTagEvent(
            "${presenter.tagInfo.getTagName()}_show",
            view.getMode()
        )
    }
}

/**
 * Logs each collection at most once per view model. The id is checked in collectionIds before
 * logging and added after, so a repeated show of the same collection returns early.
 */
private fun onSeriesProfileGridShow(self: CellClickHandler, view: View, actionName: String) {
    val cell = self.target as SeriesProfileGridCell
    val item = cell.currentItem ?: return

    val viewModel = cell.viewModelDelegate.value as SeriesProfileTabViewModel
    val id = item.collectionId
    if (viewModel.collectionIds.contains(id)) return
    // The page is personal or others depending on view model state. A lastWatchedIndex of 0 or
    // more logs "continue", so 0 gives continue and -1 gives watch.
    ConstantHolder.instance.logProfileSeriesShow(
        if ((cell.viewModelDelegate.value as SeriesProfileTabViewModel).getState().isPersonal) {
            "personal_homepage"
        } else {
            "others_homepage"
        },
        "${item.collectionId}",
        if (item.lastWatchedIndex >= 0) "continue" else "watch"
    )
    (cell.viewModelDelegate.value as SeriesProfileTabViewModel).collectionIds.add(item.collectionId)
}

/**
 * Skips silently when the cell has no item data. Position is one-based, and the group id is
 * DefaultSource's session id, or empty when it is absent.
 */
private fun onDramaCategoryShow(self: CellClickHandler, view: View, actionName: String) {
    val cell = self.target as DramaCategoryOverViewCell
    val item = cell.itemData
    if (item != null) {
        val overview = item.overview
        ConstantHolder.instance.logDramaShow(
            eventType = "homepage_series",
            enterFrom = null,
            groupId = DefaultSource.sessionId ?: "",
            sessionId = null,
            collectionId = overview.collectionId?.toString() ?: "",
            tagIds = null,
            taxonomy = cell.currentScene()?.categoryId ?: "",
            position = item.position + 1,
            category = overview.category,
            isFree = overview.isLimitedFree,
            isForcedInsertion = null,
            forcedInsertionFrom = null,
            logExtra = overview.logExtra
        )
    }
}
