/*
 * Archive entry tied to a user. Two entries are the same item when both are this type and their
 * user uids are equal.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.model.User

data class StoryArchivePostItem(
    val user : User
) : ArchiveEntry() {
    override fun areItemTheSame(any: ListItem2) =  any is StoryArchivePostItem && user.uid == any.user.uid
}
