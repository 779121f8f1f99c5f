/*
 * Item decoration that uses getItemOffsets to bind each bubble-style cell of the customize sheet's
 * grid. It attaches a click listener to every such cell. The selected cell shows its style's
 * background image, or a drawn rounded outline when it has no image, and unselected cells have
 * both cleared. Selection and preview data come from the view model state and from the helper that
 * returns loaded bubble styles. When a previewed style has a custom background and non-blank
 * preview text, every cell in the grid row holding the previewed item gets a bottom offset equal
 * to the measured height of the sheet's preview view. onDraw draws nothing.
 */
package app.ui

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.ChatCustomizeScreenViewModel
import com.ss.android.ugc.aweme.models.MessageBubbleStyle
import com.ss.android.ugc.aweme.ui.sheet.ChatCustomizeBottomSheet
import com.ss.android.ugc.aweme.utils.IChatCustomizeResourceHelper

class BubbleStyleItemDecoration(
    val sheet: ChatCustomizeBottomSheet,
    val viewModel: ChatCustomizeScreenViewModel,
) : BaseItemDecoration() {
    override fun onDraw(
        c: Canvas,
        parent: RecyclerView,
        state: RecyclerState,
    ) {
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerState,
    ) {
        // Only a BulletinRecyclerView is handled; any other RecyclerView returns before any
        // binding or offset.
        val adapter = (parent as? BulletinRecyclerView) ?: return
        val pos = parent.getChildAdapterPosition(view)

        // Positions with no item, and items that are not BubbleStyleItem, leave the view and
        // offsets untouched.
        val item = ChatCustomizeBottomSheet.itemAt(pos, adapter) ?: return
        if (item !is BubbleStyleItem) return

        // The click listener is bound again whenever offsets are computed for this view, so it
        // always refers to the item now at this position.
        ViewUtils.bindClickListener(BubbleClickListener(this, item, parent), view)

        val state = viewModel.getState()
        val isSelected = item.styleId == state.selectedBubbleId

        // Only the selected cell looks up its loaded style; an unselected cell or a null styleId
        // leaves style null.
        val style: MessageBubbleStyle? = if (isSelected && item.styleId != null) {
            val helper: IChatCustomizeResourceHelper? = ChatCustomizeResourceHelpers.get()
            helper?.getLoadedBubbleStyle(item.styleId)
        } else {
            null
        }
        val isDarkMode = ColorResolver.isDarkMode(view.context)

        // True when the selected style has a custom background and a non-empty image URL for the
        // current light or dark mode; below, this decides between the image and the drawn
        // background.
        val hasBubbleImage =
            if (isSelected) {
                BubbleStyleHelper.hasCustomBackground(style).let { hasCustomBackground ->
                    if (hasCustomBackground) !BubbleStyleHelper.backgroundImageUrl(style, isDarkMode).isNullOrEmpty() else false
                }
            } else {
                false
            }

        view.findViewById<SmartImageView>(R.id.iv_bubble_image)?.let { imageView ->
            val isDark = ColorResolver.isDarkMode(view.context)
            val darkUrl = BubbleStyleHelper.backgroundImageUrl(style, isDark)

            // The image view is shown only for the selected cell with a custom background and a
            // non-empty URL for the mode. It is clipped to a bubble outline and loaded
            // center-cropped; in every other case it is hidden.
            if (isSelected && BubbleStyleHelper.hasCustomBackground(style)) {
                if (!BubbleStyleHelper.backgroundImageUrl(style, isDark).isNullOrEmpty() &&
                    !darkUrl.isNullOrEmpty()
                ) {
                    imageView.clipToOutline = true
                    imageView.outlineProvider = BubbleOutlineProvider()
                    ViewVisibility3.show(imageView)
                    val request = ImageLoader.load(darkUrl)
                    request.scaleType = ImageScaleType2.CENTER_CROP
                    request.target(imageView)
                    ViewUtils.display(request)
                } else {
                    ViewVisibility3.hide(imageView)
                }
            } else {
                ViewVisibility3.hide(imageView)
            }
        }

        // The selected cell without an image gets a 14 dp rounded background with a half-dp
        // stroke. Every other cell has its background set to null, so a reused view does not keep
        // an earlier cell's outline.
        if (isSelected && !hasBubbleImage) {
            view.background = BackgroundBuilder()
                .apply {
                    cornerRadius = Dimens.dp(14)
                    color = ThemeColors.resolve(2131100642)
                    strokeColor = ThemeColors.resolve(2131100593)
                    strokeWidth = Pixels.round(Dimens.dp(0.5))
                }
                .build(view.context)
        } else {
            view.background = null
        }

        val previewStyle = sheet.screenViewModel().getState().previewBubbleStyle
        // Extra space is added only when a previewed style and id both exist, the style has a
        // custom background, and the preview text is not blank after trimming.
        if (previewStyle != null) {
            val previewId = sheet.screenViewModel().getState().previewBubbleId
            if (previewId != null &&
                BubbleStyleHelper.hasCustomBackground(previewStyle) &&
                BubbleStyleHelper.previewText(
                    previewStyle,
                    sheet.screenViewModel().editPreviewApi,
                    sheet.screenViewModel().editExitApi,
                ).trim().isNotEmpty()
            ) {
                val lm = parent.layoutManager
                if (lm is GridLayoutManager) {
                    // Span count is floored at 1 before the row range is computed.
                    val spanCount = lm.spanCount.coerceAtLeast(1)
                    val rangeStart = ChatCustomizeBottomSheet.positionOf(previewId, adapter)
                    // A negative position means the previewed id is not in the list, so no bottom
                    // offset is set.
                    if (rangeStart >= 0) {
                        val rowRange =
                            ChatCustomizeBottomSheet.rowRangeOf(
                                adapter,
                                rangeStart,
                                spanCount,
                            )
                        // Every cell whose position falls inside the previewed item's row range
                        // gets the same bottom offset, so the gap spans the whole row rather than
                        // one cell.
                        if (rowRange != null && pos <= rowRange.last && rowRange.first <= pos) {
                            // Leave room below the row that holds the previewed bubble
                            outRect.bottom =
                                run {
                                    // Falls back to 0 when the preview view or anchor is missing,
                                    // or when the available width is not positive.
                                    val focusView = sheet.previewView() ?: return@run 0
                                    val currentAnchor = sheet.anchorView ?: return@run 0
                                    val allWidth = ChatCustomizeBottomSheet.availableWidth(currentAnchor).takeIf { it > 0 } ?: return@run 0
                                    // The preview view is measured at exactly the available width
                                    // with unbounded height, so the offset equals the height it
                                    // needs at that width.
                                    val widthMeasure = View.MeasureSpec.makeMeasureSpec(allWidth, View.MeasureSpec.EXACTLY)
                                    val heightMeasure = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

                                    focusView.measure(widthMeasure, heightMeasure)

                                    focusView.measuredHeight
                                }
                        }
                    }
                }
            }
        }
    }
}
