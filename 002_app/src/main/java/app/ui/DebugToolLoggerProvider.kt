/*
 * Looks up the optional debug-tool logger through pluggableSpi and returns null when its class
 * cannot be loaded, so callers can skip logging.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.utils.IAIGCDebugToolLogger
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

object DebugToolLoggerProvider {
    fun getDebugToolLogger(): IAIGCDebugToolLogger? {
        return try {
            pluggableSpi(IAIGCDebugToolLogger::class.java)
        } catch (e: ClassNotFoundException) {
            null
        }
    }
}
