/*
 * Event identified only by publishId, which drives both equals and hashCode. post and postSticky
 * hand the event to EventBusHelper and return the event itself so calls can be chained.
 */
package app.ui

import com.ss.android.ugc.governance.eventbus.IEvent

class RetryEvent(val publishId: String) : IEvent {
    override fun toString(): String = "RetryEvent(publishId=$publishId)"

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is RetryEvent -> false
        publishId != other.publishId -> false
        else -> true
    }

    override fun hashCode(): Int = publishId.hashCode()

    override fun postSticky(): IEvent {
        EventBusHelper.postSticky(this)
        return this
    }

    override fun post(): IEvent {
        EventBusHelper.post(this)
        return this
    }
}
