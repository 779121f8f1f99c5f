/*
 * Builds the view for a bottom sheet where items from a list can be toggled, then closed through a
 * primary button or an optional secondary button. Callers write the public fields before the view
 * is created, and onCreateView reads them once. It also reads button styling from theme
 * attributes, then sets up the container, nav bar, list and buttons. Both buttons pass the current
 * items list to their callback and then dismiss the sheet. After layout, the list scrolls to the
 * first item flagged selected.
 */
package com.bytedance.tux.sheet.selectsheet

import app.ui.ActionButton2
import app.ui.ActivityBinder
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EffectHintItem
import app.HostActivity
import app.MultiSelectAdapter
import app.ui.NavActionsBuilder
import app.SheetCallbackMulti
import app.SheetContainerView
import app.ViewUtils
import app.updatePaddingRelative

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.navigation.TuxNavBar
import com.bytedance.tux.sheet.BaseSheet
import com.bytedance.tux.widget.RadiusLayout
import com.ss.android.ugc.aweme.app.R.styleable

import online.lihon.tiktok.R

/**
 * Bottom sheet that lists [EffectHintItem]s for multiple selection, with a
 * primary confirm button and an optional secondary ([viceButtonText]) button.
 */
class TuxMultiSelectionSheet : BaseSheet() {

    // ──────────────────────────── Public config ────────────────────────────

    @JvmField
    var items: List<EffectHintItem>? = null
    /**
     * Declared val, so every sheet passes -1 to the container's setFixedHeightPx.
     */
    @JvmField
    val fixedHeightPx: Int = -1

    /** Handed to the list adapter; receives a position and its item. */
    @JvmField
    var onItemSelected: ((Int, EffectHintItem) -> Unit)? = null

    /** Called when the primary confirm button is pressed. */
    @JvmField
    var onConfirm: ((List<EffectHintItem>) -> Unit)? = null

    /**
     * Read only inside onCreateView and passed to SheetContainerView.setVariant, so changing it
     * after the view is built has no effect here.
     */
    @JvmField
    var variant: Int = 0
    @JvmField
    var buttonText: String? = null
    @JvmField
    var viceButtonText: String? = null
    /**
     * Receives the whole items list when the secondary button is pressed; that button is shown
     * only when viceButtonText is non-empty.
     */
    @JvmField
    var onViceConfirm: ((List<EffectHintItem>) -> Unit)? = null
    /**
     * Applied to the nav bar only when non-null.
     */
    @JvmField
    var navActions: NavActionsBuilder? = null

    // ──────────────────────────── Fragment lifecycle ───────────────────────

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Styled attributes cannot be read without a context, so no view is built and null is
        // returned.
        val ctx = context ?: return null

        // Read sheet button styles
        val sheetAttrs = ctx.obtainStyledAttributes(
            null, styleable.TuxMultiSelectionSheet, R.attr.ys, 0
        )
        // Missing attributes fall back to 0 for the size and both variants, and to an empty string
        // for the default text.
        val btnSize        = sheetAttrs.getInt(styleable.TuxMultiSelectionSheet__tux_multiSelectionSheetButtonSize, 0)
        val btnVariant     = sheetAttrs.getInt(styleable.TuxMultiSelectionSheet__tux_multiSelectionSheetButtonVariant, 0)
        val viceBtnVariant = sheetAttrs.getInt(styleable.TuxMultiSelectionSheet__tux_multiSelectionSheetViceButtonVariant, 0)
        val defaultBtnText = ViewUtils.getString(sheetAttrs, styleable.TuxMultiSelectionSheet__tux_multiSelectionSheetButtonDefaultText) ?: ""
        // The TypedArray is recycled only after every value has been copied into locals, since it
        // must not be read after recycling.
        sheetAttrs.recycle()

        val root = ViewUtils.inflate(inflater, R.layout.hu, container, false)

        // Corner radius
        root.findViewById<RadiusLayout>(R.id.tpd).setRadius(
            BaseSheet.CORNER_RADIUS, BaseSheet.CORNER_RADIUS, 0f, 0f
        )

        // Container config
        val sheetContainer = root.findViewById<SheetContainerView>(R.id.vpc)
        sheetContainer.setFixedHeightPx(fixedHeightPx)
        sheetContainer.setVariant(variant)
        // Lets the container close the sheet through the fragment's own dismiss.
        sheetContainer.setDismissFunc { dismiss() }
        sheetContainer.setBottomSheetCallback(SheetCallbackMulti(this))

        // Nav
        val navBar = root.findViewById<TuxNavBar>(R.id.vp0)
        navBar.setNavBackground(0)
        navActions?.let { navBar.setNavActions(it) }

        // Dim behind sheet
        dialog?.window?.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setDimAmount(BaseSheet.DIM_AMOUNT)
        }

        // RecyclerView + jump to first selected item
        items?.let { list ->
            val rv = root.findViewById<RecyclerView>(R.id.vpa)
            val lm = LinearLayoutManager(context)
            rv.layoutManager = lm

            // Gives -1 when nothing is selected; for items [a, b*, c*] it gives 1, so the list
            // opens at b.
            val selectedIndex = list.indexOfFirst { it.isSelected }

            rv.adapter = MultiSelectAdapter(list, onItemSelected)
            // Adds 76 dp of bottom padding, converted to pixels and rounded, so the last row can
            // scroll past the list's bottom edge.
            rv.updatePaddingRelative(bottom = DimenUtils.round(DpConverter.toPx(76)))

            // The scroll is posted to the RecyclerView so it runs after the view is attached and
            // laid out; an index of -1 skips it.
            HandlerHook.viewPost(rv) {
                if (selectedIndex >= 0) {
                    lm.scrollToPositionWithOffset(selectedIndex, 0)
                }
            }
        }

        // Primary confirm button
        root.findViewById<ActionButton2>(R.id.voa).let { btn ->
            ViewUtils.setVisibility(btn, android.view.View.VISIBLE)
            btn.setButtonSize(btnSize)
            btn.setButtonVariant(btnVariant)
            // An explicit buttonText takes precedence over the themed default text.
            btn.setText(buttonText ?: defaultBtnText)
            // The callback gets the full items list, or an empty list when items is null, and the
            // sheet closes even if no callback is set.
            ViewUtils.setOnClickListener(btn) { onConfirm?.invoke(items ?: emptyList()); dismiss() }
        }

        // Vice (secondary) button
        root.findViewById<ActionButton2>(R.id.vice_button).let { btn ->
            val viceText = viceButtonText
            // Both null and "" hide the secondary button.
            if (viceText.isNullOrEmpty()) {
                ViewUtils.setVisibility(btn, android.view.View.GONE)
            } else {
                ViewUtils.setVisibility(btn, android.view.View.VISIBLE)
                btn.setButtonSize(btnSize)
                // Uses the same size as the primary button but its own themed variant.
                btn.setButtonVariant(viceBtnVariant)
                btn.setText(viceText)
                ViewUtils.setOnClickListener(btn) { onViceConfirm?.invoke(items ?: emptyList()); dismiss() }
            }
        }

        // Attach view-tree owners; failures here are ignored
        runCatching {
            // Lets views inside the sheet find the lifecycle, view-model store and saved-state
            // owner through the view tree; runCatching swallows any exception, so the root is
            // still returned.
            ViewTreeLifecycleOwner.set(root, viewLifecycleOwner)
            ViewTreeViewModelStoreOwner.set(root, this)
            root.setTag(R.id.view_tree_saved_state_registry_owner, this)
            ActivityBinder.bind(activity as? HostActivity)
        }
        return root
    }

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWs4PDd9Oy0pLDt9OyAgLCwnHELIOSOy0pLDt9HDA0BDo/PCwfLCM2KzElJiEAICApPQ=="
    }
}
