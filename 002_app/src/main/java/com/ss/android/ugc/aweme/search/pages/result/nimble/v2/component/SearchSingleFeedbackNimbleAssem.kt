/*
 * Supplies a search-result feedback card to SearchCardFeedbackAssem. It names the feedback view
 * id, exposes empty display and default id lists, and hands back the feedback view as an extra
 * view once that view has been found. It also fills an ad report model with search context.
 * onViewCreated must run before extraViewsProvider can yield anything. fillReportParams merges
 * values from the search context ability, the mob ability and the bound content, and applies the
 * content's own report params last.
 */
package com.ss.android.ugc.aweme.search.pages.result.nimble.v2.component

import android.view.View
import app.ui.AbilityLocator
import app.ui.AdInfoModel
import app.ui.EmptyIdList
import app.ui.FeedbackItem
import app.ui.StringBuilderUtils
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.SearchCardFeedbackAssem
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility
import kotlin.text.b0
import online.lihon.tiktok.R

class SearchSingleFeedbackNimbleAssem : SearchCardFeedbackAssem<FeedbackItem>() {

    var feedbackView: View? = null

    val feedbackViewResId: Int = R.id.vgp

    val displayIdList: List<Int> = EmptyIdList.INSTANCE

    /**
     * Refers to the same list as displayIdList, so both getters return one shared instance.
     */
    val defaultIdList: List<Int> = displayIdList

    /**
     * The lambda reads feedbackView each time it is invoked. It returns an empty list before
     * onViewCreated and a one-element list after.
     */
    val extraViewsProvider: () -> List<View> = {
        if (feedbackView != null) {
            listOf(feedbackView!!)
        } else {
            emptyList()
        }
    }

    override fun getFeedbackViewId(): Int = feedbackViewResId

    override fun getFeedbackType(): String? {
        val content = content
        // Returns null instead of throwing when the bound content is not a FeedbackItem.
        return if (content is FeedbackItem) content.feedbackType else null
    }

    override fun fillReportParams(adInfoModel: AdInfoModel) {
        val logId = content.requestId
        val reportParams = content.reportParams
        adInfoModel.logId = logId
        val ability = AbilityLocator.findAbility(AbilityLocator.getHost(this), ISearchContextAbility::class.java, null)
        val searchParams = HashMap<String, Any?>()
        ability?.searchInfoHolder()?.data()?.let {
            searchParams["search_id"] = it.searchId
            searchParams["search_keyword"] = it.queryWithAt
            searchParams["search_type"] = it.searchType
        }
        ability?.enterInfoHolder()?.data()?.let {
            searchParams["enter_from"] = it.enterFrom
            // A cursor of 3 yields "3"; appending the empty string changes nothing.
            searchParams["rank"] = it.cursor.toString() + ""
            searchParams["universal_rank"] = it.resultPosition.toString()
            // A missing insert type is sent as an empty string, not null.
            searchParams["insert_type"] = it.insertType ?: ""
        }
        // Unlike the nullable lookups above, this ability's result is used with no null check.
        AbilityLocator.requireAbility(AbilityLocator.getHost(this), SearchServiceCenter.MobAbility::class.java).getMobParams().let {
            searchParams["search_result_id"] = it["search_result_id"] ?: ""
            searchParams["is_aladdin"] = it["is_aladdin"] ?: ""
        }
        searchParams["end_to_end_search_session_id"] = ability?.sessionInfoHolder()?.data()?.searchSessionId?.toString() ?: ""
        // Runs last, so content params overwrite any earlier key: a report param "rank" = "7"
        // replaces the cursor-based rank. Only values that are non-null, non-empty and fail the b0
        // check are copied, each in its string form.
        reportParams?.forEach { entry ->
            if (entry.value != null && entry.value.toString().isNotEmpty() && !b0.LJJJJIZL(entry.value.toString())) {
                searchParams[entry.key] = entry.value.toString()
            }
        }
        adInfoModel.reportParams = searchParams
    }

    override fun getDisplayIds(): List<Int> = displayIdList

    override fun getDefaultIds(): List<Int> = defaultIdList

    override fun onBind(content: FeedbackItem) {
        StringBuilderUtils.release(
            StringBuilderUtils.obtain().append("onBind: ").append(containerView.findViewById<View>(R.id.vgp) == null)
                .append(", ").append((this.content as FeedbackItem).feedbackType)
        )
        super.onBind(content)
    }

    override fun onViewCreated(view: View) {
        // Looked up before super.onViewCreated, so extraViewsProvider already returns the view if
        // it is called during super.
        feedbackView = view.findViewById(R.id.vgp)
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("onViewCreated: ").append(feedbackView == null))
        super.onViewCreated(view)
    }

    override fun getExtraViewsProvider(): () -> List<View> {
        return extraViewsProvider
    }

}
