/*
 * Lazily opens the persisted key-value repo that holds the slide panel's close count.
 */
package app.ui

import com.bytedance.keva.Keva

object CloseCountStore {
    @JvmField
    val value: Lazy<Keva> = lazy {
        Keva.getRepo("keva_slide_inspiration_panel")
    }
}
