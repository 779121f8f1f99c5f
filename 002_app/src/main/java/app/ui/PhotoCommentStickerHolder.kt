/*
 * Holds a five-number default config and fetches the stored one lazily, caching it after first
 * use.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.setting.PhotoCommentStickerConfig

object PhotoCommentStickerHolder {
    val default: PhotoCommentStickerConfig = PhotoCommentStickerConfig(0, 5, 1, 86400, 5)
    val lazyConfig = lazy { SettingsReader.get(PhotoCommentStickerConfig::class.java, default) }
}
