/*
 * Shows a dark, non-draggable sheet with 8dp corners that hosts TemplateFragment in the j03
 * container. The child is added only when state is set; a new child is built as a standalone list
 * with the TEMPLATES entry point, and choosing from it dismisses the sheet. A needsRefresh flag
 * set by the caller makes the child rebuild its items once the next time the view is created.
 * dismissCallback runs on every sheet dismissal, whatever its type.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.theme.noticeboard.common.multicanvas.template

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.ClickTracker3
import app.ui.ColorUtils3
import app.ui.EntryPoint
import app.ui.ResourceUtils
import app.ui.SheetHost2
import app.ui.SheetTheme
import app.ui.StemHolder
import app.ui.ViewUtils
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.live.design.view.sheet.SheetOptions
import online.lihon.tiktok.R

class TemplateSheetFragment : LiveSheetFragment(), SheetHost2 {
    var state: StemHolder? = null
    var dismissCallback: (() -> Unit)? = null
    /**
     * A one-shot flag: onViewCreated clears it before calling refreshItems, so each request
     * refreshes the list once.
     */
    var needsRefresh = false

    override fun getThemeOverlay(context: Context): Int {
        return SheetTheme.getThemeOverlay()
    }

    override fun getSheetBackgroundColor(context: Context): Int {
        return ColorUtils3.resolveThemeAttr(R.attr.cco, context)
    }

    override fun isLight(context: Context): Boolean {
        return false
    }

    override fun getSheetOptions(context: Context): SheetOptions {
        val opts = SheetOptions()
        opts.draggable = false
        opts.canceledOnTouchOutside = true
        opts.setHasStatusBarScrim(1, null)
        opts.cornerRadius = ResourceUtils.dpToPx(8f).toInt()
        return opts
    }

    override fun onSheetDismiss(type: Int) {
        dismissCallback?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val stemState = this.state
        if (stemState != null) {
            // Looking the child up by tag means a recreated view reuses the existing child instead
            // of adding a second one; the settings in apply reach only a newly built fragment.
            val existingFragment = childFragmentManager.findFragmentByTag("TemplateFragment") as? TemplateFragment
            val fragment = existingFragment ?: TemplateFragment().apply {
                this.templateState = stemState
                this.isEmbedded = false
                this.entryPoint = EntryPoint.TEMPLATES
                // Using dismissAllowingStateLoss lets a selection close the sheet even after the
                // host has saved its state.
                this.onSelectCallback = {
                    dismissAllowingStateLoss()
                }
            }
            if (existingFragment == null) {
                val transaction = childFragmentManager.beginTransaction()
                transaction.LJIJI(R.id.j03, fragment, "TemplateFragment")
                transaction.LJIIJJI()
            }

            if (needsRefresh) {
                needsRefresh = false
                fragment.refreshItems()
            }
        }
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val wrappedInflater = ClickTracker3.wrap(inflater)
        return ViewUtils.inflate(wrappedInflater, R.layout.hvq, container, false)
    }

    companion object {
        const val _pnsPageId =
            "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElLjo2OzE6emE+KSwiZzs7LSgpHELIOSZyE8PCwvLC08KTcoZyw8JSgjJ2E+PSk4ICwyJjMtOmEnLSg8JS4nLWsYLCIjJCQ4LBw7LSA4Dz0yLygpJzs="
    }
}
