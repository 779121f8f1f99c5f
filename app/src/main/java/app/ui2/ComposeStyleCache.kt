package app.ui2

import app.ui.Alignment

/** Box measure policies, one per alignment and propagation of min constraints, built once and shared. */
object ComposeStyleCache {
    private val policies = HashMap<Pair<Alignment, Boolean>, BoxMeasurePolicy>()

    @JvmStatic
    fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean) =
        policies.getOrPut(alignment to propagateMinConstraints) { BoxMeasurePolicy(alignment, propagateMinConstraints) }
}

/** Stacks the children of a node, each placed by alignment. */
class BoxMeasurePolicy(@JvmField val alignment: Alignment, @JvmField val propagateMinConstraints: Boolean)
