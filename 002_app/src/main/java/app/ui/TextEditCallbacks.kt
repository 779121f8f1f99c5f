package app.ui

import android.text.Editable

/**
 * Callback bundle the sticker text edit panel invokes on its host.
 */
class TextEditCallbacks(
    @JvmField
    val onConfirm: () -> Unit = {},
    @JvmField
    val onDismiss: () -> Unit = {},
    @JvmField
    val onEntrySourceSelected: (EditEntrySource) -> Unit = {},
    @JvmField
    val onPanelModeChanged: (PanelType, Boolean) -> Unit = { _, _ -> },
    @JvmField
    val onBoldChanged: (Boolean) -> Unit = {},
    @JvmField
    val onItalicChanged: (Boolean) -> Unit = {},
    @JvmField
    val onReset: () -> Unit = {},
    @JvmField
    val getTimeMillis: () -> Long = { 0L },
    @JvmField
    val onTextEdited: (String, Editable) -> Unit = { _, _ -> },
    @JvmField
    val onShow: () -> Unit = {},
    @JvmField
    val onHide: () -> Unit = {},
    @JvmField
    val getText: () -> String = { "" },
    @JvmField
    val onAlignChanged: () -> Unit = {},
    @JvmField
    val onFontChanged: () -> Unit = {},
    @JvmField
    val onClose: () -> Unit = {},
)
