/*
 * Feed-model predicate matching the target uid as reposter, or as aweme author when that aweme is
 * not marked a story.
 */
package app.ui

import com.ss.android.ugc.aweme.friendstab.repo.FriendsV3FeedModel

class AuthorOrReposterMatcher(val targetUid: String?) : Function1<Any?, Boolean> {
  override fun invoke(p1: Any?): Boolean {
    val model = p1 as FriendsV3FeedModel
    val isAuthorMatch = model.aweme?.author?.uid == targetUid && model.aweme?.isStory != true
    val isReposterMatch = model.repostItem?.reposter?.uid == targetUid
    return isAuthorMatch || isReposterMatch
  }
}
