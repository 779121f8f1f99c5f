/*
 * Holds nineteen event handlers as read-only function properties, so one object can be passed
 * wherever these listeners are needed. The class only stores them and calls none itself. Several
 * handlers take a nullable MaterialItem, so any receiver must accept null.
 */
package app.ui

import kotlin.Unit

class MixEditingCallbacks(
    val onLoadingChanged: (Boolean) -> Unit,
    val onMaterialChecked: (Int, Int, MaterialItem?, Boolean) -> Unit,
    val onPageChanged: (Int) -> Unit,
    val onMaterialsApplied: Combiner3<Int, Int, Int, AssetHolder, Boolean, MaterialSelectParams, Unit>,
    val onDismiss: () -> Unit,
    val onTextChanged: (String) -> Unit,
    val onTagChanged: (String, Boolean) -> Unit,
    val onIndexChanged: (Int) -> Unit,
    val onRetry: () -> Unit,
    val onClose: () -> Unit,
    val onConfirm: () -> Unit,
    val onStateChanged: (PanelState) -> Unit,
    val onEnabledChanged: (Boolean) -> Unit,
    val onVisibleChanged: (Boolean) -> Unit,
    val onReset: () -> Unit,
    val onMaterialClick: (MaterialItem?) -> Unit,
    val onScrollEnd: () -> Unit,
    val onMaterialRemoved: (MaterialItem?) -> Unit,
    val onMaterialUpdated: (Int, MaterialItem?, Boolean) -> Unit
)
