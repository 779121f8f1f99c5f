/*
 * Reconciles a slot's visibility with an observed permission flag. When the permission setting is
 * on, true forces the slot visible and anything else hides it and clears the showing-slot log.
 * Afterwards, a visible slot gets its item visibility, exposure and showing-slot key updated.
 */
package app.ui

import androidx.lifecycle.Observer
import com.bytedance.android.live.slot.IIconSlot
import com.bytedance.android.live.slot.LiveShopAddPermissionBusinessSetting

class ShopPermissionObserver<T>(
    val model: IIconSlot.SlotViewModel,
    val item: ScoredItem<*, *, *>?,
    val holder: LiveIconSlotComponent
) : Observer<T> {
    override fun onChanged(value: T) {
        if (LiveShopAddPermissionBusinessSetting.isEnabled) {
            // Only real changes are forced; true on an already visible slot, or false on a hidden
            // one, skips this step.
            val forceShow = value == true && model.visible.getValue() != true
            val forceCancel = value != true && model.visible.getValue() == true
            if (forceShow) {
                model.visible.setValue(true)
            } else if (forceCancel) {
                item?.let {
                    holder.updateVisibility(it, false)
                    EventLogUtil.setShowingSlot("")
                }
                model.visible.setValue(false)
            }
        }

        // Runs after forcing, so a slot just forced visible logs its exposure in this same call.
        if (model.visible.getValue() == true) {
            item?.let {
                holder.updateVisibility(it, value == true)
                if (value == true) {
                    it.onExposure("during_live")
                }
                EventLogUtil.setShowingSlot(if (value == true) it.slotKey() else "")
            }
        }
    }
}
