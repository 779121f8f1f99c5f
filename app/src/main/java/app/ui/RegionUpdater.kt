package app.ui

import java.util.concurrent.CopyOnWriteArrayList

enum class RegionEvent { COUNTRY_UPDATED }

/** Tells the app's region listeners that the device's country changed; ready once one listens. */
object RegionUpdater {
    @JvmField
    val listeners: MutableList<(RegionEvent, Any?) -> Unit> = CopyOnWriteArrayList()

    @JvmStatic
    fun isReady(): Boolean = listeners.isNotEmpty()

    @JvmStatic
    fun dispatch(event: RegionEvent, extra: Any?) = listeners.forEach { it(event, extra) }
}
