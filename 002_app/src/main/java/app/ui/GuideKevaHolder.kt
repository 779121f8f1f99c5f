/*
 * Lazily opens the drama_main_guide Keva repo on first access and reuses it.
 */
package app.ui

import com.bytedance.keva.Keva

object GuideKevaHolder {
    val kevaLazy = lazy {
        Keva.getRepo("drama_main_guide")
    }
}
