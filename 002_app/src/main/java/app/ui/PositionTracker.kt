/*
 * Provides position ids for a feed and records the entry aid in a set at construction. Only the in
 * and out ids come from state. The current id and duration are always null, and cached positions
 * come from a map shared by every instance.
 */
package app.ui

class PositionTracker(
    enterParams: EnterParams,
) : PositionProvider {

    var counter: Int = 0

    var inPosition: PositionItem? = null
    var outPosition: PositionItem? = null
    var currentPosition: PositionItem? = null

    val lazyMode: Int = LazyFieldSwitch.mode

    val lazyPositionSet: Lazy<HashSet<String>>? =
        when (lazyMode < 0) {
            true -> lazy { hashSetOf<String>() }
            else -> null
        }

    var positionSet: HashSet<String>? = null

    /**
     * As in SearchResultCollector, a negative lazyMode uses the lazy set and forces its creation.
     * Otherwise the field set is created here, since it is still null at this point.
     */
    init {
        when (lazyMode < 0) {
            true -> {
                lazyPositionSet?.value
                    ?.add(enterParams.enterAid)
            }
            else -> {
                // 如果 positionSet 为 null，创建新的 HashSet
                val set = positionSet ?: HashSet<String>().also {
                    positionSet = it
                }
                set.add(enterParams.enterAid)
            }
        }
    }

    override fun getCurrentPositionId(): String? {
        return null
    }

    override fun getInPositionId(): String? {
        // The logged text is built and released, and the return value does not depend on it.
        StringBuilderUtils.obtain()
            .append("get in pos id ")
            .also {
                StringBuilderUtils.release(
                    it.append(inPosition?.id),
                )
            }
        return inPosition?.id
    }

    override fun getOutPositionId(): String? {
        StringBuilderUtils.obtain()
            .append("get out pos id ")
            .also {
                StringBuilderUtils.release(
                    it.append(outPosition?.id),
                )
            }
        return outPosition?.id
    }

    override fun getDuration(): Long? {
        return null
    }

    override fun getCachedPosition(aid: String): Int {
        // Aids not in the map give 0, the same as a stored 0.
        val pos = positionIndexMap[aid] ?: 0
        return pos
    }

    companion object {
        /**
         * Shared by every tracker instance, and nothing here writes to it.
         */
        val positionIndexMap = HashMap<String, Int>()
    }
}
