/*
 * Toggles the placeholder image with the video's download state: once the view exists, each
 * download start event binds the image and each download end event hides it, both through
 * VideoPlayViewModel subscriptions.
 */
package com.ss.android.ugc.aweme.feed.collection.collection.component

import app.ui.subscribe
import app.ui.viewModel

import android.view.View

import com.ss.android.ugc.aweme.feed.adapter.VideoPlayViewModel
import com.ss.android.ugc.feed.platform.cell.BaseCellPlaceHolderComponent

class CollectionDownloadPlaceHolderComponent : BaseCellPlaceHolderComponent(0) {

    private val videoPlayViewModel by viewModel(VideoPlayViewModel::class) { it }

    override fun onViewCreated(view: View) {
        subscribe(videoPlayViewModel, { it.downloadStartEvent }) {
            bindImage()
        }
        subscribe(videoPlayViewModel, { it.downloadEndEvent }) {
            hideImage()
        }

    }
}
