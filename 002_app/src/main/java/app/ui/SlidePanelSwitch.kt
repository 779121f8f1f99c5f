/*
 * Reads the slide panel switch setting once; it is on only when the value is 1, which is also the
 * default.
 */
package app.ui

object SlidePanelSwitch {
    @JvmField
    val value: Lazy<Boolean> = lazy {
        KytAllV2Settings.value("slide_inspiration_panel_switch", 1) == 1
    }
}
