/*
 * A panel state that carries a user and one of their thoughts; it prints as OpenOthers.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.social.thought.api.model.ThoughtInfo

data class OpenOthersAction(
    val user: User,
    val thought: ThoughtInfo
) : ThoughtPanelState {

    override fun toString(): String {
        return "OpenOthers(user=$user, thought=$thought)"
    }
}
