/*
 * Bridges a record page component to the preview API, forwarding visibility and enable calls and
 * attaching the camera preview view and its overlay through the layout API.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.shortvideo.component.RecordPageComponent

class CameraPreviewDelegate(
    val view: RecordPageComponent,
    val diContainer: DiContainer
) :
    PreviewDelegateApi {

    override fun createPreview(): PreviewController {
        return DefaultPreviewController()
    }

    override fun setPreviewVisible(z: Boolean) {
        view.setPreviewVisible(z)
    }

    override fun setPreviewEnabled(z: Boolean) {
        view.setPreviewEnabled(z)
    }

    override fun applyDefaultPreview() {
        val bottomTabApi = view.getDiContainer().resolve(
            null,
            BottomTabApi::class.java
        )
        val tabItem =
            if (bottomTabApi != null) bottomTabApi.currentBottomTabItemBeforeOnTabChanged else null
        // Attaching is skipped only when the tab key is "record_mode_live" and FLAG reads 1; a
        // null tab API, a null item, any other key or any other flag value still attaches.
        if (!("record_mode_live" == (if (bottomTabApi != null && tabItem != null) tabItem.tabKey else null) && (LiveModeFlagHolder.FLAG.value as Number).toInt() == 1)) {
            (diContainer.resolve(null, PreviewLayoutApi::class.java))?.attach(
                null,
                view.getCameraApiComponent().getPreviewView(),
                view.getCameraApiComponent().getPreviewOverlay() as View,
                true
            )
        }
    }
}
