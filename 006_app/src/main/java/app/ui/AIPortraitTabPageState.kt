/*
 * Holds the AI portrait tab's styles, carousel, paging and login flags as one immutable value.
 */
package app.ui

import com.ss.android.ugc.aweme.portrait.model.PortraitStyleItem

internal data class AIPortraitTabPageState(
    val cameoState: AnchorState?,
    val styleList: List<PortraitStyleItem>?,
    val carouselList: ItemList4<PortraitStyleItem>?,
    val isInitialLoading: Boolean,
    val isLoadingMore: Boolean,
    val hasMore: Boolean,
    val nextPageCursor: Int?,
    val isLoggedIn: Boolean,
) {
    /**
     * Both derived values are null unless cameoState is an AnchorStateOther, and coverUrl takes
     * only the first URL.
     */
    val cameoId: String? get() = (cameoState as? AnchorStateOther)?.id
    val coverUrl: String? get() = (cameoState as? AnchorStateOther)?.model?.urlList?.firstOrNull()
}
