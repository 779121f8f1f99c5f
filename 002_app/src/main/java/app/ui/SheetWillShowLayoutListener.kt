/*
 * On each real height change of the content view, records the new height as contentHeight, reveals
 * a sheet that is waiting in WILL_SHOW, then resizes the layout.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.feed.title.assem.TitlePanelSheetAssem

/**
 * 内容高度变化时更新 VM 中的内容高度；高度为正且面板处于 WILL_SHOW 时展示面板，并更新布局高度。
 */
class SheetWillShowLayoutListener(
    private val sheet: TitlePanelSheetAssem,
    private val root: PanelRootLayout,
    private val layout: FrameLayout,
    private val hasFooter: Boolean,
    private val anchorView: View?
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View?, l: Int, t: Int, r: Int, b: Int,
        oL: Int, oT: Int, oR: Int, oB: Int
    ) {
        val contentSize = b - t
        val lastSize = oB - oT
        // A zero-height layout does not reveal the sheet, which stays in WILL_SHOW until a later
        // layout gives it a positive height.
        if (contentSize != lastSize) {
            val vm = sheet.rootVM2
            val state = vm.state_2 as TitlePanelRootState
            if (state.contentHeight != contentSize) vm.setState { copy(contentHeight = contentSize) }
            // 高度为正且面板待展示时展示面板
            if (contentSize > 0 && sheet.visibilityState == SheetState.WILL_SHOW) sheet.showSheet()
            // Passes the root's current paddingBottom as the content space instead of measuring
            // the bottom view again.
            TitlePanelSheetAssem.updateLayoutHeight(root, layout, hasFooter, anchorView, root.paddingBottom)
        }
    }
}
