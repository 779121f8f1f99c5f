/*
 * On each real height change of the observed view, stores the new height as the sheet VM's
 * bottomHeight, pads the root by the bottom view's visible height, and may resize the layout
 * through TitlePanelSheetAssem.updateLayoutHeight.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.feed.title.assem.TitlePanelSheetAssem

/**
 * TitlePanelSheetAssem 的 sheet 高度监听器
 *
 * 高度变化时更新 VM 中的底部高度，按底部视图的可见高度同步根布局 paddingBottom，
 * 并在需要时更新布局高度。
 */
class SheetHeightLayoutListener(
    private val sheet: TitlePanelSheetAssem,
    private val root: PanelRootLayout,
    private val bottomView: View,
    private val layout: FrameLayout?,
    private val hasFooter: Boolean,
    private val anchorView: View?
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View?, left: Int, top: Int, right: Int, bottom: Int,
        fromLeft: Int, fromTop: Int, fromRight: Int, fromBottom: Int
    ) {
        val height = bottom - top
        val oldHeight = fromBottom - fromTop
        // A pure move keeps the height and returns early; for example, a move from top 0 and
        // bottom 300 to top 10 and bottom 310 leaves the height at 300.
        if (height == oldHeight) return
        val vm = sheet.rootVM2
        val state = vm.state_2 as TitlePanelRootState
        // setState is skipped when the state already holds this height.
        if (state.bottomHeight != height) vm.setState { copy(bottomHeight = height) }
        // A bottom view that is not VISIBLE counts as 0, so hiding it removes the padding.
        val contentSpace = if (bottomView.visibility == View.VISIBLE) bottomView.height else 0
        if (root.paddingBottom != contentSpace) {
            RichTextBinder.applyPadding(contentSpace, root)
            root.requestLayout()
        }
        // The resize runs when a footer exists or the layout's height is still 0; a null layout
        // skips it.
        if (layout != null && (hasFooter || layout.layoutParams.height == 0)) {
            TitlePanelSheetAssem.updateLayoutHeight(root, layout, hasFooter, anchorView, contentSpace)
        }
    }
}
