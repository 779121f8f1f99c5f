/*
 * Reads the editor flag from EditorFlagSettings once, on first access, then caches it.
 */
package app.ui

object EffectFlags {
    val enabledFlag: Lazy<Boolean> = lazy { EditorFlagSettings.isEnabled() }
}
