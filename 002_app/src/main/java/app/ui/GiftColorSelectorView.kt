/*
 * Shows a gift's colors as a horizontal list, with an optional more button over a palette
 * background. bindColors turns a ColorPaletteState into rows, installs a fresh GiftColorAdapter
 * and scrolls to the selected row 300 ms later. Taps flow from the adapter through selectListener.
 * The adapter reads palette when it is built, so palette must be set before bindColors for rows to
 * use it.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import online.lihon.tiktok.R

/**
 * 礼物颜色选择器
 */
class GiftColorSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), BannerView {
    private val colorList: RecyclerView
    private val paletteBackground: View
    private val moreButton: StyledTextView

    var selectListener: ((item: GiftColorItem, isSelected: Boolean, groupIndex: Int) -> Unit)? = null

    var palette: BannerPalette? = null
        set(value) {
            // Equal values are ignored. A palette with no background text falls back to the
            // default drawable; otherwise the background is built from the palette index.
            if (value != field) {
                field = value
                paletteBackground.run {
                    if (value?.background.isNullOrEmpty()) {
                        setBackgroundResource(R.drawable.ela)
                    } else {
                        background = GiftBackgroundFactory.createBackground(value?.index ?: 0)
                    }
                }
            }
        }

    init {
        inflate(context, R.layout.i9o, this)

        colorList = findViewById(R.id.efy)
        paletteBackground = findViewById(R.id.hzr)
        moreButton = findViewById(R.id.y1_)

        colorList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        colorList.itemAnimator = BaseItemAnimator()
        colorList.layoutAnimation = AnimationUtils.loadLayoutAnimation(context, R.anim.gu)
        if (context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            paletteBackground.flipHorizontally()
        }

        // Both stay hidden until setShowMoreButton(true).
        moreButton.visibility = View.GONE
        paletteBackground.visibility = View.GONE
    }

    fun bindColors(state: ColorPaletteState) {
        val (list, goodColorId, giftId) = state
        val selectedColorId: Long = goodColorId

        // Every row starts unselected, and only rows with a matching colorId get marked. Ids 10,
        // 20, 30 with chosen id 20 give positions 0, 1, 2 with only position 1 selected; no match
        // leaves selectedItem null and skips the scroll.
        val colorItems = list
            .mapIndexed { index, item -> GiftColorItem(index, giftId, item, false) }
            .map {
                val isSelected = it.colorInfo.colorId == selectedColorId
                if (isSelected) GiftColorItem.withSelected(it, true)
                else it
            }

        val adapter = GiftColorAdapter(palette) { item, isSelected, groupIndex ->
            selectListener?.invoke(item, isSelected, groupIndex)
        }
        colorList.adapter = adapter
        adapter.selectedItem = colorItems.find { it.isSelected }
        adapter.submitList(colorItems)

        HandlerHook.viewPostDelay(colorList, {
            // selectedItem is read when the delay ends, so a tap within those 300 ms changes the
            // target. An item that is not found gives -1 and no scroll. SNAP_TO_END lands the row
            // at the end edge.
            adapter.selectedItem?.let { colorItem ->
                val selectedPosition = colorItems.indexOf(colorItem)
                if (selectedPosition != -1) {
                    val smoothScroller = object : LinearSmoothScroller(context) {
                        override fun getHorizontalSnapPreference(): Int = SNAP_TO_END
                    }.apply {
                        targetPosition = selectedPosition
                    }
                    colorList.layoutManager?.startSmoothScroll(smoothScroller)
                }
            }
        }, 300L)
    }

    fun setOnMoreClickListener(listener: () -> Unit) {
        moreButton.setOnClickListener { listener() }
    }

    fun setShowMoreButton(show: Boolean) {
        moreButton.isVisible = show
        paletteBackground.isVisible = show
        // When the button is shown, end padding equals the background's width so the last rows are
        // not covered; when hidden, end padding mirrors start padding.
        val end = if (show) paletteBackground.layoutParams.width else colorList.paddingStart
        colorList.setPaddingRelative(colorList.paddingStart, colorList.paddingTop, end, colorList.paddingBottom)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Replays the entry layout animation each time the view becomes visible.
        if (visibility == View.VISIBLE) {
            colorList.scheduleLayoutAnimation()
        }
    }

    override fun isSelectable(): Boolean {
        return true
    }
}
