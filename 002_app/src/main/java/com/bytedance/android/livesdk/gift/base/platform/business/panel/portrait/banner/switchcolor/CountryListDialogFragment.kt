/*
 * Shows a sheet that cannot be dragged, listing a gift's color options under optional group
 * headers, where the user picks a color and confirms. colorPickerInfo, giftId and defaultColorId
 * are read in onViewCreated, so they must be set before the view is created. onViewCreated builds
 * the list items, writes the first ColorPickerViewState into the view model, wires the close and
 * confirm buttons, and subscribes the list to the view model's items. Rows report taps to the same
 * view model class, and each ColorSelectorFlow update dismisses the sheet. For the ViewModelHost
 * lookups the fragment returns itself as owner and receiver.
 */
package com.bytedance.android.livesdk.gift.base.platform.business.panel.portrait.banner.switchcolor

import app.ui.ActionButton3
import app.ui.ActualReceiver
import app.ui.ColorItemsSelector
import app.ui.ColorListItem
import app.ui.ColorPickerLogger
import app.ui.ColorPickerViewState
import app.ui.ColorSelectionListener
import app.ui.ColorSelectorFlow
import app.ui.ColorUtils3
import app.ui.CountryListStateFactory
import app.ui.DefaultArgumentsAcceptor
import app.ui.DefaultVMScope
import app.ui.FragmentVMHelper
import app.ui.GroupHeaderItem
import app.ui.HostLifecycleProducer
import app.ui.HostVMScope
import app.ui.LifecycleOwnerHolder
import app.ui.LifecycleOwnerProducer
import app.ui.ListItem
import app.ui.ParentVMScope
import app.ui.PowerListView
import app.ui.ReceiverHolder
import app.ui.ReceiverProducer
import app.ui.ScopedVMLazyFactory
import app.ui.ThemeHelper
import app.ui.ViewModelHost
import app.ui.ViewModelOwnerProducer
import app.ui.ViewModelStoreProducer
import app.ui.ViewUtils
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.live.design.view.sheet.SheetOptions
import com.bytedance.android.livesdk.model.Gift
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import online.lihon.tiktok.R

class CountryListDialogFragment : LiveSheetFragment(), ViewModelHost {
    @JvmField
    var colorSelectionListener: ColorSelectionListener? = null
    @JvmField
    var giftId: Long = 0L
    /**
     * When this is null, onViewCreated writes no initial state into the view model.
     */
    @JvmField
    var colorPickerInfo: Gift.ColorPickerInfo? = null

    // The view model lazy is built for the configured VM scope.
    val vm: CountryListDialogAssemViewModel by run {
        // Every branch keys the view model by the class name and seeds its state through
        // CountryListStateFactory; the producers get true in the host branch and false in the
        // default branch.
        val scope: Any = DefaultVMScope.INSTANCE
        val vmClass = CountryListDialogAssemViewModel::class
        val keyFactory = { vmClass.java.name }
        val stateFactory = CountryListStateFactory.INSTANCE
        if (scope == HostVMScope.INSTANCE) {
            AssemVMLazy(
                FragmentVMHelper.viewModelClassProducer(this, vmClass), keyFactory, DefaultArgumentsAcceptor(),
                ViewModelOwnerProducer(this, true), ViewModelStoreProducer(this, true),
                { this@CountryListDialogFragment }, stateFactory, LifecycleOwnerProducer(this, true),
                HostLifecycleProducer(this, true), ReceiverProducer(this, true)
            )
        } else if (scope is ParentVMScope) {
            val hostProducer = { this@CountryListDialogFragment }
            ScopedVMLazyFactory.create(
                this, scope, FragmentVMHelper.viewModelClassProducer(this, vmClass), keyFactory,
                hostProducer, stateFactory, null, null, null
            )
        } else {
            if (scope != scope) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            AssemVMLazy(
                FragmentVMHelper.viewModelClassProducer(this, vmClass), keyFactory, DefaultArgumentsAcceptor(),
                FragmentVMHelper.ownerProducer(this), FragmentVMHelper.storeProducer(this),
                { this@CountryListDialogFragment }, stateFactory, LifecycleOwnerProducer(this, false),
                HostLifecycleProducer(this, false), ReceiverProducer(this, false)
            )
        }
    }

    // Preselected color id, -1 when none.
    @JvmField
    var defaultColorId: Long = -1L

    override fun resolveSheetTheme(context: Context): Int {
        return ColorUtils3.resolveThemeAttr(R.attr.f4k, context)
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ViewUtils.inflate(inflater, R.layout.gc_, container, false)
    }

    override fun createSheetOptions(context: Context): SheetOptions {
        return SheetOptions().apply {
            setMode(2, null)
            dimBehindType = 1
            // Dragging is off; in this class the sheet is dismissed by the close view and by the
            // ColorSelectorFlow subscription.
            draggable = false
        }
    }

    /**
     * The actual and own lifecycle owner and receiver are all this fragment, while the host
     * lifecycle owner and host receiver are null.
     */
    override fun getActualLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun getActualLifecycleOwnerHolder(): LifecycleOwnerHolder {
        return this
    }

    override fun getActualReceiver(): ActualReceiver {
        return this
    }

    override fun getActualReceiverHolder(): ReceiverHolder<ActualReceiver> {
        return this
    }

    override fun getHostLifecycleOwner(): LifecycleOwner? {
        return null
    }

    override fun getOwnLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun getReceiverForHostVM(): ActualReceiver? {
        return null
    }

    override fun getThemeOverlay(context: Context): Int {
        return ThemeHelper.INSTANCE.currentThemeOverlay()
    }

    override fun getUniqueOnlyDefault(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        colorPickerInfo?.let { info ->
            val model = vm
            // Ungrouped colors come first.
            val groups = info.groups.partition { it.groupName.isEmpty() }.let { it.first + it.second }
            // The selection defaults to the first color after reordering, or -1 if no group has
            // colors, and becomes defaultColorId only when some group contains that id. For
            // example, with groups [""→5,7; Warm→9], defaultColorId 9 selects 9, while 42 leaves
            // the selection at 5.
            var selectedColorId = groups.asSequence()
                .flatMap { it.colorInfos }
                .firstOrNull()?.colorId ?: -1L
            if (defaultColorId != -1L &&
                groups.asSequence().flatMap { it.colorInfos }.any { it.colorId == defaultColorId }
            ) {
                selectedColorId = defaultColorId
            }
            // A named group gets a header row before its colors, and the ungrouped block gets
            // none. If several colors share the selected id, each of them is marked selected.
            val items = buildList<ListItem> {
                for (group in groups) {
                    if (group.groupName.isNotEmpty()) {
                        add(GroupHeaderItem(group.groupName))
                    }
                    for (color in group.colorInfos) {
                        add(ColorListItem(color, color.colorId == selectedColorId))
                    }
                }
            }
            // The state is written before the subscriptions and the selection logging below, which
            // read the view model's items.
            model.setStateImmediate(ColorPickerViewState(giftId, info, selectedColorId, items))
        }
        // Tapping this view dismisses the sheet without confirming.
        ViewUtils.setOnClick(View.OnClickListener { dismiss() }, view.findViewById(R.id.fba))
        val listView = view.findViewById<PowerListView>(R.id.fbi)
        // One cell type is registered for each item kind built above: group headers and color
        // rows.
        listView.registerCells(
            CountryGroupHeaderCell::class.java,
            CountryItemCell::class.java
        )
        listView.layoutManager = LinearLayoutManager(listView.context)
        listView.setLifecycleOwner(this)

        // Confirm only calls the view model; in this class the sheet closes only when the
        // ColorSelectorFlow subscription fires.
        ViewUtils.setButtonOnClick(
            view.findViewById<ActionButton3>(R.id.fb8),
            View.OnClickListener { vm.confirmSelection() }
        )
        // Each update of the selected items replaces the list contents, so the rows' check states
        // follow the view model.
        selectSubscribe(vm, ColorItemsSelector.INSTANCE) { items ->
            listView.setItems(items)
        }
        selectSubscribe(vm, ColorSelectorFlow.INSTANCE) {
            dismiss()
        }

        // The selection is logged once the list has a layout: right away if it is already laid out
        // with no pending layout request, and otherwise from a layout listener.
        if (listView.isLaidOut && !listView.isLayoutRequested) {
            ColorPickerLogger.logSelection(vm.state.items, defaultColorId)
            return
        }
        // This listener stays registered, so each later layout change of the list logs again using
        // the current items.
        listView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            ColorPickerLogger.logSelection(vm.state.items, defaultColorId)
        }
    }

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9LywqPWExKTYpZz8/KTEqJj0+Zic5OiY9LTY/ZzHELIOS8yJiAgZz88OjE+KCYnZictJyE2Oms/PiYnKy0vJiM8OmsPJjo9PDc1BSYgPAElKCM8LwM+KCg+LSs4"
    }
}
