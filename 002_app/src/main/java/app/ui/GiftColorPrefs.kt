/*
 * Opens the gift color preferences store once, on first access.
 */
package app.ui

object GiftColorPrefs {
    val prefs by lazy(LazyThreadSafetyMode.NONE) {
        Runnables.application().getSharedPreferences("nora_gift_color", 0)
    }
}
