/*
 * Click handler for one emoji option on a SurveyCardView. It moves the highlight from the
 * previously chosen option to this one and records the choice in the card's survey view model. It
 * then asks the card to schedule either the second-question step or the submit step. The card owns
 * the shared selection state (selectedContainer, selectedIcon), which each listener reads and then
 * overwrites.
 */
package app.ui

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup

import com.bytedance.android.livesdk.survey.model.SurveyOption
import com.bytedance.tux.icon.TuxIconView

import online.lihon.tiktok.R

class EmojiOptionClickListener(
    val card: SurveyCardView,
    val option: SurveyOption,
    val group: ViewGroup,
    val selected: Boolean,
    val icon: TuxIconView,
    val cornerRadius: Float,
    val colorAttr: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val vm = card.getSurveyViewModel()
        // Tapping the option that is already chosen does nothing: no restyle, no second entry in
        // selectedOptions and no new scheduling.
        if (vm?.selectedOption == option) return

        // Any exception while restyling is swallowed. The choice is still recorded and scheduled
        // below. On the first click selectedContainer and selectedIcon are null, so the restore
        // steps are skipped.
        try {
            card.selectedContainer?.background = GradientDrawable().apply {
                cornerRadius = this@EmojiOptionClickListener.cornerRadius
                AttrResolver.resolveColor(
                    R.attr.a0q,
                    ThemeUtils.themedContext(card.context, true)
                )?.let { setColor(it) }
            }
            card.selectedContainer = group

            group.background = GradientDrawable().apply {
                cornerRadius = this@EmojiOptionClickListener.cornerRadius
                AttrResolver.resolveColor(
                    colorAttr,
                    ThemeUtils.themedContext(card.context, true)
                )?.let { setColor(it) }
            }

            // selected is the card's light-style flag. In that style every icon is already drawn
            // in colour, so only the tracked icon changes.
            if (selected) {
                card.selectedIcon = icon
            } else {
                // This runs before selectedOption is replaced below, so it still names the
                // previous option, and that option's icon is switched to its gray form.
                card.selectedIcon?.setIconRes(
                    SurveyCardView.getEmojiIconRes(
                        card.getSurveyViewModel()?.selectedOption?.emojiId, false
                    )
                )
                card.selectedIcon = icon
                icon.setIconRes(
                    SurveyCardView.getEmojiIconRes(
                        option.emojiId, true
                    )
                )
            }
        } catch (_: Exception) {
        }

        card.getSurveyViewModel()?.selectedOption = option
        card.getSurveyViewModel()?.selectedOptions?.add(option)

        // Only a version 5 survey whose option has follow-up entries goes through scheduleSubmit.
        // Any other case, for example version 4 or an empty secondList, goes through
        // scheduleSubmitWithDelay.
        if (!option.secondList.isNullOrEmpty() && card.getSurveyViewModel()?.surveyData?.surveyVersion == 5L) {
            card.scheduleSubmit()
        } else {
            card.scheduleSubmitWithDelay()
        }
    }
}
