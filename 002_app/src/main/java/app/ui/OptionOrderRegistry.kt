/*
 * Assigns each publish option key a sort index for each page position, and compares two options by
 * those indexes. The three index maps (first position, second position and content) are built on
 * first request. When LazyInitConfig.mode is negative they are built through Kotlin lazy
 * delegates; otherwise they are built through nullable cache fields. All maps draw from the one
 * shared counter, nextIndex, so indexes are unique across maps and their values depend on which
 * map is built first. Only relative order within a map matters to compare, and an option missing
 * from the chosen map is logged and compared as equal.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.offline.tools.debug.gp.IToolsDebugGpService
import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoLogger
import publishoption.PublishOptionKey

class OptionOrderRegistry : OptionOrder {

    var firstIndexCache: Map<String, Int>? = null
    var secondIndexCache: Map<String, Int>? = null
    var contentIndexCache: Map<String, Int>? = null
    /**
     * Shared counter. For example, if firstIndexes is built first with three keys, those keys get
     * 0 to 2 and the next map built starts at 3.
     */
    var nextIndex: Int = 0

    /**
     * This is read once at construction. A negative value selects the lazy delegates; any other
     * value leaves them null so the cache fields are used.
     */
    val lazyLogicEnabled = LazyInitConfig.mode

    /**
     * LazyThreadSafetyMode.NONE adds no locking around building the map or around nextIndex.
     */
    val lazyFirstIndexes: Lazy<Map<String, Int>>? =
        if (lazyLogicEnabled < 0) lazy(LazyThreadSafetyMode.NONE) {
            buildMap {
                for (key in OptionOrderNames.firstPositionKeys) {
                    put(key.key, nextIndex++)
                }
            }
        } else null
    val lazySecondIndexes: Lazy<Map<String, Int>>? =
        if (lazyLogicEnabled < 0) lazy(LazyThreadSafetyMode.NONE) {
            buildMap {
                for (key in OptionOrderNames.secondPositionKeys) {
                    put(key.key, nextIndex++)
                }
            }
        } else null
    val lazyContentIndexes: Lazy<Map<String, Int>>? =
        if (lazyLogicEnabled < 0) lazy(LazyThreadSafetyMode.NONE) {
            buildMap {
                put(PublishOptionKey.EDIT_PAGE_CONTENT_CHECK.key, nextIndex++)
                put(PublishOptionKey.EDIT_PAGE_TCM.key, nextIndex++)
                put(PublishOptionKey.AIGC.key, nextIndex++)
                put(PublishOptionKey.MATURE_THEME.key, nextIndex++)
            }
        } else null

    fun contentIndexes(): Map<String, Int> {
        if (lazyLogicEnabled < 0) {
            // The !! holds because the delegate is created non-null under the same negative check.
            return lazyContentIndexes!!.value
        }
        // The map is built on the first call and stored, so later calls return it and nextIndex
        // advances only once per map.
        return contentIndexCache ?: buildMap {
            put(PublishOptionKey.EDIT_PAGE_CONTENT_CHECK.key, nextIndex++)
            put(PublishOptionKey.EDIT_PAGE_TCM.key, nextIndex++)
            put(PublishOptionKey.AIGC.key, nextIndex++)
            put(PublishOptionKey.MATURE_THEME.key, nextIndex++)
        }.also { contentIndexCache = it }
    }

    fun firstIndexes(): Map<String, Int> {
        if (lazyLogicEnabled < 0) {
            return lazyFirstIndexes!!.value
        }
        return firstIndexCache ?: buildMap {
            for (key in OptionOrderNames.firstPositionKeys) {
                put(key.key, nextIndex++)
            }
        }.also { firstIndexCache = it }
    }

    fun secondIndexes(): Map<String, Int> {
        if (lazyLogicEnabled < 0) {
            return lazySecondIndexes!!.value
        }
        return secondIndexCache ?: buildMap {
            for (key in OptionOrderNames.secondPositionKeys) {
                put(key.key, nextIndex++)
            }
        }.also { secondIndexCache = it }
    }

    /**
     * Both keys are looked up in the map for the given position. For example, in
     * AdvancedSettingsState with EDIT_PAGE_TCM at n+1 and AIGC at n+2, the result is negative, so
     * TCM sorts first.
     */
    override fun compare(a: TcmPageType, b: TcmPageType, q: OptionState): Int {
        val indexA: Int?
        val indexB: Int?
        when (q) {
            AdvancedSettingsState -> {
                indexA = contentIndexes()[a.key]
                indexB = contentIndexes()[b.key]
            }
            PublishPageState -> {
                indexA = firstIndexes()[a.key]
                indexB = firstIndexes()[b.key]
            }
            OptionStateExtra -> {
                indexA = secondIndexes()[a.key]
                indexB = secondIndexes()[b.key]
            }
            else -> {
                // Any state other than the three listed throws instead of comparing.
                throw IllegalStateException("Unsupported position: $q")
            }
        }
        if (indexA != null && indexB != null) {
            return indexA.compareTo(indexB)
        }
        // 未登记顺序的选项只记录日志，按相等处理
        ShortVideoLogger.log(
            "option(${a.key}) index=$indexA or option(${b.key}) index=$indexB order is not registered in position($q)"
        )
        ServiceManager.get().getService(IToolsDebugGpService::class.java).isOpen()
        return 0
    }
}
