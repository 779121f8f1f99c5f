/*
 * Immutable state for the add-location page, holding its list items, the video list response,
 * invite details, the banner flag and the entry source.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.content.poicampaign.MyMomentsVideoListResponse

data class AddLocationPageState(
    override val listState: ListState3<AddLocationItem> = ListState3(),
    val response: ResponseWrapper<MyMomentsVideoListResponse> = MyMomentsStates.initial,
    val inviterID: String? = null,
    val userType: Int? = null,
    val showBanner: Boolean = false,
    val enterFrom: String = "",
) : ListStateHolder2<AddLocationPageState, AddLocationItem>
