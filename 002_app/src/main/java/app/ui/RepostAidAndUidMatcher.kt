/*
 * Feed-model predicate requiring aid and uid to match as a pair: the aweme's aid with its author,
 * or the reposted aweme's aid with its reposter.
 */
package app.ui

import com.ss.android.ugc.aweme.friendstab.repo.FriendsV3FeedModel

class RepostAidAndUidMatcher(val targetAid: String?, val targetUid: String?) : Function1<Any?, Boolean> {
  override fun invoke(p1: Any?): Boolean {
    val model = p1 as FriendsV3FeedModel
    if (model.aweme?.aid == targetAid && model.aweme?.author?.uid == targetUid) {
      return true
    } else if (model.repostItem?.repostedAweme?.aid == targetAid && model.repostItem?.reposter?.uid == targetUid) {
      return true
    }
    return false
  }
}
