/*
 * Preloads the text-to-image service on every tab event, and does nothing when the service is
 * unavailable.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.texttoimage.ITextToImageService

class TextToImageTabListener : TabEventListener {

    override fun onEvent(event: TabEvent) {
        val service = pluggableSpi(ITextToImageService::class.java)
        service?.preload()
    }
}
