/*
 * Reads and writes editor panel settings in one named KevaStore: a stored control view height and
 * boolean "shown" flags.
 */
package app.ui

/**
 * EditorProPrefs - Keva-backed preferences of the editor pro panel.
 */
object EditorProPrefs {
    private const val KEY_CONTROL_VIEW_HEIGHT: String = "control_view_height"
    private const val KEY_GUIDE_SHOWN_PREFIX = "guideAnimUidShow_new_"
    private val store: KevaStore = KevaStore("EditorProKeva")

    /**
     * Returns -1 when no height has been stored.
     */
    fun getControlViewHeight(): Int = store.getInt(KEY_CONTROL_VIEW_HEIGHT, -1)

    fun hasGuideShown(): Boolean {
        // True if the fixed flag is set, or if any stored entry whose key starts with the prefix
        // holds Boolean TRUE. The per-uid keys read by isGuideAnimShown also carry this prefix, so
        // they count too.
        if (store.getBoolean("guideShown_new_", false)) return true
        val all = store.store.all
        return all.isNotEmpty() && all.any { it.key.startsWith(KEY_GUIDE_SHOWN_PREFIX) && java.lang.Boolean.TRUE == it.value }
    }

    fun isGuideAnimShown(uid: String): Boolean = store.getBoolean("guideAnimUidShow_new__$uid", false)

    fun setControlViewHeight(value: Int) = store.setInt(KEY_CONTROL_VIEW_HEIGHT, value)

    fun markFlagShown(key: String) { store.setBoolean(key, true) }
    fun isFlagShown(key: String): Boolean = store.getBoolean(key, false)
}
