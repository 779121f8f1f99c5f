/*
 * A panel state that carries only a user; it prints as OpenProfile.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.model.User

data class OpenProfileAction(
    val user: User
) : ThoughtPanelState {

    override fun toString(): String {
        return "OpenProfile(user=$user)"
    }
}
