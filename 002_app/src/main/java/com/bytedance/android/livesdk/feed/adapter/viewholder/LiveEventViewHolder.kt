/*
 * Backs feed cards for live events. It holds the card's EventStruct and position, reports a show
 * event once per card and a click event naming the tapped area, and opens the event page through
 * the hybrid container service. reportShow and reportCardClick send the same anchor, user,
 * position and event id fields. openEventPage reports a "card" click only after it has asked the
 * container to open the page.
 */
package com.bytedance.android.livesdk.feed.adapter.viewholder

import android.view.View
import app.ui.EventFactory
import app.ServiceLocator
import app.ViewExtensions
import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.livesdk.livesetting.broadcast.LiveEventPageLynxUrl
import com.bytedance.android.livesdk.userservice.UserService
import kotlin.jvm.internal.AwS562S0100000_28_I1
import webcast.api.feed.EventStruct

/**
 * LiveEventViewHolder：需要上报，所以将DrawerFollowingViewHolder.reportShow & clearAnimation改了
 */
abstract class LiveEventViewHolder(itemView: View) : DrawerFollowingViewHolder(itemView, null) {
    var eventStruct: EventStruct? = null
    var cardPosition: Int = 0

    fun reportCardClick(clickedArea: String) {
        val evLiveEventCardClick = EventFactory.create("livesdk_live_event_card_click")
        evLiveEventCardClick.put("toplive_live_cover", "enter_from")
        // Falls back to 0L when the struct or its owner is missing.
        evLiveEventCardClick.put(eventStruct?.owner?.id ?: 0L, "anchor_id")
        evLiveEventCardClick.put(UserService.getInstance().user().getCurrentUserId(), "user_id")
        evLiveEventCardClick.put(cardPosition,"card_position")
        evLiveEventCardClick.put(eventStruct?.id,"live_event_id")
        evLiveEventCardClick.put(clickedArea,"click_area")
        // Sends 1 or 0 from hasSubscribed, or null when no eventStruct is set.
        evLiveEventCardClick.put(eventStruct?.let { if (ViewExtensions.isTrue(it.hasSubscribed)) 1 else 0 },"has_registered")
        evLiveEventCardClick.report()
    }

    override fun reportShow() {
        eventStruct?.let { struct ->
            if (!cardShown && featureEnabledCache) {
                /**
                 * The flag is set before the event is built, so later calls skip reporting until
                 * something resets cardShown. Nothing is reported while featureEnabledCache is
                 * false or eventStruct is null.
                 */
                cardShown = true
                val event = EventFactory.create("livesdk_live_event_card_show")
                event.put("toplive_live_cover", "enter_from")
                event.put(struct.owner?.id ?: 0L, "anchor_id")
                event.put(UserService.getInstance().user().getCurrentUserId(), "user_id")
                event.put(cardPosition,"card_position")
                event.put(struct.id,"live_event_id")
                event.report()
            }
        }
    }

    override fun clearAnimation() {

    }

    fun openEventPage() {
        val schema = LiveEventPageLynxUrl.getLiveEvent60PercentSchema()
        // An empty schema or a missing eventStruct makes the call do nothing, and no click is
        // reported either.
        if (schema.isNotEmpty() && eventStruct != null) {
            val iHybridContainerService =
                ServiceLocator.get(
                    IHybridContainerService::class.java
                )
            iHybridContainerService.openHybridPage(itemView.context, schema, AwS562S0100000_28_I1(this, 307))
            reportCardClick("card")
        }
    }
}
