/*
 * Holds the data for one related-search suggestion and opens its long-press action sheet.
 * showLongPressMenu reads the mutable fields aweme, keyword, requestId and isEnabled when it is
 * called. It passes them to the item and dismiss listeners, reports the show through
 * RelatedSuggestionHelper, and records search events after the sheet is shown.
 */
package com.ss.android.ugc.aweme.search.pages.result.topsearch.rs.core.model

import android.content.Context
import android.view.View
import app.ActionSheetBuilder
import app.ui.AlbumResponseLoader
import app.RelatedSearchDismissListener
import app.RelatedSearchItemListener
import app.RelatedSuggestionHelper
import app.SearchRelatedSuggestionState
import app.ui.SearchServiceProxy
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.IAccountUserService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager

class SearchRelatedSuggestionVM : AssemViewModel<SearchRelatedSuggestionState>() {
    val accountUserService: IAccountUserService =
        ServiceManager.get().getService(IAccountService::class.java)
            .userService()

    var aweme: Aweme? = null
    var keyword = ""
    var requestId = ""
    var isEnabled = false
    val albumLoader = AlbumResponseLoader(this) { this }

    override fun defaultState(): SearchRelatedSuggestionState {
        return SearchRelatedSuggestionState(false, false, false)
    }

    fun showLongPressMenu(
        view: View,
        context: Context
    ) {
        // If no aweme is set, the method returns before any state change, sheet or event.
        val aweme = this.aweme ?: return
        // Setting canLongPress to true notifies the UI assems that subscribe to that property.
        setState { copy(canLongPress = true) }

        // Local copies fix the values handed to the listeners and the report for this opening of
        // the sheet.
        val keyword = this.keyword
        val requestId = this.requestId
        val isEnabled = this.isEnabled

        val actionSheet = ActionSheetBuilder(context)
        // The items appear in array order, and RelatedSearchItemListener also gets the pressed
        // view and this view model.
        actionSheet.setItems(
            arrayOf(
                context.resources.getString(2131848741),
                context.resources.getString(2131848743),
                context.resources.getString(2131848740),
                context.resources.getString(2131848742)
            ), RelatedSearchItemListener(
                aweme,
                keyword,
                requestId,
                isEnabled,
                view,
                this
            )
        )
        // The dismiss listener receives the same values as the item listener, apart from the view.
        actionSheet.builder.params.onDismissListener =
            RelatedSearchDismissListener(
                aweme,
                keyword,
                requestId,
                isEnabled,
                this
            )

        RelatedSuggestionHelper.reportShow(
            aweme,
            keyword,
            requestId,
            isEnabled
        )
        actionSheet.show()
        // These two calls run once each time the menu opens, right after show(), whatever item is
        // picked later.
        val searchService = SearchServiceProxy.searchService
        searchService.recordSearchEvent(-1L, "comment_related_search", true)
        searchService.applySearchFilter("cancel", this.keyword, "LONG_PRESS")
    }
}
