/*
 * Forwards each observed value to the widget's view model text, but only while the widget's active
 * slot is this item or the widget itself.
 */
package app.ui

import androidx.lifecycle.Observer
import com.bytedance.android.live.slot.IIconSlot
import com.ss.android.ugc.aweme.live.slot.LiveShopBagBusinessSlotWidget

class LiveShopBagObserver(
    val widget: LiveShopBagBusinessSlotWidget,
    val item: ScoredItem<IIconSlot, IIconSlot.SlotViewModel, SlotType>
) : Observer<Any> {

    override fun onChanged(t: Any?) {
        if (widget.activeSlot != item) {
            if (widget.activeSlot != widget) {
                return
            }
        }
        // postValue delivers on the main thread, so this may be called from any thread.
        widget.viewModel?.text?.postValue(t)
    }

}
