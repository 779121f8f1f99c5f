/*
 * Holds a saved active-friends result: total count, avatar URLs, shown user ids and the ids being
 * watched.
 */
package app.ui

data class ActiveFriendsSnapshot(
    val count: Int,
    val avatarUrls: List<String>,
    val userIds: List<String>,
    val observedUserIds: List<String>,
) {
    override fun toString(): String =
        "Snapshot(count=$count, avatarUrls=$avatarUrls, userIds=$userIds, observedUserIds=$observedUserIds)"
}
