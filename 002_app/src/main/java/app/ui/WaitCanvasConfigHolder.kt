/*
 * Holds a wait-canvas config built from false and 0, resolved once through `WaitCanvasExperiment`
 * on first access.
 */
package app.ui

import com.ss.android.ugc.aweme.social.creation.api.mediapicker.exp.StoryAlbumBuildNLEWaitCanvasConfig

object WaitCanvasConfigHolder {

    val config = StoryAlbumBuildNLEWaitCanvasConfig(false, 0L)

    val configLazy = lazy {
        WaitCanvasExperiment.resolve(config)
    }
}
