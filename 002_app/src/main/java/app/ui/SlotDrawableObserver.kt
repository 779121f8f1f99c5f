/*
 * Ignores the observed value and, while the slot is visible, copies the model's current icon
 * drawable into the holder's icon image, skipping a null drawable.
 */
package app.ui

import androidx.lifecycle.Observer
import com.bytedance.android.live.slot.IIconSlot

class SlotDrawableObserver<T>(
    val model: IIconSlot.SlotViewModel,
    val holder: LiveIconSlotComponent
) : Observer<T> {
    override fun onChanged(t: T) {
        if (model.visible.getValue() != true) {
            return
        }
        val drawableValue = model.iconDrawable.getValue()
        if (drawableValue == null) {
            return
        }
        holder.iconImage?.setImageDrawable(drawableValue)
    }

}
