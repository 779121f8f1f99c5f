/*
 * Holds a lazily built preview config from the experiment helper and a separate fixed config built
 * eagerly from false and 1080.
 */
package app.ui

import com.ss.android.ugc.aweme.social.creation.api.mediapicker.exp.StoryAlbumVideoFirstFramePreviewConfig

object StoryAlbumPreviewConfigHolder {

    private val previewFlag: Lazy<StoryAlbumVideoFirstFramePreviewConfig?> =
        lazy { StoryAlbumPhotoModeExpHelper.previewConfig() }

    val config: StoryAlbumVideoFirstFramePreviewConfig =
        StoryAlbumVideoFirstFramePreviewConfig(false, 1080)
}
