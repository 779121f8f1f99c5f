/*
 * Supplies the story viewer gallery's layout resource and opens a StoryGalleryFragment by binding
 * it through LifecycleBinder.
 */
package com.ss.android.ugc.aweme.story.feed.immersive.protocol

import app.ui.LifecycleBinder
import com.ss.android.ugc.aweme.story.feed.immersive.gallery.StoryGalleryFragment
import kotlin.jvm.internal.AwS560S0100000_26_I1
import online.lihon.tiktok.R

class StoryViewerGalleryProtocolImpl : IStoryViewerGalleryProtocol {
    override fun getLayoutId(): Int {
        return R.layout.fi7
    }

    /**
     * The fragment serves both as the bind target and as input to the object passed alongside it.
     */
    override fun openGallery(fragment: StoryGalleryFragment) {
        LifecycleBinder.bind(fragment, false, null, AwS560S0100000_26_I1(fragment, 548), 3)
    }
}
