/*
 * Shows observed text in the holder's title view for a visible, badge-free slot, hiding the other
 * views first and sizing the title by text length.
 */
package app.ui

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.bytedance.android.live.slot.IIconSlot

class SlotTextObserver<T>(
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

        val text: String? = t as String?

        holder.hideViews()
        // Null or empty text hides the title but is still assigned to it.
        holder.titleView?.let { titleView ->
            ViewUtils.setTextVisibility(if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE, titleView)
            titleView.text = text
        }
        // Text longer than one character gets a 36dp max width and 5dp spacing on two sides; one
        // character, empty or null gets 15dp and zero spacing. E.g. "12" takes the wide layout.
        if (text != null && text.length > 1) {
            holder.titleView?.let { titleView ->
                titleView.maxWidth = ResourceUtils.dp2px(36.0f).toInt()
                RtlUtils.updateRelativeSpacing(titleView, ResourceUtils.dp2px(5.0f).toInt(), 0, ResourceUtils.dp2px(5.0f).toInt(), 0, 16)
            }
        } else {
            holder.titleView?.let { titleView ->
                titleView.maxWidth = ResourceUtils.dp2px(15.0f).toInt()
                RtlUtils.updateRelativeSpacing(titleView, 0, 0, 0, 0, 16)
            }
        }
    }

}
