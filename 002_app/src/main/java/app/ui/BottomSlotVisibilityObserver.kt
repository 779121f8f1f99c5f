/*
 * Reacts to a Boolean display flag for one icon slot and decides which pending slot models are
 * visible. The flag is published to the data channel first, then the slot's own item is refreshed
 * if its model is already visible. Two cases follow: a display request for a hidden model
 * (needClampPriority) and a hide request for a visible model (needShowSlot). One pass over
 * presenter.pendingItems, compared by priority, then decides which models to hide or show.
 */
package app.ui

import androidx.lifecycle.Observer
import com.bytedance.android.live.slot.BottomLeftSlotVisibilityChannel
import com.bytedance.android.live.slot.IIconSlot

class BottomSlotVisibilityObserver<T>(private val presenter: LiveIconSlotComponent, private val model: IIconSlot.SlotViewModel, private val slot: IndexedItem) : Observer<T> {
    override fun onChanged(it: T) {
        // The cast throws if the observed value is not a Boolean.
        val shouldDisplay = it as Boolean
        presenter.dataChannel?.put(BottomLeftSlotVisibilityChannel::class.java, shouldDisplay)
        if (model.visible.value == true) {
            slot.scoredItem?.let { item ->
                presenter.updateVisibility(item, shouldDisplay)
                if (shouldDisplay) {
                    item.onExposure("during_live")
                }
                // Hiding reports an empty label rather than skipping the report.
                EventLogUtil.reportLabel(if (shouldDisplay) item.trackingLabel().toString() else "")
            }
        }

        val needClampPriority = shouldDisplay && model.visible.value != true
        // For example, shouldDisplay false while this model is visible gives needShowSlot true and
        // needClampPriority false, so the slot hides itself and the loop looks for an enabled,
        // hidden pending model to show instead.
        val needShowSlot = !shouldDisplay && model.visible.value == true
        if (needShowSlot) {
            // Hide this slot's model
            model.visible.value = false
        }

        for (pendingSlot in presenter.pendingItems) {
            val pendingModel = presenter.modelsByComponent[pendingSlot]
            // Slots of higher priority, and this slot itself, are handled in this branch; lower or
            // equal priority slots go to the branches below.
            if (pendingSlot.priority > slot.priority || slot == pendingSlot) {
                if (slot == pendingSlot) {
                    if (needClampPriority) {
                        // This slot becomes visible only if it appears in pendingItems; otherwise
                        // the block after the loop does nothing.
                        model.visible.value = true
                    }
                    continue
                } else if (needClampPriority && model.visible.value == true) {
                    // Hide the other slot while this one is visible
                    pendingModel?.visible?.value = false
                    continue
                }
                if (!needShowSlot || pendingModel == null || pendingModel?.visible?.value == true || pendingModel.enabled?.value != true) {
                    continue
                }
            } else if (needClampPriority && pendingModel?.visible?.value == true) {
                // Another slot is already visible; stop looking
                break
            } else if (needShowSlot && pendingModel != null && pendingModel.visible?.value != true) {
                if (pendingModel.enabled?.value != true) {
                    continue
                }
            } else {
                continue
            }
            //show the slot
            pendingModel.visible.value = true
            slot.scoredItem?.let {
                presenter.updateVisibility(it, true)
            }
            val item = pendingSlot.scoredItem!!
            presenter.observeModel(item, pendingModel)
            item.onExposure("during_live")
            EventLogUtil.reportLabel(item.trackingLabel())
        }

        // Runs after the loop so exposure, observation and the label report happen only once this
        // slot has actually been made visible.
        if (needClampPriority) {
            if (model.visible.value == true) {
                slot.scoredItem?.let {
                    presenter.updateVisibility(it, true)
                    it.onExposure("during_live")
                    presenter.observeModel(it, model)
                    EventLogUtil.reportLabel(it.trackingLabel().toString())
                }
            }
        }
    }
}
