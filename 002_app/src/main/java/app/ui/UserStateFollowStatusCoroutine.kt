/*
 * Queries the follow status of the user in an updated UserState through the contact repository,
 * inside a named trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi
import com.ss.android.ugc.aweme.user.repository.UserState
import java.util.Collections

internal suspend fun followUserState(state: UserState) {
    TraceLogger.begin("IFollowItemCell@2d08.handleUserStateUpdate\$3")
    // Nothing is queried when the API or its repository is null.
    IMContactApi.get()?.repository?.queryFollowStatus(
        "im_followstatus",
        Collections.singletonList(state.user.uid),
        true,
        true,
        false,
    )
    TraceLogger.end("IFollowItemCell@2d08.handleUserStateUpdate\$3")
}
