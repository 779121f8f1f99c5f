/*
 * An event holding a room id and exit flags; both post methods publish it and return it.
 */
package app.ui

import com.ss.android.ugc.governance.eventbus.IEvent

data class SmoothExitEvent(val roomId: Long? = null, val exitPullStream: Boolean = false, val smoothExit:Boolean = false): IEvent {
    override fun post(): IEvent {
        EventBus4.publish(this)
        return this
    }

    override fun postSticky(): IEvent {
        EventBus4.publishSticky(this)
        return this
    }
}
