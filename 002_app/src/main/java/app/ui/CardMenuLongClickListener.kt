/*
 * Routes a long press to the card menu's click handler with a label computed at press time. The
 * press counts as handled only when the handler returns true, and a null handler leaves it
 * unhandled.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.im.ai.canvas.lui.messagelist.DmCanvasCardMenuVM

class CardMenuLongClickListener(
    private val menuVm: DmCanvasCardMenuVM,
    private val labelProvider: () -> String,
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean = menuVm.clickHandler?.invoke(labelProvider.invoke(), v) == true
}
