/*
 * Holds the receiver state for exactly one gift receiver and whether that user is the host;
 * equality compares both fields.
 */
package app.ui

import com.bytedance.android.live.base.model.user.User

data class SingleUser(val userInfo: User, val isHost: Boolean) : ReceiverState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SingleUser) return false
        return userInfo == other.userInfo && isHost == other.isHost
    }

    override fun hashCode(): Int {
        return userInfo.hashCode() * 31 + isHost.hashCode()
    }
}
