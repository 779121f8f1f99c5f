/*
 * Shows or hides the holder's bottom view from an observed boolean, but only for a visible slot
 * with no badge and empty text; otherwise nothing changes.
 */
package app.ui

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.bytedance.android.live.slot.IIconSlot

class SlotEmptyObserver<T>(
    val model: IIconSlot.SlotViewModel,
    val holder: LiveIconSlotComponent
) : Observer<T> {
    override fun onChanged(t: T) {
        if (model.visible.getValue() != true) {
            return
        }
        if (model.badge.getValue() != null) {
            return
        }
        if (!TextUtils.isEmpty(model.text.getValue())) {
            return
        }
        holder.hideViews()
        // Any value other than true, including null, gives GONE.
        holder.bottomView?.let { ViewUtils.setViewVisibility(if (t == true) View.VISIBLE else View.GONE, it) }
    }

}
