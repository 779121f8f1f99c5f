/*
 * Wraps a lazily opened keva repo of saved selections, each paired with a timestamp key from
 * timeKey; clearAllExceptUid keeps only last_used_uid.
 */
package app.ui

import com.bytedance.keva.Keva

internal object AlbumPrefs {
    private val keva: Keva by lazy { Keva.getRepo("album_selection_restore") }

    fun keva(): Keva = keva

    fun clearSelection(key: String) {
        keva().erase(key)
        keva().erase(timeKey(key))
    }

    fun clearAllExceptUid() {
        keva().allKey.forEach {
            if (it != "last_used_uid") keva().erase(it)
        }
    }

    fun timeKey(key: String): String = "selection_time__$key"
}
