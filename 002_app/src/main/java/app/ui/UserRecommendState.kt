/*
 * List state of InvitableItem rows for user recommendations, plus the users to insert, which is
 * empty by default.
 */
package app.ui

import com.ss.android.ugc.aweme.addyours.model.UserInvitee

data class UserRecommendState (
    override val listState: ListState3<InvitableItem> = ListState3(),
    val insertUser: List<UserInvitee> = emptyList()
) : ListStateHolder2<UserRecommendState, InvitableItem>
