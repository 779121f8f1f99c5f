/*
 * Avatar group state for two users, keyed by a fixed string.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.model.User

data class DualAvatar(val users: List<User>) : AvatarGroupState() {
    override fun getString(): String = "story_reveal_centralized_entry_two_avatars"
}
