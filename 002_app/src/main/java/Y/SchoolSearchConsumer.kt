/*
 * Handles the result of a school-members relation search for keyword. On success the response is
 * checked, and its user list is logged as NO_RESULT or SUCCESS with its size. The list is then
 * mapped to SearchRelationData rows and set as view model state. On error a FAIL search with count
 * 0 is logged, and the Throwable is put into the state instead.
 */
package Y

import X.Consumer
import X.EmptyItemList
import X.RelationSearchLogger
import X.SearchPage
import X.SearchPageInfo
import X.SearchRelationData
import X.SearchResultStatus
import X.Tracing
import com.ss.android.ugc.aweme.following.model.RelationSearchResponse
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.SearchSchoolMembersViewModel
import kotlin.jvm.internal.AwS549S0100000_15_I1

/**
 * kind picks the path in accept: 0 for success, 1 for error, and any other value does nothing.
 */
class SchoolSearchConsumer(
    @JvmField var keyword: String,
    @JvmField var model: SearchSchoolMembersViewModel,
    @JvmField val kind: Int
) : Consumer<Any?> {

    override fun accept(value: Any?) {
        when (kind) {
            0 -> onSearchSuccess(value)
            1 -> onSearchError(value)
        }
    }

    fun onSearchSuccess(value: Any?) {
        Tracing.beginSection("SearchSchoolMembersViewModel@81bb.search\$4")
        (value as RelationSearchResponse).checkValid()
        // A null searchUser counts as empty, so the logging and mapping below never see null.
        val searchUser = value.searchUser ?: EmptyItemList
        if (searchUser.isEmpty()) {
            RelationSearchLogger.logSearch(SearchPageInfo(SearchPage.SCHOOL_COMMUNITY_PAGE, null, null), keyword, SearchResultStatus.NO_RESULT, searchUser.size)
        } else {
            RelationSearchLogger.logSearch(SearchPageInfo(SearchPage.SCHOOL_COMMUNITY_PAGE, null, null), keyword, SearchResultStatus.SUCCESS, searchUser.size)
        }
        // Each row holds the nickname, the user itself, the fixed flags false and true, and the
        // status that the view model's mapper computes from followStatus and followerStatus. For
        // example, three users give three rows in the same order.
        val items = searchUser.map {
            SearchRelationData(
                it.nickname,
                it,
                false,
                true,
                model.relationStatusMapper.invoke(it.followStatus, it.followerStatus) as Int?
            )
        }
        // Success and error both set state with the same wrapper type and differ only in its
        // second argument, 515 here and 516 on error.
        model.setState(AwS549S0100000_15_I1(items, 515))
        Tracing.endSection("SearchSchoolMembersViewModel@81bb.search\$4")
    }

    fun onSearchError(value: Any?) {
        Tracing.beginSection("SearchSchoolMembersViewModel@81bb.search\$5")
        value as Throwable
        // The count is 0 because a failure has no response to count.
        RelationSearchLogger.logSearch(SearchPageInfo(SearchPage.SCHOOL_COMMUNITY_PAGE, null, null), keyword, SearchResultStatus.FAIL, 0)
        model.setState(AwS549S0100000_15_I1(value, 516))
        Tracing.endSection("SearchSchoolMembersViewModel@81bb.search\$5")
    }
}
