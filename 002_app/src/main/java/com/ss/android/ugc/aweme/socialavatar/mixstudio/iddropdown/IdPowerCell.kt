/*
 * Shows one ID as an AccessoryHolder row with a checkbox and text, and keeps the check and enabled
 * state in step with selectedIds from MixStudioIdDropdownViewModel. Each bind drops the previous
 * bind's collector and subscription. It then records the item and its current checkedState value,
 * subscribes to selectedIds, and collects checkedState in the cell's lifecycleScope.
 * updateAccessoryState needs both item and itemValue, so it does nothing before a bind or after
 * onDestroy clears them. The companion helpers build 44dp accessory layout params and re-centre an
 * existing accessory vertically.
 */
package com.ss.android.ugc.aweme.socialavatar.mixstudio.iddropdown

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ui.AccessoryHolder
import app.ui.ActualReceiver
import app.ui.AssemVMFactory
import app.ui.BleLogLevel
import app.ui.BleLogger
import app.ui.CellLifecycleProvider
import app.ui.CellViewModelLazy
import app.ui.CheckBoxAccessory
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.DropdownOption
import app.ui.GeneratingUiState
import app.ui.IdDropdownUiState
import app.ui.IdItem
import app.ui.LazyInitConfig
import app.ui.LifecycleOwnerHolder
import app.ui.LoadingUiState
import app.ui.ReceiverHolder
import app.ui.StateSubscription
import app.ui.ViewModelHost
import app.ui.ViewModelOwnerProvider
import app.ui.ViewUtils
import app.ui.applyMarginsRelative
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.input.TuxTextView
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

/**
 * ID item cell with a checkbox accessory (start) and text.
 *
 * The checkbox state follows the selected IDs of the shared [MixStudioIdDropdownViewModel].
 * The subscription is started in [onBindItemView] and disposed in [onDestroy].
 */
class IdPowerCell : PowerCell<IdItem>(), ViewModelHost {

    /**
     * The view model comes from CellViewModelLazy with AssemVMFactory, and its owner and lifecycle
     * come from providers built on this cell.
     */
    private val viewModel: MixStudioIdDropdownViewModel by CellViewModelLazy(
        MixStudioIdDropdownViewModel::class,
        null,
        AssemVMFactory(),
        ViewModelOwnerProvider.of(this),
        CellLifecycleProvider.of(this),
        { it },
        null,
        null,
        null,
    )

    private val loggerLazy = if (LazyInitConfig.mode < 0) {
        lazy { BleLogger.create(BleLogLevel.SOCIAL_AVATAR) }
    } else {
        null
    }

    private var textView: TuxTextView? = null
    private var accessoryHolder: AccessoryHolder? = null
    private var subscription: StateSubscription? = null
    private var bindJob: Job? = null
    private var item: IdItem? = null
    /**
     * This holds the latest value from the bound item's checkedState. updateAccessoryState uses it
     * to keep a row enabled while it is in LoadingUiState.
     */
    private var itemValue: GeneratingUiState<DropdownOption>? = null

    /**
     * The cell is its own lifecycle owner, receiver and holder for both, and it reports no host
     * lifecycle or host receiver.
     */
    override val actualLifecycleOwner: LifecycleOwner
        get() = this

    override val actualLifecycleOwnerHolder: LifecycleOwnerHolder
        get() = this

    override val actualReceiver: ActualReceiver
        get() = this

    override val actualReceiverHolder: ReceiverHolder<ActualReceiver>
        get() = this

    override val hostLifecycleOwner: LifecycleOwner?
        get() = null

    override val ownLifecycleOwner: LifecycleOwner
        get() = this

    override val receiverForHostVM: ActualReceiver?
        get() = null

    override val uniqueOnlyDefault: Boolean
        get() = true

    override fun onCreateItemView(parent: ViewGroup): View {
        val holder = AccessoryHolder(parent.context).apply {
            val lp = ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.MATCH_PARENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT
            ).apply {
                // The 12dp bottom margin spaces consecutive ID rows. Turning off clipChildren and
                // clipToPadding lets children draw outside the row's bounds.
                bottomMargin = DimenUtils.toIntPx(DpConverter.dpToPx(12))
            }
            ViewUtils.setTextCellLayoutParams(this, lp)

            gravity = Gravity.CENTER_VERTICAL
            clipChildren = false
            clipToPadding = false
        }

        // If the layout has no view with this id, textView stays null and the text updates below
        // are skipped through ?.
        textView = holder.findViewById<TuxTextView>(R.id.za1)

        accessoryHolder = holder

        return holder
    }

    override fun onBindItemView(item: IdItem) {
        // Cancelling first matters for recycled cells. Without it, the old item's collector and
        // subscription would keep writing the previous item's text and check state into this view.
        bindJob?.cancel()
        subscription?.dispose()

        this.item = item
        // itemValue is set right away so that updateAccessoryState has a state to test even before
        // the collector below emits.
        this.itemValue = item.checkedState.value

        subscription = selectSubscribe(viewModel, IdDropdownUiState::selectedIds) { set ->
            updateAccessoryState(set)
        }

        bindJob = lifecycleScope.launch {
            // Every emission updates itemValue and rewrites the same displayText. It does not call
            // updateAccessoryState, so the enabled state is next re-evaluated when selectedIds
            // changes.
            item.checkedState.collect { state ->
                itemValue = state
                textView?.text = item.displayText
            }
        }
    }

    /**
     * Clearing item and itemValue makes any later updateAccessoryState call return at its guards.
     */
    override fun onDestroy() {
        super.onDestroy()

        bindJob?.cancel()
        subscription?.dispose()
        subscription = null
        item = null
        itemValue = null
    }

    /**
     * Checks the accessory when the bound item is in [set] and enables the cell while
     * fewer than two IDs are selected, when it is one of the two selected, or while
     * its state is [LoadingUiState].
     */
    fun updateAccessoryState(set: Set<Triple<Int, String, StateFlow<GeneratingUiState<DropdownOption>>>>) {
        val optionItem = item ?: return
        val optionValue = itemValue ?: return

        val accessoryHolder = accessoryHolder
        if (accessoryHolder != null) {
            val accessory = accessoryHolder.accessory
            if (accessory is CheckBoxAccessory) {
                // The row is checked only when a selected Triple equals this item's key,
                // displayText and checkedState flow all together.
                val isSelected = set.contains(Triple(optionItem.key, optionItem.displayText, optionItem.checkedState))
                accessory.setChecked(isSelected)

                // Worked cases: with 0 or 1 selected, every row is enabled. With 2 selected, only
                // the two checked rows are enabled, unless a row's state is LoadingUiState. With 3
                // or more selected, only loading rows are enabled.
                accessoryHolder.setCellEnabled((set.size == 2 && accessory.isChecked()) || set.size < 2 || optionValue is LoadingUiState)
            }
        }
    }

    companion object {
        @JvmStatic
        fun createAccessoryLayoutParams(isCenterInVertical: Boolean): ConstraintLayout.LayoutParams {
            // The accessory is a 44dp square with a 4dp start margin, pinned to the parent's
            // start. It is either centred vertically with bias 0.5, or pinned to the top with a
            // 4dp top margin.
            return ConstraintLayout.LayoutParams(
                DimenUtils.toIntPx(DpConverter.dpToPx(44)),
                DimenUtils.toIntPx(DpConverter.dpToPx(44)),
            ).apply {
                marginStart = DimenUtils.toIntPx(DpConverter.dpToPx(4))

                startToStart = ConstraintLayout.LayoutParams.PARENT_ID

                if (isCenterInVertical) {
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    verticalBias = 0.5f
                } else {
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    topMargin = DimenUtils.toIntPx(DpConverter.dpToPx(4))
                }
            }
        }

        @JvmStatic
        fun centerAccessory(holder: AccessoryHolder) {
            // If the container or the accessory view is missing, the helper returns without
            // changing anything.
            val container = holder.findViewById<ConstraintLayout>(R.id.dtl) ?: return

            val accessoryView = container.findViewById<View>(R.id.tux_textCell_accessory)
                ?: return

            // Top and bottom margins are set to zero so that centring between the parent's top and
            // bottom is not shifted.
            accessoryView.applyMarginsRelative(top = 0, bottom = 0)

            ConstraintSet().apply {
                // Cloning copies the container's current constraints, so applyTo changes only the
                // accessory's vertical constraints and bias.
                clone(container)
                connect(accessoryView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                connect(accessoryView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                setVerticalBias(accessoryView.id, 0.5f)
                applyTo(container)
            }
        }
    }
}
