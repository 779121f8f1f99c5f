/*
 * Holds the settings for one tab tip: its text, title and subtitle, persistence, optional style
 * and callbacks, cancelability and preload configs; enabled is always true.
 */
package app.ui

import com.ss.android.ugc.gamora.celebration.PreloadConfig

class TabTipConfig(
    val message: CharSequence,
    val title: String,
    val subtitle: String,
    val persistent: Boolean,
    val style: TabEventListener? = null,
    val onDismiss: (() -> Unit)? = null,
    val cancelable: Boolean = false,
    val onConfirm: ((TipHost, (Boolean) -> Unit) -> Unit)? = null,
    val preloadConfigs: List<PreloadConfig> = emptyList()
) {
    val enabled: Boolean = true
}
