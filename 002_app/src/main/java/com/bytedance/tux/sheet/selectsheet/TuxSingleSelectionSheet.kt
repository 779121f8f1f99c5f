/*
 * Builds the view for a bottom sheet that shows items of which one is chosen. Callers set the
 * public fields before the view is created, and those fields drive the container, nav bar and
 * list. The adapter receives the sheet, the list, the starting index and onIndexSelected, so the
 * selection is reported through that callback. Unlike the multi-selection sheet, this one reads no
 * theme attributes and has no buttons.
 */
package com.bytedance.tux.sheet.selectsheet

import app.ui.ActivityBinder
import app.ui.EffectHintItem
import app.HostActivity
import app.ui.NavActionsBuilder
import app.SheetCallbackSingle
import app.SheetContainerView
import app.SingleSelectAdapter
import app.ViewUtils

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

import online.lihon.tiktok.R

/**
 * Bottom sheet that lists [EffectHintItem]s for single selection.
 */
class TuxSingleSelectionSheet : BaseSheet() {

    // ──────────────────────────── Public config ────────────────────────────

    @JvmField
    var items: List<EffectHintItem>? = null
    /**
     * Declared val, so every sheet passes -1 to the container's setFixedHeightPx.
     */
    @JvmField
    val fixedHeightPx: Int = -1

    @JvmField
    var onItemSelected: ((EffectHintItem) -> Unit)? = null

    /** Handed to the list adapter; receives a position in [items]. */
    @JvmField
    var onIndexSelected: ((Int) -> Unit)? = null

    /**
     * Passed to SheetContainerView.setVariant only while onCreateView runs.
     */
    @JvmField
    var variant: Int = 0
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
        // The callback object is given this sheet.
        sheetContainer.setBottomSheetCallback(SheetCallbackSingle(this))

        // Nav
        val navBar = root.findViewById<TuxNavBar>(R.id.vp0)
        navBar.setNavBackground(0)
        navActions?.let { navBar.setNavActions(it) }

        // Dim behind sheet
        dialog?.window?.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setDimAmount(BaseSheet.DIM_AMOUNT)
        }

        // RecyclerView + jump to the initially-selected item
        items?.let { list ->
            val rv = root.findViewById<RecyclerView>(R.id.vpa)
            val lm = LinearLayoutManager(context)
            rv.layoutManager = lm

            // Gives -1 when nothing is selected; for [a, b*] it gives 1, and that index is used
            // both as the adapter's starting selection and as the scroll target.
            val selectedIndex = list.indexOfFirst { it.isSelected }
            rv.adapter = SingleSelectAdapter(this, list, selectedIndex, onIndexSelected)

            // Posted so the scroll runs after the RecyclerView is laid out; an index of -1 skips
            // it.
            HandlerHook.viewPost(rv) {
                if (selectedIndex >= 0) {
                    lm.scrollToPositionWithOffset(selectedIndex, 0)
                }
            }
        }

        // Attach view-tree owners; failures here are ignored
        runCatching {
            // Lets views inside the sheet find the lifecycle, view-model store and saved-state
            // owner through the view tree; any exception is swallowed and the root is still
            // returned.
            ViewTreeLifecycleOwner.set(root, viewLifecycleOwner)
            ViewTreeViewModelStoreOwner.set(root, this)
            root.setTag(R.id.view_tree_saved_state_registry_owner, this)
            ActivityBinder.bind(activity as? HostActivity)
        }
        return root
    }

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWs4PDd9Oy0pLDt9OyAgLCwnHELIOSOy0pLDt9HDA0GiY9LykpGio/LSY4ICA9Gy0pLDs="
    }
}
