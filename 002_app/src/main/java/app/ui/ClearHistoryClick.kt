/*
 * Handles a tap on the expanded history footer by opening a confirmation dialog. Confirming runs
 * AwS568S0100000_34_I1 built from the adapter with 407.
 */
package app.ui

import android.content.Context
import android.view.View

import kotlin.jvm.internal.AwS568S0100000_34_I1

class ClearHistoryClick(
    val adapter: SearchHistoryAdapter,
    val holder: HistoryFooterViewHolder
) : DebouncedClickListener(300, true) {
    override fun onDebouncedClick(view: View) {
        // The dialog uses the footer's item view context.
        val context: Context = holder.itemView.context
        // 显示确认对话框
        val dialogBuilder = DialogBuilder(context)
        dialogBuilder.setTitle(2131848689)
        dialogBuilder.setMessage(2131848676)
        DialogHelper.setConfirmAction(dialogBuilder, AwS568S0100000_34_I1(adapter, 407))
        DialogShower(dialogBuilder).show()
    }
}
