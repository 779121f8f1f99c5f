package app.ui

/** Constraints packed in one long: min width, max width, min height and max height, 16 bits each. */
class Constraints(@JvmField val value: Long) {
    companion object {
        @JvmStatic
        fun of(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long =
            (minWidth.toLong() and 0xFFFF) or ((maxWidth.toLong() and 0xFFFF) shl 16) or
                ((minHeight.toLong() and 0xFFFF) shl 32) or ((maxHeight.toLong() and 0xFFFF) shl 48)

        @JvmStatic
        fun getMinWidth(constraints: Long) = (constraints and 0xFFFF).toInt()

        @JvmStatic
        fun getMaxWidth(constraints: Long) = ((constraints shr 16) and 0xFFFF).toInt()

        @JvmStatic
        fun getMinHeight(constraints: Long) = ((constraints shr 32) and 0xFFFF).toInt()

        @JvmStatic
        fun getMaxHeight(constraints: Long) = ((constraints shr 48) and 0xFFFF).toInt()
    }
}

/** The same packed constraints, as the Ui family of measure policies reads them. */
class LayoutConstraints(@JvmField val packed: Long) {
    companion object {
        @JvmStatic
        fun create(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int) = Constraints.of(minWidth, maxWidth, minHeight, maxHeight)

        @JvmStatic
        fun maxWidth(constraints: Long) = Constraints.getMaxWidth(constraints)

        @JvmStatic
        fun minHeight(constraints: Long) = Constraints.getMinHeight(constraints)

        @JvmStatic
        fun maxHeight(constraints: Long) = Constraints.getMaxHeight(constraints)
    }
}

/** A measured item: its size, and the offset the drawer placed it at. */
class DrawItem(@JvmField val width: Int, @JvmField val height: Int) {
    var x = 0
    var y = 0
}

/** Content that can be measured under packed constraints. */
fun interface ItemMeasurable {
    fun measure(constraints: Long): DrawItem
}

/** Places measured items at their offsets and keeps them in the order placed. */
class CanvasDrawer {
    @JvmField
    val placed = ArrayList<DrawItem>()

    companion object {
        @JvmStatic
        fun drawItem(drawer: CanvasDrawer, item: DrawItem, x: Int, y: Int) {
            item.x = x
            item.y = y
            drawer.placed.add(item)
        }

        @JvmStatic
        fun place(drawer: CanvasDrawer, item: DrawItem, x: Int, y: Int) = drawItem(drawer, item, x, y)
    }
}

/** The size a measure policy takes, and the placer that puts its items. */
open class MeasureResult(
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val alignmentLines: Map<*, *>,
    @JvmField val placer: Function1<CanvasDrawer, Unit>,
)

class LayoutResult(width: Int, height: Int, alignmentLines: Map<*, *>, placer: Function1<CanvasDrawer, Unit>) :
    MeasureResult(width, height, alignmentLines, placer)

interface LayoutScope {
    fun layout(width: Int, height: Int, alignmentLines: Map<*, *>, placer: Function1<CanvasDrawer, Unit>): LayoutResult
}

/** Composes slot content under its slot id and hands back the measurables that it emitted. */
open class SlotMeasureScope<C : Composer>(@JvmField val composer: C) : LayoutScope {
    fun subcompose(slotId: Any, content: Function2<C, Int, Unit>): List<ItemMeasurable> {
        val nodes = composer.applier.nodes
        val from = nodes.size
        composer.startReplaceableGroup(slotId.hashCode())
        content(composer, 0)
        composer.endReplaceableGroup()
        return nodes.subList(from, nodes.size).filterIsInstance<ItemMeasurable>()
    }

    override fun layout(width: Int, height: Int, alignmentLines: Map<*, *>, placer: Function1<CanvasDrawer, Unit>) =
        LayoutResult(width, height, alignmentLines, placer)
}

class SubcomposeScope(composer: UiComposer) : SlotMeasureScope<UiComposer>(composer)

object MeasureHelpers {
    @JvmStatic
    fun totalWidth(items: List<DrawItem>) = items.sumOf { it.width }

    @JvmStatic
    fun maxHeight(items: List<DrawItem>) = items.maxOfOrNull { it.height } ?: 0

    /** Composes header, body and footer, top to bottom. */
    @JvmStatic
    fun scaffold(
        modifier: Modifier2,
        header: Function2<UiComposer, Int, Unit>,
        body: Function2<UiComposer, Int, Unit>,
        footer: Function2<UiComposer, Int, Unit>,
        composer: UiComposer,
        changed: Int,
        defaults: Int,
    ) {
        if (composer.skips(changed)) return
        header(composer, 0)
        body(composer, 0)
        footer(composer, 0)
    }
}

object EmptyList : java.util.AbstractList<Any?>() {
    override val size get() = 0

    override fun get(index: Int): Any? = throw IndexOutOfBoundsException("Empty list has no element at $index")
}

object MathUtils {
    @JvmStatic
    fun maxOf(first: Int, others: IntArray): Int = kotlin.comparisons.maxOf(first, *others)
}
