/*
 * Turns an observed slot event into a tooltip bubble anchored on the host's view, only while the
 * slot is active.
 */
package app.ui

import androidx.lifecycle.Observer
import com.bytedance.android.live.slot.IIconSlot

class SlotEventObserver<T>(
    val model: IIconSlot.SlotViewModel,
    val holder: LiveIconSlotComponent
) : Observer<T> {
    /**
     * A null value is skipped; a value that is not a SlotEvent fails the cast.
     */
    override fun onChanged(t: T) {
        (t as SlotEvent?)?.let { event ->
            if (true == model.active.getValue()) {
                // A guide type that is not a GuideType name ends the call with no bubble.
                val type = try {
                    GuideType.valueOf(event.guideType)
                } catch (e: Exception) {
                    return
                }
                val key = event.text
                val dataMsg = model.bubbleDataId
                val showActionListener = model.showActionListener
                val show = model.userSource
                // With no host or no anchor view nothing is shown.
                val view = holder.host?.anchorView()
                view?.let {
                    // The bubble takes the event's text, extra and style with zero offset, wraps
                    // the model's show listener and user source, carries the bubble data id, and
                    // is shown with the parsed type on the holder's data channel.
                    TooltipManager.INSTANCE.show(
                        BubbleBuilder(it).apply {
                            text = key
                            extra = event.extra
                            style = event.style
                            offset = 0
                            showListener = ShowActionAdapter(showActionListener)
                            userProvider = UserProvider(show)
                            dataId = dataMsg
                            enabled = true
                        }.let { taskBuilder ->
                            BubbleTask(taskBuilder)
                        }, type, holder.dataChannel
                    )
                }
            }
        }
    }
}
