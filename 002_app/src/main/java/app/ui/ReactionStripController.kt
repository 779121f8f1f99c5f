/*
 * Sizes a horizontal strip of action icons to the available width and builds the adapter that
 * shows them for an input field. The width comes from forcedWidth or the screen. That width sets
 * how many of itemIds fit, and only those first ids become ActionItems and, through createActions,
 * ActionModels.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import android.widget.EditText

class ReactionStripController(
    inputView: EditText,
    val callback: ActionCallback,
    val parentView: ViewGroup,
    val itemIds: List<String> = EmptyListProvider.empty(),
    val forcedWidth: Int = -1
) {
    val appContext: Context = inputView.context
    /**
     * Any forcedWidth of zero or below means the device screen width is used.
     */
    val screenWidth: Int = if (forcedWidth > 0) forcedWidth else inputView.context.screenWidth()

    val itemSize = 40f.dpToPx(appContext)
    private val itemGap = 4f.dpToPx(appContext)
    val sidePadding = 40f.dpToPx(appContext)

    // As many items as fit between the side paddings, never more than provided
    val visibleCount = minOf(itemIds.size,
        ((screenWidth - sidePadding * 2 + itemGap) / (itemSize + itemGap)).toInt()
    )

    val inputHelper = TextInputHelper(inputView, StripCallbackImpl(this))

    /**
     * Worked example: a 1080px screen with 120px items, 12px gaps and 120px side padding gives
     * (1080 - 240 + 12) / 132 = 6.45, so 6 items. If the paddings alone exceed the screen width,
     * visibleCount goes negative, so it is floored at 0 here.
     */
    val stripItems = itemIds.subList(0, visibleCount.coerceAtLeast(0)).map { ActionItem().apply { iconId = it } }

    val stripAdapter = ActionStripAdapter(
        inputHelper,
        parentView,
        null,
        null,
        null,
        stripItems,
        CountProvider(visibleCount) { createActions() },
        visibleCount,
        dp(25).normalize,
        0,
        null,
        false
    ).also { adapter ->
        if (ExperimentGate4.isEnabled()) {
            // When the experiment is on, clears any prior selection and refreshes the strip's
            // recycler. Each step is skipped if the adapter has no recycler.
            val selector = ItemSelector
            val itemView = adapter.recycler
            itemView?.itemSelector = selector
            val selectionListener = ItemClickListener8(this)
            itemView?.itemClickListener = selectionListener
            itemView?.selectedItems?.clear()
            itemView?.notifyDataSetChanged()
        }
    }

    /**
     * Returns one fresh ActionModel per visible strip item, so its size always matches stripItems.
     */
    fun createActions(): List<ActionModel> = stripItems.map { ActionModel() }

    companion object {
        val layoutDefaults = LayoutDefaults()
    }
}
