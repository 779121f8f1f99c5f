/*
 * On playback start, resets the holder's player helper, marks playback started on the media
 * control service, then posts a "product_description" play event and a DaInfoEvent for the current
 * video.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.module.desc.SeaProductDescVideoViewHolder
import kotlin.jvm.internal.AwS112S1100000_16_I1
import kotlin.jvm.internal.AwS4S2201000_16_I1

class DescVideoReporter(
    val holder: SeaProductDescVideoViewHolder
) : PlayerCallback6 {
    override fun onPlayStart() {
        holder.playerHelper.reset()
        holder.mediaControlService?.updatePlayback(holder, true, false, null)
        // Both events are skipped when there is no current aweme or it has no video.
        holder.currentAweme?.video?.let { video ->
            holder.viewModel.viewPager?.let { viewPager ->
                val aid = holder.currentAweme?.aid
                // videoLength is scaled by 1000 for the millisecond value sent, so 12 becomes
                // 12000.
                val durationMs = video.videoLength * 1000
                viewPager.trackContext()?.let { context ->
                    VideoPlayEvent().post(context, AwS4S2201000_16_I1(viewPager, "product_description", aid, durationMs, null, 2))
                }
            }
            holder.viewModel.viewPager?.let { viewPager ->
                val daInfo = (holder.avatarView as BrickVideoVo).ArchiveNoticeFlags.daInfo
                viewPager.trackContext()?.let { context ->
                    DaInfoEvent().post(context, AwS112S1100000_16_I1(viewPager, daInfo, 35))
                }
            }
        }
    }
}
