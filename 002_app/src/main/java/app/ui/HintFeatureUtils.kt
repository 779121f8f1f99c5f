/*
 * Decides whether the editor function hint shows for a given product name.
 */
package app.ui

public object HintFeatureUtils {

    @JvmStatic
    fun isBgmLyricHintEnabled(productName: String?): Boolean {
        // Null or any other name falls back to the stored setting.
        if (productName == "bottom_item_bgm_edit_lyric") return true
        val current = SettingsManager2.getInstance()
        return current.getBoolean(31744, "editor_pro_enable_function_hint", true, false)
    }

}
