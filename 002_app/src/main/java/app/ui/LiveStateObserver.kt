/*
 * Works like the bottom-slot observer but without priorities. A change for a visible model only
 * refreshes its item. For a hidden model, it hides every other visible pending model, shows this
 * one and starts observing it. Each change also publishes the Boolean to the data channel.
 */
package app.ui

import androidx.lifecycle.Observer
import com.bytedance.android.live.slot.BottomLeftSlotVisibilityChannel
import com.bytedance.android.live.slot.IIconSlot

class LiveStateObserver<T>(private val presenter: LiveIconSlotComponent, private val model: IIconSlot.SlotViewModel, private val slot: IndexedItem) : Observer<T> {
    override fun onChanged(it: T) {
        val shouldDisplay = it as Boolean
        presenter.dataChannel?.put(BottomLeftSlotVisibilityChannel::class.java, shouldDisplay)
        if (model.visible.value == true) {
            slot.scoredItem?.let { item ->
                presenter.updateVisibility(item, shouldDisplay)
                if (shouldDisplay) {
                    item.onExposure("during_live")
                }
                EventLogUtil.reportLabel(if (shouldDisplay) item.trackingLabel().toString() else "")
            }
        } else {
            for (pendingSlot in presenter.pendingItems) {
                if (slot != pendingSlot) {
                    val pendingModel = presenter.modelsByComponent[pendingSlot]
                    if (pendingModel?.visible?.value == true) {
                        // postValue applies the change on a later main-thread pass, so the other
                        // models are hidden after this one is set visible below.
                        pendingModel.visible.postValue(false)
                    }
                }
            }
            // This branch runs whether shouldDisplay is true or false, so a false value still
            // makes the model visible while updateVisibility receives false.
            model.visible.value = true
            slot.scoredItem?.let { item ->
                presenter.updateVisibility(item, shouldDisplay)
                presenter.observeModel(item, model)
                if (shouldDisplay) {
                    item.onExposure("during_live")
                }
                EventLogUtil.reportLabel(if (shouldDisplay) item.trackingLabel().toString() else "")
            }
        }
    }
}
