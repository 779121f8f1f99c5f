/*
 * On playback start, finds the media item at the owner's video index, converts its video, and
 * posts a "head_pic" play event with the id, length in milliseconds and that index.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.common.model.MediaItem
import kotlin.jvm.internal.AwS4S2201000_16_I1

class HeadPicReporter(val owner: PdpHeaderAdapter) : PlayerCallback6 {
    override fun onPlayStart() {
        val mediaItems: List<MediaItem> = owner.mediaItems
        // getOrNull returns null for an index outside the list, and then nothing is posted.
        ListUtils.getOrNull(owner.findVideoIndex(), mediaItems)?.video?.let { video ->
            val aweme = video.toAweme()
            aweme.video?.let {
                owner.viewModel?.viewPager?.let { viewPager ->
                    val durationMs = it.videoLength * 1000
                    val findVideoIndex = owner.findVideoIndex()
                    viewPager.trackContext()?.let { context ->
                        VideoPlayEvent().post(context, AwS4S2201000_16_I1(viewPager, "head_pic", aweme.aid, durationMs, findVideoIndex, 2))
                    }
                }
            }
        }
    }
}
