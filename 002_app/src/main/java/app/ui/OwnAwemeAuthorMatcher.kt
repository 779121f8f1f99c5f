/*
 * Feed-model predicate matching only story awemes whose author uid equals the target uid.
 */
package app.ui

import com.ss.android.ugc.aweme.friendstab.repo.FriendsV3FeedModel

class OwnAwemeAuthorMatcher(val targetUid: String?) : Function1<Any?, Boolean> {
  override fun invoke(p1: Any?): Boolean {
    val model = p1 as FriendsV3FeedModel
    return model.aweme?.author?.uid == targetUid && model.aweme?.isStory == true
  }
}
