/*
 * Shows new label text for a slot, but drops values that arrive while the slot's model is not
 * visible; dropped text is not applied later.
 */
package app.ui

import androidx.lifecycle.Observer
import com.bytedance.android.live.slot.IIconSlot

class SlotTextObserver2<T>(private val slotModel: IIconSlot.SlotViewModel, private val presenter: LiveIconSlotComponent) : Observer<T> {
    override fun onChanged(it: T) {
        val text = it as String
        if(slotModel.visible.value!= true) {
            return
        }
        presenter.labelView?.text = text
    }
}
