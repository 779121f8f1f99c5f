/*
 * Holds six sticker callbacks in one value; each defaults to doing nothing, returning its input,
 * or returning an empty list, except the view factory.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel

/**
 * The default handleFactory calls error, which throws IllegalStateException, so a working factory
 * must be supplied before anything calls it.
 */
class StickerCallbacks(
    val visibilityListener: (Boolean) -> Unit = {},
    val stickerTransform: (StickerModel) -> StickerModel = { it },
    val stickerUpdated: (StickerModel) -> Unit = {},
    val typeValue: (StickerType) -> Any? = { it },
    val listProvider: (StickerType) -> List<StickerItem<StickerModel>> = { mutableListOf() },
    val handleFactory: (StickerModel) -> BaseStickerView<StickerModel> = { error("ManagedHandle is not initialized!") }
)
