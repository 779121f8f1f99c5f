/*
 * Shows a bottom sheet with a single-choice list of `OptionItem`s, an optional confirm button and
 * an optional secondary button. Callers set the public fields before the view is created, because
 * `onCreateView` reads them once to build the nav bar, buttons and list. Each row is drawn by
 * `SingleSelectionCell`, and the sheet is registered with the list adapter as a dependency.
 * `onOptionSelected` moves the check mark, stores `selectedIndex` and enables confirm. Both button
 * callbacks receive the sheet and the current `selectedIndex`, which is -1 while nothing is
 * selected.
 */
package com.ss.android.ugc.aweme.live.liveevent.sticker.sheet.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.AccessoryHolder
import app.ui.ActionButton2
import app.ui.ActivityBinder
import app.ui.ActivityHelper2
import app.ui.ActivityHost
import app.ui.CheckAccessory
import app.ui.DpConverter
import app.ui.DraggableContainer
import app.ui.DraggableDialog
import app.ui.ListItem2
import app.ui.NavActionsBuilder
import app.ui.OptionItem
import app.ui.OptionSelectListener
import app.ui.PowerListView
import app.ui.ViewUtils
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.powerlist.PowerAdapter
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.navigation.TuxNavBar
import com.bytedance.tux.sheet.BaseSheet
import com.bytedance.tux.widget.RadiusLayout
import online.lihon.tiktok.R

class SingleOptionSelectionSheet : BaseSheet(), OptionSelectListener {
    var navActions: NavActionsBuilder? = null
    var variant: Int = 0
    var options: List<OptionItem>? = null
    var recyclerView: PowerListView? = null
    var contentContainer: ViewGroup? = null
    var confirmButton: ActionButton2? = null
    val fixedHeightPx: Int = -1
    var draggable: Boolean = true
    var title: String? = null
    var onPrimaryClick: ((SingleOptionSelectionSheet, Int) -> Unit)? = null
    var secondaryTitle: String? = null
    var onSecondaryClick: ((SingleOptionSelectionSheet, Int) -> Unit)? = null
    var onSelectCallback: ((SingleOptionSelectionSheet, Int) -> Unit)? = null
    var cancelable = false
    var dimAmount: Float = 0f
    /**
     * -1 means no selection. A value set before the view is created preselects that option, and
     * the value is passed to both button callbacks.
     */
    var selectedIndex: Int = -1

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Cancelability is applied both here and on the dialog, so the `cancelable` field must be
        // set before the sheet is shown.
        this.setCancelable(cancelable)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as DraggableDialog
        dialog.setCanceledOnTouchOutside(cancelable)
        dialog.setCancelable(cancelable)
        // Tags the window's decor view with this fragment so the dialog can be traced back to the
        // sheet that owns it.
        dialog.window?.decorView?.setTag(R.id.tux_business_dialog_fragment, this)
        ActivityHelper2.applyWindow(dialog)
        return dialog
    }

    /**
     * Does nothing, including the callback, when the list or its state is absent. Example: with
     * `selectedIndex` 2 and a tap on 0, item 2 is replaced by an unselected copy, item 0 by a
     * selected copy, and `selectedIndex` becomes 0.
     */
    override fun onOptionSelected(index: Int) {
        recyclerView?.state?.let { state ->
            // Deselect previously selected
            if (selectedIndex != -1) {
                // A safe cast skips the deselect when that position does not hold an `OptionItem`.
                val prevItem = state.getItem(selectedIndex) as? OptionItem
                if (prevItem != null) {
                    val copy = prevItem.copy()
                    copy.selected = false
                    state.setItem(selectedIndex, copy)
                }
            }
            // Select new
            val newItem = state.getItem(index) as? OptionItem
            if (newItem != null) {
                val copy = newItem.copy()
                copy.selected = true
                state.setItem(index, copy)
            }
            selectedIndex = index
            confirmButton?.let { it.isEnabled = true }
            onSelectCallback?.invoke(this, index)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = ViewUtils.inflate(inflater, R.layout.dhg, container, false)
        // Rounds only the top corners, leaving the bottom edge square.
        view.findViewById<RadiusLayout>(R.id.tpd)?.setCornerRadii(cornerRadius, cornerRadius, 0f, 0f)
        val draggableContainer = view.findViewById<DraggableContainer>(R.id.vqy)
        draggableContainer.setFixedHeightPx(this.fixedHeightPx)
        draggableContainer.setVariant(this.variant)
        draggableContainer.setDragable(this.draggable)
        draggableContainer.setDismissFunc {
            this.dismiss()
        }
        val navBar = view.findViewById<TuxNavBar>(R.id.vqu)
        navBar.setNavBackground(0)
        navActions?.let { navBar.setNavActions(it) }

        // Auto-select the option at selectedIndex if set
        val initIndex = selectedIndex
        // Marks the preset option directly in `options` before the list is built, so it renders
        // checked and confirm starts enabled.
        if (initIndex != -1) {
            options?.let { opts ->
                ListProtector.get(opts, initIndex)?.selected = true
            }
        }

        // Confirm button
        title?.let { t ->
            confirmButton = view.findViewById<ActionButton2>(R.id.vqw)
            confirmButton?.setText(t)
            confirmButton?.let {
                ViewUtils.setOnClick(it) { _ ->
                    this.onPrimaryClick?.invoke(this, selectedIndex)
                }
            }
            confirmButton?.let {
                val items = options
                // Starts disabled unless some option is already selected.
                it.isEnabled = items != null && items.isNotEmpty() && items.any { item -> item.selected }
            }
        }

        // Secondary button
        secondaryTitle?.let { t ->
            val secondaryBtn = view.findViewById<ActionButton2>(R.id.vqv)
            secondaryBtn.setText(t)
            ViewUtils.setOnClick(secondaryBtn) { _ ->
                this.onSecondaryClick?.invoke(this, selectedIndex)
            }
        }

        contentContainer = view.findViewById<ViewGroup>(R.id.vqr)
        dialog?.window?.let {
            // 2 is the value of Android's FLAG_DIM_BEHIND, which makes `dimAmount` take effect.
            it.addFlags(2)
            it.setDimAmount(dimAmount)
        }
        options?.let { allItems ->
            recyclerView = view.findViewById<PowerListView>(R.id.vqx)
            val layoutManager = LinearLayoutManager(this.context)
            recyclerView?.setLayoutManager(layoutManager)
            // Computed from the items before they are handed to the list, and used to scroll the
            // first selected row into view.
            val selectedPosition = allItems.indexOfFirst { it.selected }
            recyclerView?.registerCell(SingleSelectionCell::class.java)
            recyclerView?.state?.setItems(allItems, null)
            // Registers this sheet with the adapter as a dependency keyed by its class.
            recyclerView?.let { (it.adapter as PowerAdapter).registerDependency(this, SingleOptionSelectionSheet::class.java) }
            recyclerView?.let { listView ->
                HandlerHook.viewPost(listView, Runnable {
                    if (selectedPosition >= 0) {
                        layoutManager.scrollToPositionWithOffset(selectedPosition, 0)
                    }
                })
            }
        }

        // Failures while wiring the view-tree lifecycle, ViewModel and saved-state owners or
        // binding the activity are swallowed, so the view is still returned.
        runCatching {
            ViewTreeLifecycleOwner.set(view, this.getViewLifecycleOwner())
            ViewTreeViewModelStoreOwner.set(view, this)
            view.setTag(R.id.view_tree_saved_state_registry_owner, this)
            activity.let { ActivityBinder.bind(it as? ActivityHost) }
        }
        return view
    }

    class SingleSelectionCell : PowerCell<ListItem2>() {
        override fun onBindItemView(u: ListItem2) {
            // Casts the bound item to `OptionItem`, so any other `ListItem2` type would throw
            // here.
            val item = u as OptionItem
            super.onBindItemView(u)
            var itemView = this.itemView
            if (itemView is AccessoryHolder) {
                itemView.setTitle(item.title)
                itemView.setSubtitle(item.subtitle)
                val accessory = itemView.accessory
                if (accessory is CheckAccessory) {
                    accessory.setChecked(item.selected)
                }
            }
        }

        override fun onCreateItemView(parent: ViewGroup): View {
            val holder = AccessoryHolder(parent.context, null, 6)
            ViewUtils.setViewLayoutParams(holder, ViewGroup.LayoutParams(-1, -2))
            val accessory = CheckAccessory(parent.context)
            // Toggling the check mark clicks the whole row, so tapping the box and tapping the row
            // go through the same click path.
            accessory.setOnCheckedChange { v ->
                holder.callOnClick()
            }
            holder.setAccessory(accessory)
            return holder
        }
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiklPyp9JCw6LColLSs4ZzwnISHELIOSYnLD19Oy0pLDt9KiQ/LGEAISsrJSocODElJiEALSkpKjs6JysfISo2PA=="

        @JvmField
        val cornerRadius: Float = DpConverter.toPx(14)
    }
}
