/*
 * Shows an action menu in a popup whose width and height are given as sizing-expression strings,
 * not fixed pixels. The size getters read the three settable fields each time they are accessed.
 * setupMenu passes the actions to the menu view, makes the menu's dismiss callback close the
 * popup, and installs the menu inside a ProgressView as the content.
 */
package app.ui

import android.content.Context

/**
 * 操作菜单弹窗：按配置给出宽高表达式，并承载菜单视图。
 *
 * 初始化时 targetId = -1001L。
 */
class ActionMenuPopup(context: Context) : PopupHolder(context) {

    private val menuView: ActionMenuView = ActionMenuView(context)

    init {
        popupWindow.targetId = -1001L
    }

    var maxWidthPx: Int = 0

    var fullWidth: Boolean = false

    var maxHeightPx: Int = 0

    /**
     * popupHeight 表达式：maxHeightPx > 0 时限制为该像素值，否则限制为屏高减 96dp。
     */
    override val popupHeight: String
        get() {
            val h = maxHeightPx
            // Zero or negative falls back to the screen-based cap; for example, 600 yields
            // "min(wrap_content,600px)".
            return if (h > 0) {
                "min(wrap_content,${h}px)"
            } else {
                "min(wrap_content,screen.height-96dp)"
            }
        }

    /**
     * popupWidth 表达式：fullWidth 优先，其次 maxWidthPx，默认 240dp。
     */
    override val popupWidth: String
        get() {
            // When fullWidth is set, maxWidthPx is ignored. In both width cases the result is kept
            // between 200dp and the screen width minus 32dp, so a small maxWidthPx is raised to
            // 200dp.
            return if (fullWidth) {
                "min(max(wrap_content,200dp),screen.width-32dp)"
            } else {
                val w = maxWidthPx
                if (w > 0) {
                    "min(max(${w}px,200dp),screen.width-32dp)"
                } else {
                    "240dp"
                }
            }
        }

    fun setupMenu(actions: List<Any?>) {
        menuView.setMenuActions(actions)
        menuView.setDismissCallback {
            dismiss()
        }
        val wrapper = ProgressView(context)
        wrapper.addView(menuView)
        contentView = wrapper
    }
}
