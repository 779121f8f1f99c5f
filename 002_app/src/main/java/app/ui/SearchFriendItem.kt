/*
 * List row for a friend search result; the avatar, names and match info default from rawUser, with
 * null names becoming empty strings.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.profile.model.MatchedFriendStruct
import com.ss.android.ugc.aweme.profile.model.User

data class SearchFriendItem(
    val rawUser: User,
    val trackParams: Map<String, String>,
    val avatarUri: UrlModel? = rawUser.avatarMedium,
    val nickname: String = rawUser.nickname.orEmpty(),
    val username: String = rawUser.uniqueId.orEmpty(),
    val matchFriend: MatchedFriendStruct? = rawUser.matchedFriendStruct,
    val section: FriendCategory
) : ListItem {
  /**
   * Both checks use data-class equality over every field, so any changed field makes a different
   * item and no change payload is given.
   */
  override fun areItemTheSame(item: ListItem) = item == this
  override fun areContentsTheSame(item: ListItem) = item == this
  override fun getChangePayload(item: ListItem) = null
}
