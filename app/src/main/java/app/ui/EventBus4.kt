package app.ui

import org.greenrobot.eventbus.EventBus

/** Posts an event to the app's default event bus. */
object EventBus4 {
    @JvmStatic
    fun post(event: Any) = EventBus.getDefault().post(event)
}
