/*
 * Handles a click on a school user cell in three steps: it preloads the user's profile, reports an
 * ENTER_PROFILE action, and opens that user's profile with school_community_page as the source.
 * The route is built in two stages. withParams adds the enter position and the connection filter.
 * putParams then adds enter_from, the previous page, the enter method and a RecommendEnterParams
 * carrying the user's recommend reason and request id, and open is called after that. The listener
 * holds only its constructor values.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.profile.util.IUserProfilePreload
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.schoolusers.SchoolUserItemCell

class SchoolUserClickListener(
    val user: User,
    val isInnerFeed: Boolean,
    val isMutual: Boolean,
    val userDetail: SchoolUserCellData,
    val paramSource: EnterPage,
    val position: Int,
    val offset: Int,
    val cell: SchoolUserItemCell,
    val filterConnection: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // When pluggableSpi returns no implementation, the preload is skipped and the click
        // continues.
        pluggableSpi(IUserProfilePreload::class.java)?.preloadUser(user)

        // The reported position is position plus offset, so position 3 with offset 2 reports 5.
        // The follow statuses come from userDetail.user, not from user.
        EnterFromReporter.reportUserAction(
            EnterFromReporter, isInnerFeed, isMutual, userDetail.user.followStatus, userDetail.user.followerStatus,
            paramSource, position + offset, ActionType9.ENTER_PROFILE
        )

        val builder = ProfileRouteBuilder(
            cell.itemView.getContext(), "school_community_page", user.uid, user.secUid
        ).withParams(
            MapUtils2.mapOfPairs(
                Pair("enter_position", paramSource.paramValue),
                Pair("is_filter_connection", filterConnection)
            )
        )

        val recommendReason: String? = user.getRecommendReason()
        val reasonExtra: RecommendReasonExtra = RecommendEnterParams.buildReasonExtra(user)
        val requestId: String? = user.getRequestId()
        // Only the page name, recommend reason, reason extra and request id carry user data here.
        // Every other argument is null, false or empty.
        val recommendEnterParams = RecommendEnterParams(
            "school_community_page",
            null, null,
            recommendReason,
            reasonExtra,
            null,
            null,
            null,
            requestId,
            null,
            "",
            null,
            null,
            null,
            null,
            null,
            false,
            null,
            null,
            null,
            null,
            false,
            null,
            false,
            null,
            null,
            null
        )

        // open runs last, so both parameter sets are already attached to the route.
        builder.putParams(
            MapUtils2.mapOfPairs(
                Pair("enter_from", "school_community_page"),
                Pair("extra_previous_page", "school_community_page"),
                Pair("enter_method", "school_community_page"),
                Pair("recommend_enter_profile_params", recommendEnterParams)
            )
        ).open(0, null)
    }
}
