/*
 * Reads the smart_movie_keep_zip boolean setting and, only when it is on, looks up the tools debug
 * service and asks whether it is open.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.offline.tools.debug.gp.IToolsDebugGpService

object SmartMovieDebugGate {

    @JvmStatic
    fun checkKeepZipFlag(): Boolean {
        val flag = SettingsManager.getInstance()
            .getBooleanValue(31744, "smart_movie_keep_zip", true, false)

        if (!flag) return false

        val service = pluggableSpi(IToolsDebugGpService::class.java)
        service?.isOpen()
        return false
    }
}
