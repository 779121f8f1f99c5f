/*
 * Gates active-friend debugging on a pluggable service that is used only while it reports itself
 * enabled, and keeps a thread-safe list of no-argument listeners.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.story.debug.IStoryActiveFriendsDebugService
import java.util.concurrent.CopyOnWriteArrayList

object ActiveFriendsDebugGate {
    /**
     * CopyOnWriteArrayList lets listeners be added or removed while another thread iterates them.
     */
    val listeners = CopyOnWriteArrayList<() -> Unit>()

    /**
     * Null when no service is plugged in or when it is disabled.
     */
    fun getService(): IStoryActiveFriendsDebugService? {
        val service = pluggableSpi(IStoryActiveFriendsDebugService::class.java) ?: return null
        return if (service.isEnabled()) service else null
    }

    // 调试服务开启时，以其结果代替实际的活跃状态。
    fun resolveActive(userId: String, fallback: Boolean): Boolean {
        return getService()?.isForceActive() ?: fallback
    }
}
