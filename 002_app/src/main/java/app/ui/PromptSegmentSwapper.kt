/*
 * Swaps edit state between the current item and a secondary item. The source's swap count goes up
 * by one, the target's keep-edit flag is cleared, and a handler chosen by the source's segment
 * mode finishes the swap. Normal mode makes the target the active item, and separated mode copies
 * the count to the target.
 */
package app.ui

class PromptSegmentSwapper {
    // A negative value switches the separated handler to lazy initialisation
    val initMode = SeparateDiContainerFlag.value
    private val lazyNormalHandler = lazy<Function3<Boolean, EditInitResult, EditInitResult, Unit>> {
        { _, _, target -> activeItem = target }
    }
    private val lazySeparatedHandler = if (initMode < 0) lazy<Function3<Boolean, EditInitResult, EditInitResult, Unit>> {
        { _, source, target -> target.swapCount = source.swapCount }
    } else null
    private var cachedHandler: Function3<Boolean, EditInitResult, EditInitResult, Unit>? = null
    var primaryItem: EditInitResult? = null
    var secondaryItem: EditInitResult? = null
    var activeItem: EditInitResult? = null
    var useSecondary = false
    /**
     * When useSecondary is set, the current item is activeItem, which a normal-mode swap assigns,
     * rather than secondaryItem.
     */
    fun currentItem(): EditInitResult? = if (useSecondary) activeItem else primaryItem

    fun swapItems(toSecondary: Boolean) {
        if (currentItem() != null) {
            // Nothing happens unless both a current item and a secondary item exist.
            val secondary = secondaryItem ?: return
            // When toSecondary is true the swap moves from current to secondary, and when it is
            // false it moves from secondary to current.
            val source = if (toSecondary) currentItem() ?: return else secondary
            val target = (if (toSecondary) secondaryItem else currentItem()) ?: return
            source.swapCount++
            target.model.creativeModel.imageEditModel.needToKeepEdit = false
            val handler = when (source.segmentMode) {
                SegmentMode.NORMAL -> lazyNormalHandler.value
                SegmentMode.SEPARATED -> if (initMode < 0) {
                    lazySeparatedHandler!!.value
                } else {
                    // In non-negative mode the separated handler is built on first use and then
                    // reused; for example, a source count of 2 becomes 3, and the target then gets
                    // 3.
                    cachedHandler ?: { _: Boolean, from: EditInitResult, to: EditInitResult ->
                        to.swapCount = from.swapCount
                    }.also { cachedHandler = it }
                }
            }
            handler.invoke(toSecondary, source, target)
        }
    }
}
