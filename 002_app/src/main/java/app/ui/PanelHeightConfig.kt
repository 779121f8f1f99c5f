/*
 * Lazily computes the panel height as 3/5 of the display height; 2000 px gives 1200.
 */
package app.ui

object PanelHeightConfig {
    @JvmField
    val value: Lazy<Int> = lazy {
        com.bytedance.utils.UIUtils.getDisplayHeight(AppContextManager.INSTANCE.application) * 3 / 5
    }
}
