/*
 * While the slot is visible, hides the holder's other views and shows the observed drawable in the
 * secondary icon.
 */
package app.ui

import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.Observer
import com.bytedance.android.live.slot.IIconSlot

class SlotImageObserver<T>(
    val model: IIconSlot.SlotViewModel,
    val holder: LiveIconSlotComponent
) : Observer<T> {
    override fun onChanged(t: T) {
        if (model.visible.getValue() != true) {
            return
        }

        // Unlike the icon observer, null is not skipped here; it clears and hides the secondary
        // icon.
        val drawable: Drawable? = t as Drawable?

        holder.hideViews()
        holder.secondaryIcon?.let { secondaryIcon ->
            ViewUtils.setImageVisibility(if (drawable != null) View.VISIBLE else View.GONE, secondaryIcon)
            secondaryIcon.setImageDrawable(drawable)
        }
    }

}
