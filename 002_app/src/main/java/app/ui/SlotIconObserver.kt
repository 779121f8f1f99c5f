/*
 * Sets the observed drawable on the holder's icon image while the slot is visible; a null value or
 * hidden slot changes nothing.
 */
package app.ui

import android.graphics.drawable.Drawable
import androidx.lifecycle.Observer
import com.bytedance.android.live.slot.IIconSlot

class SlotIconObserver<T>(
    val model: IIconSlot.SlotViewModel,
    val holder: LiveIconSlotComponent
) : Observer<T> {
    override fun onChanged(t: T) {
        if (model.visible.getValue() != true) {
            return
        }

        // A value that is not a Drawable fails this cast.
        val drawable: Drawable? = t as Drawable?

        if (drawable == null) {
            return
        }

        holder.iconImage?.setImageDrawable(drawable)
    }

}
