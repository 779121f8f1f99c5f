/*
 * Bridges EventBus user update events into a shared flow. After register, updates whose uid
 * matches this user are emitted from the main thread, and unregister emits the constructor's user.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserUpdateSubscriber(val user: IMUser?) : UserUpdateListener {

    /**
     * replay = 1 hands a new collector the most recent user.
     */
    val userChannel = MutableSharedFlow<IMUser?>(replay = 1)

    override val channel: SharedFlow<IMUser?> = userChannel

    override fun register() {
        EventBus.getDefault().register(this)
    }

    override fun unregister() {
        EventBus.getDefault().unregister(this)
        // Emitting after leaving the bus makes the constructor's user the replayed value again.
        userChannel.tryEmit(user)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserUpdateEvent(userUpdateEvent: UserUpdateEvent) {
        if (user?.uid == userUpdateEvent.user.uid) {
            userChannel.tryEmit(userUpdateEvent.user)
        }
    }

}
