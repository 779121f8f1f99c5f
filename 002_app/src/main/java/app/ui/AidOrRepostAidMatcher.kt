/*
 * Feed-model predicate: true when the model's aweme aid or its reposted aweme's aid equals the
 * target aid.
 */
package app.ui

import com.ss.android.ugc.aweme.friendstab.repo.FriendsV3FeedModel

class AidOrRepostAidMatcher(val targetAid: String?) : Function1<Any?, Boolean> {
  override fun invoke(p1: Any?): Boolean {
    val model = p1 as FriendsV3FeedModel
    return model.aweme?.aid == targetAid || model.repostItem?.repostedAweme?.aid == targetAid
  }
}
