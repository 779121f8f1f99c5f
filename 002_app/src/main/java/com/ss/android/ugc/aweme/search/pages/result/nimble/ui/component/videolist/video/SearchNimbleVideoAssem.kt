/*
 * The video variant of the card adds a duration label after the base bind. It shows the label only
 * when the show-duration setting is on and the item is marked dirty. The same label view is given
 * to the VideoDocState delegate.
 */
package com.ss.android.ugc.aweme.search.pages.result.nimble.ui.component.videolist.video

import app.MinDurationSetting
import app.NimbleBindItem
import app.ShowDurationSetting
import app.TextResources
import app.VideoDocState

import android.view.View

import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.component.videolist.base.SearchNimbleDocBaseAssem

import online.lihon.tiktok.R

class SearchNimbleVideoAssem : SearchNimbleDocBaseAssem() {

    val lazyDurationView = lazy { contentView.findViewById<TuxTextView>(R.id.duration) }

    override fun onBind(item: NimbleBindItem) {
        super.onBind(item)
        // If the setting is off or the item is not dirty, the label is left exactly as the last
        // bind left it.
        if (ShowDurationSetting.lazyValue.value && item.dirty) {
            // The label is hidden first, so a missing video or a short one ends with no label.
            lazyDurationView.value.visibility = View.GONE
            item.aweme.video?.also { newVideo ->
                val duration = newVideo.duration
                // The comparison is inclusive. A duration equal to the minimum setting is shown,
                // and anything below it stays hidden.
                if (duration >= MinDurationSetting.lazyValue.value) {
                    val durationStr = TextResources.formatTimeForVideoDuration(duration)
                    // The formatted time is turned into the final duration text, with false passed
                    // as the second argument.
                    val timeRes = TextResources.getTimeDurationStr(durationStr, false)
                    lazyDurationView.value.text = timeRes
                    lazyDurationView.value.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun createDelegate() = VideoDocState { lazyDurationView.value }
}
