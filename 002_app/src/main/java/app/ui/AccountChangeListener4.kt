/*
 * Clears the thought repository cache when the account switches to a user whose non-empty uid
 * differs from the cached uid.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.model.User

class AccountChangeListener4 : UserChangeListener {
    override fun onAccountChanged(from: Int, user: User?, curUser: User?) {
        val newUid = curUser?.uid?.takeIf { it.isNotEmpty() } ?: return
        val needReset = synchronized(ThoughtRepository.lock) {
            newUid != ThoughtRepository.cachedUid
        }
        if (needReset) {
            ThoughtRepository.reset()
        }
    }
}
