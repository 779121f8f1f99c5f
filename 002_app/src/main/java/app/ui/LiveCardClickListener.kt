/*
 * Handles an action on a live trending card. It first records the LIVE click type with the event
 * name on the card view model. Then, only when the assem has a host view, it binds a tracking
 * action with the data channel's source id and the view model's coroutine label.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.ug.trending.list.card.live.view.ECTrendingLiveAssem
import kotlin.jvm.internal.AwS561S0100000_27_I1

class LiveCardClickListener(val liveAssem: ECTrendingLiveAssem) : BubbleClickListener {

    override fun onCardAction(v: View, eventName: String) {
        liveAssem.getCardViewModel().updateClickType(TrendingCardType.LIVE.type, eventName)
        liveAssem.getHostView()?.let { view ->
            ViewBinder3.bindAction(
                view,
                TrackParams3(),
                TrackUtils2.toTrackId(liveAssem.getCardViewModel().dataChannel?.sourceId),
                liveAssem.getCardViewModel().coroutineLabel,
                AwS561S0100000_27_I1(liveAssem, 98)
            )
        }
    }
}
