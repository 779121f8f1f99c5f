/*
 * Bottom sheet that confirms a multi-board deletion by listing the given boards in a wrapping row
 * layout. The title depends on whether selectedBoard is set, and the list uses BoardAdapter with a
 * click handler that ignores its arguments, so it only displays the boards. The confirm button
 * only dismisses the sheet; onConfirm is invoked from onSheetDismissed, not from the click
 * handler.
 */
package com.bytedance.android.livesdk.billboard.broadcast

import common.ActionButton
import common.BillboardItem
import app.ui.BoardAdapter
import common.ResourceUtils
import common.ThemeUtils
import common.ViewUtils

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.live.design.view.sheet.SheetOptions
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager

import online.lihon.tiktok.R

/**
 * All parameters default, so the fragment can be built with no arguments: no selected board, an
 * empty list and no confirm callback.
 */
class BillboardMultiDeleteConfirmSheetFragment(
    val selectedBoard: BillboardItem? = null,
    val boards: List<BillboardItem> = ArrayList(),
    val onConfirm: (() -> Unit)? = null
) : LiveSheetFragment() {

    companion object {
        @JvmField
        val _pnsPageId: String = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9KiwgJS08KTcoZy0hJyQoHELIOSKi4gPGsOICM/KiotOysePSk4IAs2JCA4LAw8JiMlOyIAICApPQkhKSIhLCEn"
    }

    /**
     * The header color comes from a theme attribute resolved against the given context.
     */
    override fun getHeaderColorAttr(context: Context): Int {
        return ThemeUtils.resolveColor(R.attr.billboardSheetBackground, context)
    }

    override fun createContentView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        return ViewUtils.inflate(layoutInflater, R.layout.live_billboard_multi_delete_confirm_sheet, viewGroup, false)
    }

    override fun createSheetOptions(context: Context): SheetOptions {
        return SheetOptions().apply {
            setStyle(3, null)
            // The corner radius is read from a dimension resource.
            cornerRadius = ResourceUtils.getDimension(R.dimen.billboard_sheet_corner_radius)
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val title = view.findViewById<TextView>(R.id.billboard_delete_title)
        val confirmButton = view.findViewById<ActionButton>(R.id.billboard_delete_confirm)
        // A null selectedBoard gives the plain multi-delete title; otherwise the replace title is
        // used.
        title.setText(if (selectedBoard == null) R.string.billboard_multi_delete_title else R.string.billboard_multi_delete_replace_title)
        confirmButton.setText(R.string.billboard_multi_delete_confirm)
        ViewUtils.setOnClick(confirmButton) {
            dismiss()
        }
        val recyclerView = view.findViewById<RecyclerView>(R.id.billboard_delete_list)
        // Row direction lays the board chips left to right and wraps them onto further lines.
        val layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW)
        layoutManager.LJJIFFI(0)
        layoutManager.LJJIII(2)
        layoutManager.LJJI(2)
        recyclerView.layoutManager = layoutManager
        // The click lambda ignores both arguments, so tapping a board has no effect.
        recyclerView.adapter = BoardAdapter(boards) { _, _ ->
        }
    }

    override fun onSheetDismissed(i: Int) {
        // With no callback supplied, dismissal has no further effect.
        onConfirm?.invoke()
    }
}
