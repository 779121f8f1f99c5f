/*
 * Reads SoundSettings.isEnabled once, on first access, and keeps the result.
 */
package app.ui

object SoundLazyHolder {
    val value: Boolean by lazy { SoundSettings.isEnabled() }
}
