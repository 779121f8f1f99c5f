/*
 * Holds two IMGuideSendOnAlbumUpdateConfig values built from the same false and zero arguments,
 * one created eagerly and one created lazily on first access.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.experiment.IMGuideSendOnAlbumUpdateConfig

object SendOnAlbumUpdateConfigs {

    val defaultConfig = IMGuideSendOnAlbumUpdateConfig(false, 0L, 0, 0L, 0)

    val sendOnAlbumUpdateConfig = lazy {
        IMGuideSendOnAlbumUpdateConfig(false, 0L, 0, 0L, 0)
    }
}
