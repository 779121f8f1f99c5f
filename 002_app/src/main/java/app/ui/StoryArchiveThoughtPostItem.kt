/*
 * Archive entry tied to a user. Two entries are the same item when both are this type and their
 * user uids are equal.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.model.User

data class StoryArchiveThoughtPostItem(
    val user : User
) : ArchiveEntry() {
    override fun areItemTheSame(any: ListItem2) =  any is StoryArchiveThoughtPostItem && user.uid == any.user.uid
}
