/*
 * Keeps pre-created dispatchers for one item type up to a total of max. On API 29 and above, when
 * the flags allow it and the type is text, image or an enabled view, the capacity is split between
 * a main pool and a secondary pool. Each preload call starts at most one background creation per
 * pool that is below capacity, and a loading flag limits each pool to one creation at a time.
 */
package app.ui

import android.os.Build

class PreloadPool(
    max: Int,
    val type: String?,
    container: RenderContainer,
) {
    @Volatile var loading = false

    val splitEnabled: Boolean =
        Build.VERSION.SDK_INT >= 29 && container.enablePoolSplit &&
            MynaRegistry.poolSplitEnabled.value &&
            type != null &&
            (
                type == "text" ||
                    type == "image" ||
                    (MynaRegistry.viewPoolSplitEnabled() && type == "view")
                )

    /**
     * Example with a split and max 10: main is round(6.0) = 6, secondary is 4, and each reserve is
     * round(1.2) or round(0.8), which is 1.
     */
    val mainCapacity: Int = if (splitEnabled) Math.round(max * 0.6f) else max

    val mainReserve: Int = Math.round(mainCapacity * 0.2f)

    @Volatile var mainPool: ArrayList<BattleDispatcher<*>> = ArrayList(mainCapacity)

    @Volatile var secondaryPool: ArrayList<BattleDispatcher<*>>? = null

    // Stays set while the split is off, so no secondary preload is ever scheduled.
    @Volatile var secondaryLoading = true
    val secondaryCapacity: Int
    val secondaryReserve: Int

    init {
        if (splitEnabled) {
            secondaryCapacity = max - mainCapacity
            secondaryReserve = Math.round(secondaryCapacity * 0.2f)
            secondaryPool = ArrayList(secondaryCapacity)
            secondaryLoading = false
        } else {
            secondaryCapacity = 0
            secondaryReserve = 0
        }
    }

    fun preload(
        session: ItemConfig,
        isDirty: Boolean,
    ) {
        // Nothing is scheduled unless isDirty is set.
        if (!isDirty) return

        if (mainPool.size < mainCapacity) {
            val containerUrl = session.container.containerUrl
            // The flag is cleared in finally, so a failed create does not stop later preloads.
            if (!loading) {
                loading = true
                MynaRegistry.executor().execute {
                    try {
                        BattleDispatcher.create(containerUrl, null, destroyTtl = 0L).let {
                            // A null result leaves the pool unchanged, and the next dirty call
                            // tries again.
                            if (it != null) mainPool.add(it)
                        }
                    } finally {
                        loading = false
                    }
                }
            }
        }

        if (splitEnabled) {
            // Recreates the secondary pool if it was set to null, using the split capacity.
            val sp = secondaryPool ?: run {
                val created = ArrayList<BattleDispatcher<*>>(secondaryCapacity)
                secondaryPool = created
                created
            }
            if (sp.size < secondaryCapacity) {
                val containerUrl = session.container.containerUrl
                if (!secondaryLoading) {
                    secondaryLoading = true
                    MynaRegistry.executor().execute {
                        try {
                            BattleDispatcher.create(containerUrl, null, destroyTtl = 0L).let {
                                if (it != null) sp.add(it)
                            }
                        } finally {
                            secondaryLoading = false
                        }
                    }
                }
            }
        }
    }

}
