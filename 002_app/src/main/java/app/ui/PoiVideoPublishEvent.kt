/*
 * Event carrying a POI and an optional shoot way. Equality covers both fields, so two events with
 * the same data compare equal. post and postSticky hand the event to EventBusHelper and return the
 * same instance so calls can be chained.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.PoiData
import com.ss.android.ugc.governance.eventbus.IEvent

class PoiVideoPublishEvent(val poiData: PoiData, val shootWay: String?) : IEvent {
    override fun toString(): String {
        return "PoiVideoPublish(poiData=$poiData, shootWay=$shootWay)"
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other        -> true
            other !is PoiVideoPublishEvent  -> false
            this.poiData != other.poiData -> false
            this.shootWay != other.shootWay -> false
            else                  -> true
        }
    }

    /**
     * Combines poiData and shootWay with the multiplier 31, where a null shootWay adds 0,
     * consistent with equals.
     */
    override fun hashCode(): Int {
        return poiData.hashCode() * 31 + (shootWay?.hashCode() ?: 0)
    }

    override fun postSticky(): IEvent {
        EventBusHelper.postSticky(this)
        return this
    }

    override fun post(): IEvent {
        EventBusHelper.post(this)
        return this
    }
}
