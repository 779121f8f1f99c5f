/*
 * Holds the lazily opened key-value repository used by onStripClicked.
 */
package app.ui

import com.bytedance.keva.Keva

object StripPrefsHolder {
    @JvmField
    val postPrefs: LazyValue<Keva> = lazyValue {
        Keva.getRepo(StripMusicPreviewTemplate.SPACE_NAME)
    }
}
