/*
 * Returns the screenshot service resolved through pluggableSpi, passing on a null result
 * unchanged.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.screenshot.IScreenshotService

class ScreenshotServiceProvider : () -> IScreenshotService? {
    override fun invoke(): IScreenshotService? = pluggableSpi(IScreenshotService::class.java)
}
