/*
 * Forwards each list update, together with the held feed view holder, to ViewUtils4.post wrapped
 * in one task object.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.adapter.FeedLiveViewHolderNewV2
import kotlin.jvm.internal.AwS430S0200000_34_I1

class FeedListCallbackHolder(@JvmField val feedHolder: FeedLiveViewHolderNewV2) : FeedListCallback {
    override fun onListUpdated(frames: ArrayList<String>) {
        ViewUtils4.post(AwS430S0200000_34_I1(feedHolder, frames, 0))
    }

}
