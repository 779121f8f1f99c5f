/*
 * View holder that reuses FeedPhotosViewHolder and only swaps in
 * FriendsDetailRepostPhotoModeAssem, built from the holder's inherited params, cache and post-mode
 * session.
 */
package com.ss.android.ugc.aweme.ui.feed.collection

import X.FragmentHolder
import com.ss.android.ugc.aweme.feed.assem.FeedVideoAssem
import com.ss.android.ugc.aweme.ui.feed.cell.FeedPhotosViewHolder
import kotlin.jvm.internal.AwS529S0100000_26_I1

class FriendsDetailRepostPhotoViewHolder(holder: FragmentHolder) :
    FeedPhotosViewHolder(holder) {

    override fun createVideoAssem(): FeedVideoAssem = FriendsDetailRepostPhotoModeAssem(
        params, AwS529S0100000_26_I1(this, 1361), cache, postModeSession
    )
}
