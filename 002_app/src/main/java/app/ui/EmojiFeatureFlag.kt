/*
 * Holds one boolean setting, created by a delegate given a lambda returning false.
 */
package app.ui

object EmojiFeatureFlag {
    val isEnabled: Boolean by SettingsDelegates.create { false }
}
