/*
 * Runnable that, between trace begin and end markers, binds the aweme from the held video item
 * params to the feed cell's adaption requester, rethrowing only throwables that ExceptionFilter
 * does not treat as ignorable.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.component.adaption.FeedCellAdaptionComponentV2
import kotlin.jvm.internal.AwS568S0100000_34_I1

class AdaptionBindTask(
    val feedCell: FeedCellAdaptionComponentV2,
    val params: VideoItemParams,
) : Runnable {

    override fun run() {
        TraceLogger.begin("FeedCellAdaptionComponentV2@c76.onBind\$2")
        try {
            val requester = feedCell.adaptionRequester
            // With no requester nothing is bound.
            if (requester != null) {
                requester.bind(params.getAweme(), AwS568S0100000_34_I1(feedCell, 245))
            }
        } catch (e: Throwable) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e
            }
        }
        TraceLogger.end("FeedCellAdaptionComponentV2@c76.onBind\$2")
    }
}
