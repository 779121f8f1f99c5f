/*
 * Collects the listener's event channel into a collector that gets the shared AtomicReference
 * holding the user.
 */
package app.ui

import Y.AgS282S0100000_21_I1
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import java.util.concurrent.atomic.AtomicReference

suspend fun UserUpdateListener.updateUser(user: AtomicReference<IMUser>){
    this.getEventChannel().collect(AgS282S0100000_21_I1(user,198))
}
