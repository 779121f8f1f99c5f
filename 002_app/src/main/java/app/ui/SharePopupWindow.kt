/*
 * Builds a full-width, wrap-content share popup whose horizontal PowerListView shows the actions
 * from PopupConfig3. The configure lambda runs first in init, so the actions and callbacks it sets
 * exist before the list is filled. onCreated fires at the end of init, and onShow fires after each
 * showAtLocation. A single SHARE action with BUTTON display is shown as SugItemSpec items in a
 * full-width list with 16dp side margins. Every other case turns each action into a CellModel2.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.tako.botpage.components.action.cell.TakoActionCell
import com.ss.android.ugc.aweme.tako.botpage.components.action.cell.TakoButtonActionCell
import online.lihon.tiktok.R

/**
 * 分享弹窗（BasePopupWindow 实现）。
 *
 * 宽度铺满、高度随 contentView 自适应；操作项来自 [config]。
 */
class SharePopupWindow(
    val context: Context,
    configure: PopupConfig3.() -> Unit,
    isDarkTheme: Boolean
) : BasePopupWindow() {

    val config: PopupConfig3 = PopupConfig3()

    init {
        // This must run before config.actions and config.callbacks are read below.
        config.configure()
        val inflater = ViewUtils.layoutInflater(context)
        contentView = ViewUtils.inflate(R.layout.fx_, inflater, null)
        val backgroundView = contentView.findViewById<View>(R.id.a66)
        // The dark flag picks which theme attribute supplies the colour. An unresolved colour
        // leaves the background view without a background.
        val dialogBg: Int? = AttrResolver.resolveColor(
            if (isDarkTheme) R.attr.a25 else R.attr.a04,
            context
        )
        backgroundView.background = if (dialogBg != null) ColorDrawable(dialogBg) else null

        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT

        val msgs = contentView.findViewById<PowerListView>(R.id.sn9)

        // The current tracked activity's lifecycle owner is preferred, then one found from the
        // list's context. If neither exists, none is set.
        val lifecycleOwner = ActivityTracker
                .current()
                ?.lifecycleOwner()
                ?: ContextUtils.findLifecycleOwner(msgs.context)
        lifecycleOwner?.let { msgs.setLifecycleOwner(it) }
        msgs.registerCell(TakoActionCell::class.java)
        msgs.registerCell(TakoButtonActionCell::class.java)
        msgs.layoutManager = LinearLayoutManager(msgs.context, RecyclerView.HORIZONTAL, false)

        // size == 1 is checked first, so both firstOrNull calls in the condition see that one
        // action.
        val actions = config.actions
        // 仅有一个按钮样式的分享操作时，列表铺满宽度并以按钮展示
        if (actions.size == 1 && actions.firstOrNull()?.type == EditAction.SHARE && actions.firstOrNull()?.displayType == PopupActionStyle.BUTTON) {
            val itemView = contentView.findViewById<PowerListView>(R.id.sn9)
            itemView?.apply {
                val params = layoutParams
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                ViewUtils.setLayoutParams(this, params)

                // The 16dp margins are converted and rounded to whole pixels.
                itemView.updateMargin(
                    left = NumberUtils.round(UnitUtils.dp(16)),
                    right = NumberUtils.round(UnitUtils.dp(16)),
                )
            }

            // Click and long-click both end in action.onAction.
            config.actions.forEach { action ->
                ListState.addItem(msgs.state, SugItemSpec(
                    action.title,
                    action.label,
                    { action.onAction.invoke(it) },
                    action.onAction
                ))
            }
        } else {
            // Icon, style and maxLine are carried over from each action, and long-click also
            // routes to onAction.
            config.actions.forEach { action ->
                ListState.addItem(
                    msgs.state,
                    CellModel2(
                        title = action.title,
                        label = action.label,
                        icon = action.icon,
                        onClick = {
                            action.onAction.invoke(it)
                        },
                        style = action.style,
                        maxLine = action.maxLine,
                        onLongClick = action.onAction,
                    )
                )
            }
        }


        // 设置 dismiss 监听器，确保弹窗关闭时清理所有状态
        setOnDismissListener(SharePopupDismissListener(this))

        // Called last, so the callback receives a fully built popup with its dismiss listener
        // already set.
        config.callbacks.onCreated.invoke(this)
    }

    override fun showAtLocation(
        parent: View?,
        gravity: Int,
        x: Int,
        y: Int
    ) {
        super.showAtLocation(parent, gravity, x, y)
        // onShow fires only after the superclass has shown the window.
        config.callbacks.onShow.invoke()
    }
}
