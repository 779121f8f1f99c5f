/*
 * Keeps the highest geoblock popup node in key-value storage so that a later session can report
 * where the popup stopped. recordNode persists only rising nodes. reportInterruption runs at most
 * once, loads the saved node and background flag, and reports them when the node is above zero.
 */
package app.ui

/**
 * 记录地域封锁弹窗进度，用于上报弹窗中断
 */
object GeoblockPopupState {
    @JvmField
    val storage: LazyValue = LazyValues.of(GeoblockStorageProvider())
    @JvmField
    var maxNode = -1
    @JvmField
    var node = -1
    @JvmField
    var isBackground: Boolean? = null
    @JvmField
    var popupReported = false

    @JvmStatic
    fun loadState() {
        // Reads storage only while the in-memory state is unset, then clears it, so the previous
        // session's values are taken once.
        if (node < 0 || isBackground == null) {
            isBackground = (storage.value as KeyValueStorage).getBoolean("is_background")
            node = (storage.value as KeyValueStorage).getInt("node")
            (storage.value as KeyValueStorage).clear()
        }
    }

    fun reportInterruption() {
        // The read outside the lock is a cheap exit. The second check under the lock keeps the
        // report to a single send when calls race.
        if (popupReported) return
        synchronized(this) {
            if (popupReported) return
            popupReported = true
            loadState()
            if (node <= 0) return
            ReportServices.reporter().report(
                "geoblock_popup_interruption",
                mapOf(
                    "node" to node.toString(),
                    "is_background" to (if (isBackground == true) "1" else "0")
                )
            )
        }
    }

    fun recordNode(node: Int) {
        synchronized(this) {
            // Only a higher node is saved; recording 3 then 2 leaves 3. loadState runs before
            // putInt because its clear would otherwise wipe the new value.
            if (maxNode < node) {
                maxNode = node
                loadState()
                (storage.value as KeyValueStorage).putInt("node", node)
            }
        }
    }
}
