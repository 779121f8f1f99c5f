/*
 * Reports entry into the post-mode detail page, resolves the enter_from value for tracking, and
 * builds and opens a search page route. invoke wraps the delegate's aweme and params in a
 * FullPageParam. It asks getEnterFrom for the source value and passes it to the event reporter,
 * along with the session id and page type from the page-state snapshot. getEnterFrom depends on
 * isSearchResultPhotos to choose between the tab name and the event type. The object holds no
 * fields, so the calls share no state.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.fullpagev3.assem.FullPageParam
import com.ss.android.ugc.aweme.model.ExploreToFullPageAnimationParam
import com.ss.android.ugc.aweme.model.PostModeDetailParams
import com.ss.android.ugc.aweme.model.PostModeEntranceMechanism

/**
 * Helpers for post-mode detail: detail page entry, enter_from resolution and the search page.
 */
object PostModeFullPageNavigator {

    /**
     * Builds a full-page param for the current aweme and hands it to the event reporter.
     */
    fun invoke(container: ViewGroup, fragment: PostModeDetailDelegate) {
        // With no aweme there is nothing to report, so nothing is logged.
        val aweme = fragment.aweme ?: return
        val params = FullPageParam(
            aweme,
            fragment.params,
            ArrayList(),
            false
        )
        // The flag is read from the shared view model and stored on the param, so later readers of
        // isEnterGraphicDetail see it.
        params.setIsEnterGraphicDetail(fragment.sharedViewModel.isGraphicDetailEnabled())

        val ctx = fragment.requireContext()
        var snapshot = PageStateProvider.of(ctx)
        val enterFrom = getEnterFrom(params.getPostModeDetailParams())
        val postModeParams = params.getPostModeDetailParams()
        val tabName = postModeParams?.tabName

        EventReporter.logEnterDetailPage(
            container,
            ctx,
            params.aweme,
            enterFrom,
            tabName,
            false,
            snapshot.getSessionId(),
            false,
            snapshot.getPageType()
        )
    }

    /**
     * Determine enter_from value.
     */
    fun getEnterFrom(params: PostModeDetailParams?): String? {
        // Example: tabName "photos" with eventType "search_result" returns "photos". Any other
        // pair returns eventType, so tab "videos" with "search_result" returns "search_result".
        if (isSearchResultPhotos(params)) {
            return params?.tabName
        }
        return params?.eventType
    }

    /**
     * Whether search animation should be used.
     */
    fun shouldUseSearchAnimation(params: PostModeDetailParams?): Boolean {
        // Missing params or a missing animation param return false before the reporter's search
        // check runs.
        val animParam: ExploreToFullPageAnimationParam =
            params?.exploreToFullPageAnimationParam ?: return false
        return EventReporter.isSearchAllowed() &&
            params?.postModeEntranceMechanism == PostModeEntranceMechanism.SEARCH_TAB_CARD
    }

    /**
     * Check if from search result photos.
     */
    fun isSearchResultPhotos(params: PostModeDetailParams?): Boolean {
        // Both values must match; null params make both comparisons false.
        return params?.tabName == "photos" && params?.eventType == "search_result"
    }

    /**
     * Open the search page, with the given keyword if it is not blank.
     */
    fun invokeSearchPage(context: Context, params: FullPageParam, url: String?) {
        val enterFrom = getEnterFrom(null)

        // Parameters pile up on one route builder and take effect only when open() runs at the
        // end.
        var newUrl = SmartRouter.buildRoute(context, "//search")
        newUrl.withParam("set_hint_by_sug_word", true)
        newUrl.withParam("is_from_video", "1")
        newUrl.withParam("in_single_stack", true)

        // A missing aweme or id still sends group_id, as an empty string.
        val awemeId = params.aweme?.aid ?: ""
        newUrl.withParam("group_id", awemeId)
        newUrl.withParam("blankpage_enter_from", enterFrom)
        newUrl.withParam("is_from_video", "1")
        newUrl.withParam("is_from_photo", "1")
        newUrl.withParam("blankpage_enter_method", "enter")
        newUrl.withParam("enter_from", enterFrom)
        newUrl.withParam("enter_blank_page", "1")

        // The value is sent as the text "true" or "false", and only when the toggle is on.
        if (FeatureToggles.isGraphicDetailToggleOn()) {
            newUrl.withParam(
                "is_enter_graphic_detail",
                params.isEnterGraphicDetail().toString()
            )
        }

        // A null or whitespace-only keyword becomes empty, so neither keyword parameter is added.
        // Input "  cats " sends "cats" for both keyword and display_keyword.
        val trimmedKeyword = url?.trim()?.toString() ?: ""
        if (trimmedKeyword.isNotEmpty()) {
            newUrl.withParam("keyword", trimmedKeyword)
            newUrl.withParam("display_keyword", trimmedKeyword)
        }

        newUrl.open()
    }
}
