/*
 * Groups the dismiss, index-selection and sticker-changed callbacks passed to the panel.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel

class StickerCallbacks(
    val onDismiss: () -> Unit,
    val indexCallback: (Int) -> Unit,
    val onStickerChanged: (TextStickerModel) -> Unit
)
