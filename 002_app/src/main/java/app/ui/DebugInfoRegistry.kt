/*
 * Keeps a shared list of weakly held string suppliers and locks on the list itself for each
 * change; clearCollected drops entries whose supplier was already garbage collected.
 */
package app.ui

import java.lang.ref.WeakReference

object DebugInfoRegistry {
    @JvmField
    val suppliers: MutableList<WeakReference<() -> String?>> = ArrayList()

    @JvmStatic
    fun clearCollected() {
        synchronized(suppliers) {
            suppliers.removeAll { ref ->
                ref.get() == null
            }
        }
    }

    @JvmStatic
    fun register(supplier: () -> String?) {
        synchronized(suppliers) {
            suppliers.removeAll { ref ->
                ref.get() == supplier
            }
        }
    }
}
