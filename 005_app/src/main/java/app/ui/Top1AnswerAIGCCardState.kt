/*
 * Holds the immutable view state of the top answer AIGC card: the rendered card, its items,
 * display flags, click counters, load-more status and on-screen geometry. Every field has a
 * default, so an empty state can be built without arguments. Updated states are made through the
 * data class copy.
 */
package app.ui

import android.graphics.Rect

import com.ss.android.ugc.aweme.search.pages.result.nimble.model.fusioncard.BackGround
import com.ss.android.ugc.aweme.search.pages.result.topsearch.reviewaggregation.repo.SearchLoadMoreV2Response

/**
 * The load-more status starts from the shared initial load state, cast to the typed response.
 * Counters, timestamps and the card version start at zero. The sets and maps start empty and
 * record shown highlights, rendered cell types and default-show flags by index.
 */
data class Top1AnswerAIGCCardState(
    val cardItem: SearchPovCardRenderData? = null,
    val powerItems: List<ListItem2> = emptyList(),
    val lastUpdate: MarkerInterfaceA2 = MarkerDefaults,
    val isDefaultShowMap: Map<Int, Boolean> = MapUtils2.createMap(),
    val showedHighlightItems: Set<String> = emptySet(),
    val cardVersion: Long = 0L,
    val commonMobParams: Map<String, String> = MapUtils2.createMap(),
    val markdownTextClickableEvent: ValueHolder5<Boolean>? = null,
    val effectEvent: ValueHolder5<EffectEventData>? = null,
    val moreDetailText: String? = null,
    val isShortAnswer: Boolean = false,
    val seeMoreOptimize: Boolean = false,
    val hasReachedMaxHeight: Boolean = false,
    val enableMoreDetail: Boolean = false,
    val moreDetailClicked: Boolean = false,
    val landingPageClickTimes: Int = 0,
    val jumpedFromSearchResult: Boolean = false,
    val renderedCellTypeIndexes: Set<Int> = emptySet(),
    val searchMixFeedData: AnswerPayload? = null,
    val feedbackTitle: String? = null,
    val loadMoreResponse: LoadState<SearchLoadMoreV2Response> = InitialLoadState as LoadState<SearchLoadMoreV2Response>,
    val loadMoreBacktrace: String? = null,
    val contentViewTopOnScreenOutResult: Int? = null,
    val contentViewTopOnScreenInitState: Int? = null,
    val cardRectOnScreen: Rect? = null,
    val backGround: BackGround? = null,
    val rebuildTick: Int = 0,
    val landingClickTimestamp: Long = 0L,
) : ViewState{
}
