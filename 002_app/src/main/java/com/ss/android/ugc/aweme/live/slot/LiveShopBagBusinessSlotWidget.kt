/*
 * Merges several shop-bag business slots into one toolbar entry and decides whether the host shows
 * nothing, one slot directly, or this widget as an aggregate. Slots enter the registry through
 * addSlot. bind stores the host and the aggregate model, copies already-visible slots into
 * slotModels, picks the display in refreshSelection, then observes every registered model. Later
 * selection events rebuild slotModels from the registry, but only for names accepted by
 * addBusinessSlotName, so those names must be added before events arrive. updateBagValue copies
 * the chosen slot's status onto the aggregate model, and the nested bottom sheet lists the visible
 * registered slots.
 */
package com.ss.android.ugc.aweme.live.slot

import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import app.ui.AudienceEvent
import app.ui.BaseBusinessWidget
import app.ui.BooleanSink
import app.ui.BusinessKeyCompanion
import app.ui.BusinessState
import app.ui.BusinessWidgetListener
import common.DialogHolder
import common.DialogParams
import app.ui.EventAwareWidget
import app.ui.LiveShopBagObserver
import app.ui.SelectionChangeEvent
import app.ui.ShopBagSlotsAdapter
import common.SlotComponent
import app.ui.SlotEventWrapper
import app.ui.SlotHost
import app.ui.SlotRegistry
import app.ui.SlotType
import common.ViewUtils
import lambdas.ShopBagClickListener
import lambdas.ShopBagComparator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.bytedance.android.live.slot.AbsSlotWidget
import com.bytedance.android.live.slot.IIconSlot
import com.bytedance.android.live.slot.IIconSlot.SlotViewModel
import com.bytedance.android.live.slot.LiveShopAddPermissionBusinessSetting
import com.bytedance.android.livesdk.LiveDialogFragment
import com.bytedance.android.livesdk.chatroom.ui.SSLinearLayoutManager
import com.ss.ugc.live.sdk.message.data.IMessage
import online.lihon.tiktok.R

/**
 * The widget assigns itself to activeSlot and uses itself as the host's slot, so this widget also
 * acts as a value of this key type.
 */
typealias SlotKey = SlotComponent<IIconSlot, SlotViewModel, SlotType>

class LiveShopBagBusinessSlotWidget : BaseBusinessWidget(), BusinessWidgetListener {
    // Model of the aggregate toolbar entry, set by bind; its visible flag and status follow the
    // current selection.
    var currentModel: SlotViewModel? = null
    var host: SlotHost? = null
    // Stays false until bind; before that, addSlot only records slots and leaves observing to
    // bind.
    var attached: Boolean = false
    // Null when nothing is shown, the single selected slot when there is exactly one, and this
    // widget when several are selected.
    var activeSlot: SlotKey? = null
    val dialogHolder = DialogHolder(this)
    // Currently selected slots; their count picks the branch in refreshSelection.
    val slotModels = HashMap<SlotKey, SlotViewModel>()
    val registry = SlotRegistry()
    // Filled only with names that BusinessKeyCompanion accepts; registered slots with any other
    // name are skipped by bindEventCallback and onSelectionChanged.
    val allowedSlotNames = HashSet<String>()

    // Last state applied by refreshSelection; onSelectionChanged returns early when an event
    // carries this same state.
    var selectionState: BusinessState = BusinessState.NONE
    // Selection from the previous change, compared against the new one so an unchanged set does
    // not refresh the host again.
    var selectedSlots = HashSet<SlotKey>()
    // Ensures each event-aware slot receives the event callback at most once.
    val exposedSlots = HashSet<SlotKey>()
    // Ensures each slot's status gets at most one observer.
    val observedSlots = HashSet<SlotKey>()

    override fun slotName(): String {
        return BusinessKeyCompanion.BUSINESS.value
    }

    override fun getMessageType(): List<Int>? = null

    // Writes only when the value differs; a null visible value still gets set, even to false.
    fun setModelSelected(value: Boolean) {
        currentModel?.apply {
            if (visible.value != value) {
                visible.value = value
            }
        }
    }

    // Example: two selected slots take the else branch, which marks the aggregate visible, shows
    // this widget and sets state BUSINESS. One selected slot shows that slot's own model and takes
    // its state from the slot name.
    fun refreshSelection() {
        when (slotModels.size) {
            0 -> {
                setModelSelected(false)
                // With nothing selected, the host still switches back to this widget and then
                // hides it.
                host?.showSlot(this, currentModel)
                host?.setVisible(false)
                activeSlot = null
                selectionState = BusinessState.NONE
            }
            1 -> {
                setModelSelected(false)
                val slot = slotModels.entries.first()
                host?.showSlot(slot.key, slot.value)
                host?.setVisible(true)
                activeSlot = slot.key
                selectionState = BusinessKeyCompanion.toBusinessState(slot.key.slotName())
            }
            else -> {
                setModelSelected(true)
                host?.showSlot(this, currentModel)
                host?.setVisible(true)
                activeSlot = this
                selectionState = BusinessState.BUSINESS
            }
        }
        // Runs last because it reads the activeSlot value set just above.
        updateBagValue()
    }

    fun observeModel(kc: SlotKey, model: SlotViewModel) {
        // Returns before recording the key, so a call made while there is no lifecycle owner does
        // not block a later observation.
        val lifecycleOwner = host?.lifecycleOwner ?: return
        if (!observedSlots.add(kc)) {
            return
        }
        model.status.observe(lifecycleOwner, LiveShopBagObserver(this, kc))
    }

    override fun addSlot(kc: SlotKey?, model: SlotViewModel?) {
        if (kc == null || model == null) return
        registry.slots.add(kc)
        registry.models[kc] = model
        // If bind has not yet run, bind observes this model later together with the rest of the
        // registry.
        if (attached) {
            observeModel(kc, model)
        }
    }

    override fun containsSlot(kc: SlotKey?): Boolean {
        if (kc == null) return false
        // Matches by identity, so an equal but distinct key is not counted as contained.
        return registry.slots.any { it === kc }
    }

    override fun holder(): Any = dialogHolder

    fun updateBagValue() {
        (currentModel ?: return).apply {
            status.value = when (val active = activeSlot) {
                // For the aggregate, this takes the first non-null status among the selected
                // slots, in the HashMap's unspecified iteration order.
                this@LiveShopBagBusinessSlotWidget -> slotModels.values.firstNotNullOfOrNull { it.status.value }
                null -> null
                else -> registry.models[active]?.status?.value
            }
        }
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onStop() {
    }

    override fun prepareToShow(params: Map<*, *>?, completion: BooleanSink) {
        // Always reports ready to show, whatever the params are.
        completion.accept(true)
    }

    override fun onEvent(event: Boolean?) {
    }

    override fun onMessage(msg: IMessage?) {
    }

    override fun addBusinessSlotName(slotName: String) {
        if (BusinessKeyCompanion.isBusinessSlot(slotName)) {
            allowedSlotNames.add(slotName)
        }
    }

    override fun bindEventCallback(function: Function1<AudienceEvent, Unit>) {
        // Does nothing while the business setting is disabled.
        if (!LiveShopAddPermissionBusinessSetting.isEnabled()) return
        registry.models.forEach {
            val model = it.value
            // A slot gets the callback only if its name is allowed, it is event-aware and it has
            // not been handed one before.
            if (model is SlotViewModel && it.key.slotName() in allowedSlotNames && it.key is EventAwareWidget && (it.key !in exposedSlots)) {
                exposedSlots.add(it.key)
                (it.key as EventAwareWidget).setEventCallback(SlotEventWrapper(function))
            }
        }
    }

    override fun onSelectionChanged(g: SelectionChangeEvent) {
        if (!LiveShopAddPermissionBusinessSetting.isEnabled()) return
        if (selectionState == g.state) return
        val toBeSelectedSlots = HashSet<SlotKey>()
        registry.models.forEach {
            val model = it.value
            if (model is SlotViewModel) {
                val slotName = it.key.slotName()
                if (slotName in allowedSlotNames) {
                    // Example: an event targeting name X in a state other than BUSINESS selects
                    // only the allowed slot named X. A BUSINESS state selects every allowed slot.
                    if ((g.hasTarget && slotName == g.targetSlotName) || g.state == BusinessState.BUSINESS) {
                        slotModels[it.key] = model
                        toBeSelectedSlots += it.key
                    } else {
                        slotModels.remove(it.key)
                    }
                    // Each allowed slot's own visibility mirrors whether it is now selected.
                    model.visible.value = it.key in slotModels
                }
            }
        }
        // selectionState changes only inside refreshSelection, so it keeps its old value when the
        // selected set is unchanged.
        if (selectedSlots != toBeSelectedSlots) {
            refreshSelection()
            selectedSlots = toBeSelectedSlots
        }
    }

    override fun slotType(): Enum<*> {
        return SlotType.SLOT_LIVE_WATCHER_TOOLBAR
    }

    override fun onCreate(bundle: Bundle?) {
    }

    override fun onDispose() {
    }

    override fun onStart() {
    }

    // Clears the tracking sets but keeps registry and slotModels; dismissAllowingStateLoss avoids
    // the fragment exception thrown when state is already saved.
    override fun onDestroy() {
        allowedSlotNames.clear()
        selectedSlots.clear()
        exposedSlots.clear()
        observedSlots.clear()
        this.dialogHolder.dialog?.apply { if (isShowing) { dismissAllowingStateLoss() } }
    }

    override fun bind(model: ViewModel, host: SlotHost?) {
        // A model that is not a SlotViewModel makes this cast throw.
        val model = model as SlotViewModel
        val oldModel = currentModel
        currentModel = model
        attached = true
        this.host = host
        // Binding an equal model again only updates the host and the attached flag.
        if (oldModel != model) {
            currentModel?.apply {
                // When the host is null, the icons and title are set to null.
                icon.value = host?.context?.getDrawable(R.drawable.cul)
                secondaryIcon.value = host?.context?.getDrawable(R.drawable.cul)
                title.value = host?.context?.getString(2131821370)
            }
            // Seeds the selection with slots that are already visible before the first refresh.
            registry.models.forEach {
                if (it.value is SlotViewModel && (it.value as SlotViewModel).visible.value == true) {
                    slotModels.put(it.key, it.value as SlotViewModel)
                }
            }
            refreshSelection()
            // Observes only after the host is stored, since observeModel needs the host's
            // lifecycle owner.
            registry.models.forEach {
                observeModel(it.key, it.value)
            }
            // Runs again after the observers are added so the aggregate status matches the slots.
            updateBagValue()
        }
    }

    override fun onExposure(sceneKey: String?) {
        // Forwards exposure only to selected slots that are AbsSlotWidget instances.
        slotModels.forEach {
            if (it.key is AbsSlotWidget) {
                (it.key as AbsSlotWidget).onAggregateExposure(sceneKey)
            }
        }
    }

    // Bottom sheet that lists the registered slots whose visible flag is true.
    class ShopBagSlotsBottomSheetDialog : LiveDialogFragment() {
        /**
         * Must be set before the view is created, otherwise the list is empty.
         */
        var slotRegistry: SlotRegistry? = null

        override fun isSheet(): Boolean {
            return true
        }

        override fun createParams(): DialogParams {
            val params = DialogParams(R.layout.gem)
            params.sizeMode = 2
            params.styleRes = R.style.ahl
            params.background = ColorDrawable(Color.TRANSPARENT)
            params.gravity = Gravity.BOTTOM
            params.dimAmount = 0f
            return params
        }

        override fun adaptEdgeToEdge(): Boolean {
            return true
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            view.findViewById<View>(R.id.qnc).let {
                ViewUtils.setOnClickListener(ShopBagClickListener(this, 228), it)
            }
            // create slot list
            view.findViewById<RecyclerView>(R.id.wpy).apply {
                layoutManager = SSLinearLayoutManager(activity, RecyclerView.VERTICAL)
                // The adapter gets the visible keys in ShopBagComparator order together with the
                // full model map, so it can look up each key's model.
                adapter = ShopBagSlotsAdapter(this@ShopBagSlotsBottomSheetDialog,
                    (slotRegistry?.models?.filter { it.value.visible.value == true }?.keys?.sortedWith(ShopBagComparator(9))) ?: emptyList(),
                    slotRegistry?.models ?: emptyMap()
                )
            }
        }

        companion object {
            const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiklPyp9OykjPWEfITMpGic8OActLg0mHELIOSOywiLDwgGykjPRg6LCIpPWsAICo8Cy40GykjPTwRJzE4JiIAICApPQs6KSkjLg=="
        }
    }

}
