/*
 * Reads the lyric sticker flag once on first use, then keeps that value.
 */
package app.ui

object LyricStickerConfig {
    val enabled = lazy { isLyricStickerPlayment() }

    val isEnabled: Boolean
        get() = enabled.value
}
