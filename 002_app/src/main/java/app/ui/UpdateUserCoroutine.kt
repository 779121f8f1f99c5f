/*
 * Stores each user from the listener's channel into the shared reference, so its readers see the
 * latest one.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import java.util.concurrent.atomic.AtomicReference

private suspend fun updateUser(userUpdateListener: UserUpdateListener, userReference: AtomicReference<IMUser?>) {
    userUpdateListener.channel.collect {
        userReference.set(it)
    }
}
