/*
 * Attaches the page from the pluggable PageFactory to the host; if no factory is found or create
 * returns null, nothing is attached.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordContainerScene
import com.ss.android.ugc.gamora.PageFactory

class RecordPageFactoryLauncher(val scene: VideoRecordContainerScene) : RecordPageEntry {
    override fun attach(host: SceneHost) {
        val universalPageFactory = pluggableSpi(PageFactory::class.java)
        universalPageFactory?.create(scene.context)?.let {
            it.attach(host)
        }
    }
}
