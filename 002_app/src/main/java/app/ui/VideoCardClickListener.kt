/*
 * Handles an action on a video trending card. It records the VIDEO click type with the event name,
 * then binds a tracking action with the data channel's source id and the coroutine label.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.ug.trending.list.card.video.view.ECTrendingVideoAssem
import kotlin.jvm.internal.AwS561S0100000_27_I1

class VideoCardClickListener(val videoAssem: ECTrendingVideoAssem) : BubbleClickListener {

    override fun onCardAction(v: View, eventName: String) {
        videoAssem.getCardViewModel().updateClickType(TrendingCardType.VIDEO.type, eventName)
        // Unlike the live listener, this passes the host view without a null check.
        ViewBinder3.bindAction(
            videoAssem.getHostView(),
            TrackParams3(),
            TrackUtils2.toTrackId(videoAssem.getCardViewModel().dataChannel?.sourceId),
            videoAssem.getCardViewModel().coroutineLabel,
            AwS561S0100000_27_I1(videoAssem, 103)
        )
    }
}
