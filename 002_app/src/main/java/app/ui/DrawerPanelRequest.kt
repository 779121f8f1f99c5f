/*
 * Holds one drawer panel entry: its scene, label, optional text and icon, closed flag and close
 * handler.
 */
package app.ui

import com.bytedance.scene.Scene

class DrawerPanelRequest(
    val request: Int,
    val scene: Scene,
    val label: String,
    val description: String? = null,
    val iconRes: Int? = null,
    var isClosed: Boolean = false,
    val onClose: ((() -> Unit, (Boolean) -> Unit) -> Unit)? = null,
)
