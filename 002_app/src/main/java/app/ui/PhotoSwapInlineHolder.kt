/*
 * Fetches the inline photo swap settings lazily and keeps whether preview is enabled.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatlist.api.service.PhotoSwapInlineSingleVariableConfig

object PhotoSwapInlineHolder {
    val DEFAULT: PhotoSwapInlineSingleVariableConfig = PhotoSwapInlineSingleVariableConfig(0, 0)
    val lazyConfig = lazy { SettingsReader.get(PhotoSwapInlineSingleVariableConfig::class.java, DEFAULT) }
    /**
     * Only the value 1 enables preview; 0, 2 or -1 all give false, and the result is fixed when
     * the object loads.
     */
    val previewEnabled: Boolean = lazyConfig.value.photoSwapPreviewEnabled == 1

    init {
        lazyConfig.value.isPhotoSwapActionBarFirst
    }
}
