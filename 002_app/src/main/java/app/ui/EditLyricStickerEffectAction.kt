/*
 * Bundles panel callbacks: closing is required, animation hooks default to doing nothing.
 */
package app.ui

data class EditLyricStickerEffectAction(
    val onPanelClosed: () -> Unit,

    val onShowAnimStart: () -> Unit = { },
    val onShowAnimEnd: () -> Unit = { },

    val onHideAnimStart: () -> Unit = { },
    val onHideAnimEnd: () -> Unit = { },
)
