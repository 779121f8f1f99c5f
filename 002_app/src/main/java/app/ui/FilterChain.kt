/*
 * Runs each FilterStage in list order, feeding each stage's output into the next, so an asset
 * survives only if every stage keeps it; stages marked isPartitioned see only non-privileged
 * assets.
 */
package app.ui

/**
 * 过滤器链
 *
 * 通过将多个过滤器组合成链来构建复杂的过滤逻辑。
 * 所有过滤器串联应用，每个过滤器是逻辑的一个 AND 门。
 */
class FilterChain(
    val filters: List<FilterStage>
) : FilterStage {

    override val name: String = "FilterChain(${filters.joinToString(", ") { it.name }})"
    override val isPartitioned: Boolean = false

    override suspend fun apply(assets: List<AutoPickAsset>, context: FilterContext): List<AutoPickAsset> {
        var current = assets

        for (filter in filters) {
            val sizeBefore = current.size
            // Privileged assets bypass a partitioned stage and are appended after its output, so
            // the kept normal assets come first in the resulting order.
            current = if (filter.isPartitioned) {
                val privileged = current.filter { it.source.isPrivileged }
                val normal = current.filter { !it.source.isPrivileged }
                val filtered = filter.apply(normal, context)
                filtered + privileged
            } else {
                filter.apply(current, context)
            }
            val sizeAfter = current.size
            Logger.info("AutoPick-FilterChain", "[${filter.name}] Filter: $sizeBefore → $sizeAfter (filtered ${sizeBefore - sizeAfter})")
        }

        return current
    }
}
