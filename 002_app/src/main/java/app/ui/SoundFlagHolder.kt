/*
 * Holds one sound setting, read once from settings on first access, and a nullable cached flag
 * that starts unset.
 */
package app.ui

object SoundFlagHolder {
    val lazyFlag: Boolean by lazy { SoundSettings.isFlagEnabled() }
    var cachedFlag: Boolean? = null
}
