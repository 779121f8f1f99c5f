/*
 * Photo-mode assem for reposted photos in the friends detail collection. It passes its four
 * constructor arguments unchanged to FeedPhotoModeAssem and changes only the slide component class
 * it reports.
 */
package com.ss.android.ugc.aweme.ui.feed.collection

import X.KClassRef
import X.KClassRefs
import X.PostModeSession
import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams
import com.ss.android.ugc.aweme.ui.feed.photos.assem.FeedPhotoModeAssem
import com.ss.android.ugc.effectmanager.common.ConcurrentHashSet
import kotlin.jvm.internal.AwS529S0100000_26_I1

class FriendsDetailRepostPhotoModeAssem(
    params: BaseFeedPageParams,
    callback: AwS529S0100000_26_I1,
    cache: ConcurrentHashSet,
    postModeSession: PostModeSession
) : FeedPhotoModeAssem(params, callback, cache, postModeSession) {
    /**
     * The collection variant PhotoSlideComponentInCollection is reported as the slide component
     * for this assem.
     */
    override fun getSlideComponentClass(): KClassRef {
        return KClassRefs.of(PhotoSlideComponentInCollection::class.java)
    }
}
