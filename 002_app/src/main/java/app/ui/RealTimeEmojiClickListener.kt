/*
 * Click handler for one emoji option on RealTimeSurveyEmojiCardWidget. It does the same highlight
 * swap as the survey card's listener, but with background drawable resources. It then schedules
 * the follow-up runnable itself on the widget's UI handler. All shared state lives on the widget:
 * selectedContainer, selectedIcon, both flags and both runnables.
 */
package app.ui

import android.view.View
import android.view.ViewGroup

import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.chatroom.widget.RealTimeSurveyEmojiCardWidget
import com.bytedance.android.livesdk.survey.model.SurveyOption

class RealTimeEmojiClickListener(
    val widget: RealTimeSurveyEmojiCardWidget,
    val option: SurveyOption,
    val unselectedBgRes: Int,
    val group: ViewGroup,
    val selectedBgRes: Int,
    val selected: Boolean,
    val icon: LiveIconView
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val model = widget.surveyViewModel
        // Re-tapping the current option returns before any restyling, recording or scheduling.
        if (model?.selectedOption == option) return

        try {
            widget.selectedContainer?.setBackgroundResource(unselectedBgRes)
            widget.selectedContainer = group
            group.setBackgroundResource(selectedBgRes)
            if (selected) {
                widget.selectedIcon = icon
            } else {
                // This reads selectedOption before it is overwritten below, so the previously
                // chosen icon is redrawn unselected. A failure anywhere in this block is swallowed
                // and the choice is still recorded.
                widget.selectedIcon?.setIcon(
                    widget.getEmojiIcon(widget.surveyViewModel?.selectedOption?.emojiId, false)
                )
                widget.selectedIcon = icon
                icon.setIcon(
                    widget.getEmojiIcon(
                        option.emojiId, true
                    )
                )
            }
        } catch (_: Exception) {
        }

        widget.surveyViewModel?.selectedOption = option
        widget.surveyViewModel?.selectedOptions?.add(option)

        // A version 5 survey with a non-empty secondList sets submitScheduled and uses
        // selectRunnable. Every other case sets submitPending and uses unselectRunnable. With a
        // delay of 0 the runnable runs synchronously inside this click.
        if (!option.secondList.isNullOrEmpty() && widget.surveyViewModel?.surveyData?.surveyVersion == 5L) {
            widget.submitScheduled = true
            val delay = widget.getDelay()
            if (delay > 0L) {
                widget.prepareDelay()
                // Clearing every queued message on the handler means a quick second tap replaces
                // the earlier pending runnable instead of queuing another.
                widget.getUiHandler().removeCallbacksAndMessages(null)
                ViewUtils.postDelayed(delay, widget.getUiHandler(), widget.selectRunnable)
            } else {
                widget.selectRunnable.run()
            }
        } else {
            widget.submitPending = true
            val delay = widget.getDelay()
            if (delay > 0L) {
                widget.prepareDelay()
                widget.getUiHandler().removeCallbacksAndMessages(null)
                ViewUtils.postDelayed(delay, widget.getUiHandler(), widget.unselectRunnable)
            } else {
                widget.unselectRunnable.run()
            }
        }
    }
}
