/*
 * Predicate that accepts an Aweme exactly when its aid equals targetAid.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

class AwemeIdMatcher(@JvmField val targetAid: String) : Function1<Aweme, Boolean> {
    override fun invoke(aweme: Aweme): Boolean {
        return aweme.aid == targetAid
    }
}
