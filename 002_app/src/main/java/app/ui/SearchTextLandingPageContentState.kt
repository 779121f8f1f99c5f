package app.ui

import com.ss.android.ugc.aweme.search.pages.result.common.reflist.search.model.RefSource

/**
 * State class for search text landing page content.
 *
 * @property text The landing page text content
 * @property labelModel Label model for the landing page
 * @property interactionModel Interaction feedback model for the landing page
 * @property rsModel Related word list data model
 * @property networkStatus Network status
 * @property uiStatus UI display status for the landing page
 * @property webDocList List of web documents
 * @property refSourceList List of reference sources
 */
data class SearchTextLandingPageContentState(
    val text: String = "",
    val labelModel: LabelModel? = null,
    val interactionModel: LandingPageFeedback? = null,
    val rsModel: ValueHolder<RelatedWordListData> = ValueHolder(null),
    val networkStatus: NetworkStatus? = null,
    val uiStatus: AdDetailTarget = AdDetailTarget.UN_DEFINE,
    val webDocList: ValueHolder<List<Any>> = ValueHolder(null),
    val refSourceList: ValueHolder<List<RefSource>> = ValueHolder(null)
) : ViewModelState
