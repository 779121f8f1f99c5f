/*
 * Keeps a status code per key and a set of seen keys, and renders both as comma-joined strings.
 * recordSeen gives a new key from the "Myna" source the code 4 and adds a key from any source to
 * the seen set. recordStatus then replaces a 4 with 1 or 2, so a result that arrives before its
 * key is seen is dropped, and only the first result after it is seen is kept. Both collections are
 * created on first access, either through a LazyFactory value or a null-checked field. Setting
 * stopped turns both record methods into no-ops.
 */
package app.ui

import com.ss.android.ugc.effectmanager.common.ConcurrentHashSet
import java.util.concurrent.ConcurrentHashMap

class MynaStatusTracker(private val trackingSource: TrackingSource, private val logger: AbilityHost) {
    var stopped: Boolean = false
    /**
     * Read once at construction, so one instance always uses the same creation path: the
     * LazyFactory values when lazyMode is negative, otherwise the plain fields.
     */
    private val useLazyDelegate: Boolean = FeatureFlags52.lazyMode < 0
    private var mStatusMap: ConcurrentHashMap<String, Int>? = null
    private var mSeenKeys: ConcurrentHashSet<String>? = null
    private val mLazySeenKeys: LazyValue? = if (useLazyDelegate) {
        LazyFactory.create { ConcurrentHashSet<String>() }
    } else {
        null
    }
    private val mLazyStatusMap: LazyValue? = if (useLazyDelegate) {
        LazyFactory.create { ConcurrentHashMap<String, Int>() }
    } else {
        null
    }
    fun getStatusKeysString(): String {
        // For example, the map {a=1, b=4} gives "a-1,b-4". Pair order follows ConcurrentHashMap
        // iteration, not insertion.
        val map = getStatusMap().toList()
        return map.joinToString(",", transform = {
            "${it.first}-${it.second}"
        })
    }

    fun getSeenKeysString(): String {
        return getSeenKeys().toList().joinToString(",")
    }

    fun getStatusMap(): ConcurrentHashMap<String, Int> {
        return if (useLazyDelegate) {
            mLazyStatusMap!!.value as ConcurrentHashMap<String, Int>
        } else {
            var map = mStatusMap
            // On the non-lazy path the map is created on the first call and reused by every later
            // call.
            if (map == null) {
                map = ConcurrentHashMap<String, Int>()
                mStatusMap = map
            }
            map
        }
    }

    fun getSeenKeys(): ConcurrentHashSet<String> {
        return if (useLazyDelegate) {
            mLazySeenKeys!!.value as ConcurrentHashSet<String>
        } else {
            var set = mSeenKeys
            if (set == null) {
                set = ConcurrentHashSet<String>()
                mSeenKeys = set
            }
            set
        }
    }

    fun recordStatus(key: String, source: String, loadResult: Boolean) {
        if (stopped) {
            return
        }
        if (source == "Myna") {
            // Only keys still at 4 are updated. A key never seen, or one already set to 1 or 2,
            // keeps its value.
            if (isMarked(key)) {
                // 1: loaded, 2: failed
                getStatusMap()
                    .put(
                        key,
                        if (loadResult) {
                            1
                        } else {
                            2
                        }
                    )
            }
        }
    }


    /**
     * True only for the pending code 4. It is false for absent keys and for keys already resolved
     * to 1 or 2.
     */
    fun isMarked(key: String): Boolean {
        val statusMap = getStatusMap()
        val value = statusMap.get(key)
        return value == 4

    }

    fun recordSeen(key: String, source: String) {
        if (stopped) {
            return
        }
        if (source == "Myna") {
            val map = getStatusMap()
            // An existing entry, whether pending or resolved, is never reset to 4.
            if (!map.containsKey(key)) {
                // 4: seen, result still pending
                val statusMapSeen = getStatusMap()
                statusMapSeen[key] = 4
            }
        }

        // This runs for every source, not only "Myna", but it is still skipped once stopped is
        // set.
        val seenKeys = getSeenKeys()
        if (!seenKeys.contains(key)) {
            seenKeys.add(key)
        }
    }
}
